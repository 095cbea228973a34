/*
 * Models a referral-text payload for parsing with Gson. The top-level response holds one Data
 * object under the data key. Data carries display texts, points, images and campaign fields, plus
 * a list of ReferralText entries under the br key, each repeating nearly the same set of fields.
 * Keys absent from the JSON leave String, Map and List fields null and int or boolean fields at 0
 * or false. All three classes implement Serializable, so a parsed result can be passed through
 * Java serialization as one object graph.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReferralTextResponse extends BaseResponse implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One entry of Data's br list. Unlike Data it has setters for most fields, so an entry can be
     * built or edited in code; source campaign id and web promotion code have getters only.
     */
    public static class ReferralText implements Serializable {

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        @SerializedName("reward_des")
        private String rewardDes;

        @SerializedName("redeem_remind")
        private String redeemRemind;

        @SerializedName("processing_title")
        private String processingTitle;

        @SerializedName("processing_message")
        private String processingMessage;

        @SerializedName("each_success_title")
        private String eachSuccessTitle;

        @SerializedName("points_image_url")
        private String pointsImageUrl;

        @SerializedName("image_url")
        private String imageUrl;

        private boolean showReferButton;

        /**
         * Primitive int, so a missing referral_points reads as 0, the same as an explicit zero.
         */
        @SerializedName("referral_points")
        private int referralPoints;

        /**
         * Also unannotated, so it binds to messageToFriend rather than Data's message_to_friend;
         * null when absent.
         */
        private Map<String, String> messageToFriend;

        /**
         * The key is Ordering with a capital O, matching the field name; 0 when absent.
         */
        @SerializedName("Ordering")
        private int Ordering;

        @SerializedName("terms_cond")
        private String termsCond;

        @SerializedName("period")
        private String period;

        /**
         * Snake-case field name, read through getSourceCampaignId; neither it nor
         * web_promotion_code has a setter.
         */
        @SerializedName("source_campaign_id")
        private String source_campaign_id;

        @SerializedName("web_promotion_code")
        private String web_promotion_code;

        public String getDescription() {
            return description;
        }

        public String getEachSuccessTitle() {
            return eachSuccessTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Map<String, String> getMessageToFriend() {
            return messageToFriend;
        }

        public int getOrdering() {
            return Ordering;
        }

        public String getPeriod() {
            return period;
        }

        public String getPointsImageUrl() {
            return pointsImageUrl;
        }

        public String getProcessingMessage() {
            return processingMessage;
        }

        public String getProcessingTitle() {
            return processingTitle;
        }

        public String getRedeemRemind() {
            return redeemRemind;
        }

        public int getReferralPoints() {
            return referralPoints;
        }

        public String getRewardDes() {
            return rewardDes;
        }

        public boolean isShowReferButton() {
            return showReferButton;
        }

        public String getTermsCond() {
            return termsCond;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEachSuccessTitle(String eachSuccessTitle) {
            this.eachSuccessTitle = eachSuccessTitle;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMessageToFriend(Map<String, String> messageToFriend) {
            this.messageToFriend = messageToFriend;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment writes the
         * field without needing this.
         */
        public void setOrdering(int ordering) {
            Ordering = ordering;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPointsImageUrl(String pointsImageUrl) {
            this.pointsImageUrl = pointsImageUrl;
        }

        public void setProcessingMessage(String processingMessage) {
            this.processingMessage = processingMessage;
        }

        public void setProcessingTitle(String processingTitle) {
            this.processingTitle = processingTitle;
        }

        public void setRedeemRemind(String redeemRemind) {
            this.redeemRemind = redeemRemind;
        }

        public void setReferralPoints(int referralPoints) {
            this.referralPoints = referralPoints;
        }

        public void setRewardDes(String rewardDes) {
            this.rewardDes = rewardDes;
        }

        public void setShowReferButton(boolean showReferButton) {
            this.showReferButton = showReferButton;
        }

        public void setTermsCond(String termsCond) {
            this.termsCond = termsCond;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSourceCampaignId() {
            return source_campaign_id;
        }

        public String getWebPromotionCode() {
            return web_promotion_code;
        }
    }

    /**
     * Payload under data. It has the same texts as a ReferralText, plus emptyMessage and the br
     * list, and it exposes getters only.
     */
    public static class Data implements Serializable {
        @SerializedName("message_to_friend")
        private Map<String, String> messageToFriend;

        @SerializedName("Ordering")
        private int Ordering;

        @SerializedName("terms_cond")
        private String termsCond;

        @SerializedName("description")
        private String description;

        @SerializedName("title")
        private String title;

        @SerializedName("image_url")
        private String imageUrl;

        @SerializedName("period")
        private String period;

        @SerializedName("referral_points")
        private int referralPoints;

        @SerializedName("redeem_remind")
        private String redeemRemind;

        @SerializedName("reward_des")
        private String rewardDes;

        @SerializedName("points_image_url")
        private String pointsImageUrl;

        @SerializedName("processing_message")
        private String processingMessage;

        @SerializedName("processing_title")
        private String processingTitle;

        @SerializedName("each_success_title")
        private String eachSuccessTitle;

        /**
         * Declared here and not in ReferralText.
         */
        @SerializedName("empty_message")
        private String emptyMessage;

        /**
         * The JSON key br holds the list of entries; null if the key is missing, and an empty JSON
         * array gives an empty list.
         */
        @SerializedName("br")
        private List<ReferralText> referralTextList;

        /**
         * Annotated here with show_refer_button, unlike the unannotated field of the same name in
         * ReferralText.
         */
        @SerializedName("show_refer_button")
        private boolean showReferButton;

        @SerializedName("source_campaign_id")
        private String source_campaign_id;

        @SerializedName("web_promotion_code")
        private String web_promotion_code;

        public String getDescription() {
            return description;
        }

        public String getEachSuccessTitle() {
            return eachSuccessTitle;
        }

        public String getEmptyMessage() {
            return emptyMessage;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Map<String, String> getMessageToFriend() {
            return messageToFriend;
        }

        public int getOrdering() {
            return Ordering;
        }

        public String getPeriod() {
            return period;
        }

        public String getPointsImageUrl() {
            return pointsImageUrl;
        }

        public String getProcessingMessage() {
            return processingMessage;
        }

        public String getProcessingTitle() {
            return processingTitle;
        }

        public String getRedeemRemind() {
            return redeemRemind;
        }

        public int getReferralPoints() {
            return referralPoints;
        }

        /**
         * Returns the list held in the field, so changes a caller makes to it or its entries show
         * in this Data.
         */
        public List<ReferralText> getReferralTextList() {
            return referralTextList;
        }

        public String getRewardDes() {
            return rewardDes;
        }

        public boolean isShowReferButton() {
            return showReferButton;
        }

        public String getTermsCond() {
            return termsCond;
        }

        public String getTitle() {
            return title;
        }

        public String getSourceCampaignId() {
            return source_campaign_id;
        }

        public String getWebPromotionCode() {
            return web_promotion_code;
        }
    }
}
