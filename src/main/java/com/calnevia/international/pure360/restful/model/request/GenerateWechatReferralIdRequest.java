/*
 * Referral id request holding client, contact, location and language details. Unlike most requests
 * here it does not extend BaseRequest, so it carries no api_version or region_id. It has getters
 * next to its setters, so the same object can be read back after it is filled.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GenerateWechatReferralIdRequest {

    /**
     * clientId and mpId are Integer, so they can stay null and drop out of the JSON. languageId is
     * an int and is sent as 0 if unset.
     */
    @SerializedName("client_id")
    private Integer clientId;

    @SerializedName("cr_contact_no")
    private String crContactNo;

    @SerializedName("cr_id")
    private String crId;

    @SerializedName("language_id")
    private int languageId;

    /**
     * locationCode is a string code sent as location_code, separate from the numeric location ids
     * used by other requests.
     */
    @SerializedName("location_code")
    private String locationCode;

    @SerializedName("mp_id")
    private Integer mpId;

    public Integer getClientId() {
        return clientId;
    }

    public String getCrContactNo() {
        return crContactNo;
    }

    public String getCrId() {
        return crId;
    }

    @SuppressWarnings("unused")
    public int getLanguageId() {
        return languageId;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public Integer getMpId() {
        return mpId;
    }

    @SuppressWarnings("unused")
    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public void setCrContactNo(String crContactNo) {
        this.crContactNo = crContactNo;
    }

    public void setCrId(String crId) {
        this.crId = crId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    @SuppressWarnings("unused")
    public void setMpId(Integer mpId) {
        this.mpId = mpId;
    }
}
