/*
 * Describes an app notification to send: the client by uid and rssid, the name, region code,
 * redeem type, target type and language. All string fields stay null until set. languageId is a
 * primitive int and so is sent as 0 when setLanguageId is never called.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class SendAppsNotificationRequest extends BaseRequest {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "region_code")
    private String regionCode;

    @SerializedName(value = "mbo_client_uid")
    private String mboClientUid;

    @SerializedName(value = "mbo_client_rssid")
    private String mboClientRssid;

    @SerializedName(value = "redeem_type")
    private String redeemType;

    /**
     * Primitive here, unlike the nullable language ids of sibling requests, so it can never be
     * left out.
     */
    @SerializedName(value = "language_id")
    private int languageId;

    @SerializedName(value = "target_type")
    private String targetType;

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setMboClientRssid(String mboClientRssid) {
        this.mboClientRssid = mboClientRssid;
    }

    public void setMboClientUid(String mboClientUid) {
        this.mboClientUid = mboClientUid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
