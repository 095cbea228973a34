package com.calnevia.international.pure360.fragment;

import com.calnevia.international.pure360.listener.InitialSettingListener;
import com.calnevia.international.pure360.network.InitialSettingService;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.util.ErrorHandler;

/**
 * A screen that loads the region's initial settings and then goes on its own way: into the app,
 * after sign-in, or a restart after a change of region or language.
 */
public abstract class BaseInitialSettingFragment extends BaseFragment {

    /** Loads the initial settings, under the loading overlay when showLoading is true. */
    void requestInitialSetting(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        InitialSettingService.load(getActivity(), new InitialSettingListener() {
            @Override
            public void onSuccess(InitialSettingResponse.Popup popup) {
                if (getActivity() != null) {
                    hideLoading();
                    proceedToMain(popup);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }
        });
    }

    /** Goes on once the initial settings are stored, with the pop-up to show (or null). */
    abstract void proceedToMain(InitialSettingResponse.Popup popup);
}
