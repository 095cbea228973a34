/*
 * Pairs a gift option type code with a redeemable client index for a redeem call. Both are
 * primitive ints, so an unset one stays 0 rather than being absent.
 */
package com.calnevia.international.pure360.restful.model.request;

public class RedeemOptionRequest {

    private int campaignLevelGiftOptionTypeCode;

    private int redeemableClientIndex;

    public void setCampaignLevelGiftOptionTypeCode(int campaignLevelGiftOptionTypeCode) {
        this.campaignLevelGiftOptionTypeCode = campaignLevelGiftOptionTypeCode;
    }

    public void setRedeemableClientIndex(int redeemableClientIndex) {
        this.redeemableClientIndex = redeemableClientIndex;
    }

}
