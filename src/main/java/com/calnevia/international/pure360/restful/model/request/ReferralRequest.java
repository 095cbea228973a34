/*
 * Carries a friend's referral details, the chosen cr and location, and tracking codes as one
 * submission on top of the base request. Every field is an object type, so a setter that is never
 * called leaves its key null rather than holding a default value. Callers fill it through the
 * setters alone, and nothing is computed here.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class ReferralRequest extends BaseRequest {

    @SerializedName(value = "friend_first_name")
    private String firstName;

    @SerializedName(value = "friend_middle_name")
    private String middleName;

    @SerializedName(value = "friend_last_name")
    private String lastName;

    @SerializedName(value = "friend_email")
    private String email;

    /**
     * The phone number is sent under friend_phone, even though the field is named contactNo.
     */
    @SerializedName(value = "friend_phone")
    private String contactNo;

    @SerializedName(value = "cr")
    private String crUid;

    @SerializedName(value = "location")
    private String crmLocationCode;

    @SerializedName(value = "language_id")
    private Integer languageId;

    /**
     * The two tracking fields have snake_case Java names while their setters take camelCase
     * parameters. Either way, the serialized keys come from the annotations.
     */
    @SerializedName(value = "web_promotion_code")
    private String web_promotion_code;

    @SerializedName(value = "source_campaign_id")
    private String source_campaign_id;

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCrUid(String crUid) {
        this.crUid = crUid;
    }

    public void setCrmLocationCode(String crmLocationCode) {
        this.crmLocationCode = crmLocationCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setWebPromotionCode(String webPromotionCode) {
        this.web_promotion_code = webPromotionCode;
    }

    public void setSourceCampaignId(String sourceCampaignId) {
        this.source_campaign_id = sourceCampaignId;
    }
}
