/*
 * Asks for referral locations, adding only an optional language id to the base request fields.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class ReferralLocationRequest extends BaseRequest {

    @SerializedName(value = "language_id")
    private Integer languageId;

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
