/*
 * Location request whose own field is an int language_id, sent as 0 unless setLanguageId runs.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class MsCrmLocationRequest extends BaseRequest {
    @SerializedName("language_id")
    private int languageId;

    @SuppressWarnings("unused")
    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
}
