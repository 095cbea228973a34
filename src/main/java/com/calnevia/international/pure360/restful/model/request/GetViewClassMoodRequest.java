/*
 * Class mood request whose own field is an optional language_id. It stays null, and out of the
 * JSON by default, until setLanguageId is called.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetViewClassMoodRequest extends BaseRequest {
    @SuppressWarnings("unused")
    @SerializedName("language_id")
    private Integer languageId;

    @SuppressWarnings("unused")
    public GetViewClassMoodRequest() {

    }

    @SuppressWarnings("unused")
    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
