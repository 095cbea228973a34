package com.calnevia.international.pure360.restful.model.response;

/**
 * Reference:
 * Attribute        | Type      | Description
 * clientName       | String    | Client name
 * referralClientId | String    | Referral client ID
 * clientId         | String    | Client ID
 * rssid            | String    | RSS ID
 * statusMessage    | String    | Status message
 * status           | Int       | Status
 * redeemDescription| String    | Redeem text
 * campaignLevel    | Int       | Campaign level
 * region           | String    | Region
 * campaignLevelName| String    | Campaign level name
 * referralSuccessDate| String  | Date of successful referral
 * referralClientName | String  | Referral client name
 * referralRSSID      | String  | Referral client RSS ID
 * redeemableClientIndex | String | Redeemable client index
 * availableRedeemDate | String | Available redeem date
 * campaignCode     | Int       | Campaign code
 * campaignName     | String    | Campaign name
 * redeemEndDate    | String    | Redeem end date
 */
public class ReferralClient {

    public static final String STATUS_REDEEMED = "Redeemed";
    public static final String STATUS_AVAILABLE_FOR_REDEEM = "AvailableForRedeem";
    public static final String STATUS_EXPIRED = "Expired";
    public static final String STATUS_VOID = "Void";

    private String clientName;
    private String referralClientId;
    private String clientId;
    private String rssid;
    private String statusMessage;
    /**
     * status, campaignLevel and campaignCode are ints and read as 0 when missing.
     */
    private int status;
    private String redeemDescription;
    private int campaignLevel;
    private String region;
    private String campaignLevelName;
    /**
     * Dates are kept as raw strings; nothing here parses or checks them.
     */
    private String referralSuccessDate;
    private String referralClientName;
    private String referralRSSID;
    private String redeemableClientIndex;
    private String availableRedeemDate;
    private int campaignCode;
    private String campaignName;
    private String redeemEndDate;

    /**
     * There are no setters, so values come only from deserialization.
     */
    public String getAvailableRedeemDate() {
        return availableRedeemDate;
    }

    public int getCampaignCode() {
        return campaignCode;
    }

    public int getCampaignLevel() {
        return campaignLevel;
    }

    public String getCampaignLevelName() {
        return campaignLevelName;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getRedeemDescription() {
        return redeemDescription;
    }

    public String getRedeemEndDate() {
        return redeemEndDate;
    }

    public String getRedeemableClientIndex() {
        return redeemableClientIndex;
    }

    public String getReferralClientId() {
        return referralClientId;
    }

    public String getReferralClientName() {
        return referralClientName;
    }

    public String getReferralRSSID() {
        return referralRSSID;
    }

    public String getReferralSuccessDate() {
        return referralSuccessDate;
    }

    public String getRegion() {
        return region;
    }

    public String getRssid() {
        return rssid;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

}
