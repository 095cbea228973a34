/*
 * Holds one points ledger entry: the transaction id, referral lead, description, region, point
 * amount and kind, plus reward, expiry and gift details, all through plain accessors. Dates and
 * status are kept as the strings they were set with, with no parsing, so any formatting, ordering
 * or comparison is left to whoever reads them.
 */
package com.calnevia.international.pure360.view.model;

/**
 * One entry of the points ledger. type 0 = earned, 1 = redeemed, 2 = expired.
 */
public class PointHistoryItem {
    private String pointsTransactionId;
    private String referralLeadName;
    private String description;
    /**
     * A raw string, not a parsed date; sorting entries by it compares text, not time.
     */
    private String createdOn;
    private String regionName;
    /**
     * An int with no checks, so the amount is stored exactly as set.
     */
    private int points;
    /**
     * Starts at 0, so an entry whose type was never set reads as earned; values outside 0 to 2 are
     * stored without complaint.
     */
    private int type;
    /**
     * This and the gift and expiry fields below stay null until set, so readers must allow for
     * null on any entry.
     */
    private String rewardName;
    private String expiredOn;
    private String giftRedeemed;
    private String giftValidTill;
    private String status;

    public String getPointsTransactionId() {
        return pointsTransactionId;
    }

    public void setPointsTransactionId(String pointsTransactionId) {
        this.pointsTransactionId = pointsTransactionId;
    }

    public String getReferralLeadName() {
        return referralLeadName;
    }

    public void setReferralLeadName(String referralLeadName) {
        this.referralLeadName = referralLeadName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getExpiredOn() {
        return expiredOn;
    }

    public void setExpiredOn(String expiredOn) {
        this.expiredOn = expiredOn;
    }

    public String getGiftRedeemed() {
        return giftRedeemed;
    }

    public void setGiftRedeemed(String giftRedeemed) {
        this.giftRedeemed = giftRedeemed;
    }

    public String getGiftValidTill() {
        return giftValidTill;
    }

    public void setGiftValidTill(String giftValidTill) {
        this.giftValidTill = giftValidTill;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
