/*
 * Home alert request with an int language_id, sent as 0 unless setLanguageId is called first.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class HomeAlertRequest extends BaseRequest {

    @SuppressWarnings("unused")
    @SerializedName("language_id")
    private int languageId;

    public HomeAlertRequest() {
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
}
