/*
 * Challenge request naming a campaign and a language. Both are ints, so each is sent as 0 if its
 * setter is not called.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class GetPunchInChallengeRequest extends BaseRequest {
    @SuppressWarnings("unused")
    @SerializedName("campaign_id")
    private int campaignId;

    @SuppressWarnings("unused")
    @SerializedName("language_id")
    private int languageId;

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
}
