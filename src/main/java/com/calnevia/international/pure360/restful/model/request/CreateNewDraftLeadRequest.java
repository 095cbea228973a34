/*
 * Lead form body made of plain string fields. None carries @SerializedName, so all are sent under
 * their camelCase Java names. leadSourceId and formId start with fixed values, and the other
 * fields are filled by setters.
 */
package com.calnevia.international.pure360.restful.model.request;

public class CreateNewDraftLeadRequest extends BaseRequest {

    /**
     * The location id is a String here, whereas the other requests in this package use numeric
     * location ids.
     */
    private String locationId;
    private String region;
    private String sourceCampaignId;
    private String webPromotion;
    /**
     * No setter touches leadSourceId or formId, so both keep these initial values.
     */
    private String leadSourceId = "1";
    private String firstName;
    private String lastName;
    private String mobilePhone;
    private String email;
    private String formId = "Pure360LifestyleAndroid";
    private String debug;

    public void setDebug(String debug){
        this.debug = debug;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }


    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setRegion(String region) {
        this.region = region;
    }


    public void setSourceCampaignId(String sourceCampaignId) {
        this.sourceCampaignId = sourceCampaignId;
    }


    public void setWebPromotion(String webPromotion) {
        this.webPromotion = webPromotion;
    }
}
