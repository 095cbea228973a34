/*
 * Privacy request with an optional Integer language_id, omitted by default while it is null.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetPrivacyRequest extends BaseRequest {
    @SuppressWarnings("unused")
    @SerializedName("language_id")
    private Integer languageId;

    @SuppressWarnings("unused")
    public GetPrivacyRequest() {

    }

    @SuppressWarnings("unused")
    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
