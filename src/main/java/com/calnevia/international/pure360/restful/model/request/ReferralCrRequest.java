/*
 * Asks for referral data by location code and an optional language id, on top of the base request.
 * The location goes out under location_code, not under the field name crmLocationCode.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class ReferralCrRequest extends BaseRequest {

    @SerializedName(value = "location_code")
    private String crmLocationCode;

    @SerializedName(value = "language_id")
    private Integer languageId;

    public void setCrmLocationCode(String crmLocationCode) {
        this.crmLocationCode = crmLocationCode;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
