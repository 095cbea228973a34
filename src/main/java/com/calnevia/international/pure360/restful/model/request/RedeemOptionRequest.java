package com.calnevia.international.pure360.restful.model.request;

public class RedeemOptionRequest {

    private int campaignLevelGiftOptionTypeCode;

    private int redeemableClientIndex;

    public void setCampaignLevelGiftOptionTypeCode(int campaignLevelGiftOptionTypeCode) {
    }

    public void setRedeemableClientIndex(int redeemableClientIndex) {
    }

}
