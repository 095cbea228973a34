/*
 * Detail request whose only field of its own is an optional language_id. It stays null and is
 * omitted by default until setLanguageId is called.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetFuzeDetailRequest extends BaseRequest {
    @SerializedName("language_id")
    private Integer languageId;

    @SuppressWarnings("unused")
    public GetFuzeDetailRequest() {
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
