/*
 * Asks for a member's daily referral submission count in a region. Both values are plain strings
 * that stay null until their setters are called.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class ReferralDailySubmitCountRequest extends BaseRequest {

    @SerializedName(value = "memberId")
    private String memberId;

    @SerializedName(value = "region")
    private String region;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
