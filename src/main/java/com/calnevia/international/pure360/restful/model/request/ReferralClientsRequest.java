/*
 * Builds a referral clients query whose campaign name is preset on each instance. Client id,
 * language and region stay null until their setters run.
 */
package com.calnevia.international.pure360.restful.model.request;

public class ReferralClientsRequest {

    private String CampaignName = "Pure360 Referral Program";
    private String ClientId;
    private String Language;
    private String Region;

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setRegion(String region) {
        Region = region;
    }
}
