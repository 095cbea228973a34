/*
 * Carries a member barcode and a gift option id for a reward redemption, on top of the base
 * request. Both strings stay null until set, and the getters let callers read back what was put
 * in.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class RedeemRewardRequest extends BaseRequest{

    @SerializedName(value = "memberBarcode")
    private String memberBarcode;

    @SerializedName(value = "BRGiftOptionID")
    private String BRGiftOptionID;

    public String getBRGiftOptionID() {
        return BRGiftOptionID;
    }

    public String getMemberBarcode() {
        return memberBarcode;
    }

    public void setMemberBarcode(String memberBarcode) {
        this.memberBarcode = memberBarcode;
    }

    public void setBRGiftOptionID(String BRGiftOptionID) {
        this.BRGiftOptionID = BRGiftOptionID;
    }
}
