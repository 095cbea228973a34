package com.calnevia.international.pure360.listener;

import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;

/**
 * The end of InitialSettingService.load: the settings are stored, and the latest pop-up (or null)
 * is handed on; or the call failed.
 */
public interface InitialSettingListener {
    void onSuccess(InitialSettingResponse.Popup popup);

    void onFailure(ErrorResponse error);
}
