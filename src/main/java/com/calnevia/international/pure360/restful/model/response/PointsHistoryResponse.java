/*
 * Models a points history payload whose data splits in two. The head carries a status code and a
 * message; the body is a list of transaction records. Each Body row holds points, an integer type,
 * a status and several date fields. The dates stay as raw strings, so any parsing or formatting
 * happens outside these classes.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PointsHistoryResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Body implements Serializable {
        @SerializedName("createdOn")
        private String createdOn;

        @SerializedName("description")
        private String description;

        @SerializedName("expiredOn")
        private String expiredOn;

        /**
         * The giftRedeemed and giftValidTill values are taken as strings exactly as sent; no
         * conversion to dates or booleans happens here.
         */
        @SerializedName("giftRedeemed")
        private String giftRedeemed;

        @SerializedName("giftValidTill")
        private String giftValidTill;

        @SerializedName("points")
        private int points;

        @SerializedName("pointsTransactionID")
        private String pointsTransactionID;

        @SerializedName("referralLeadName")
        private String referralLeadName;

        @SerializedName("regionName")
        private String regionName;

        /**
         * Unlike its neighbours, this key is capitalised as RewardName, and the annotation must
         * keep that exact spelling for Gson to fill rewardName.
         */
        @SerializedName("RewardName")
        private String rewardName;

        @SerializedName("status")
        private String status;

        /**
         * The type is an integer code, and no meaning is given to its values in this class.
         */
        @SerializedName("type")
        private int type;

        public String getCreatedOn() {
            return createdOn;
        }

        public String getDescription() {
            return description;
        }

        public String getExpiredOn() {
            return expiredOn;
        }

        public String getGiftRedeemed() {
            return giftRedeemed;
        }

        public String getGiftValidTill() {
            return giftValidTill;
        }

        public int getPoints() {
            return points;
        }

        public String getPointsTransactionID() {
            return pointsTransactionID;
        }

        public String getReferralLeadName() {
            return referralLeadName;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRewardName() {
            return rewardName;
        }

        public String getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }

    public class Data {
        @SerializedName("body")
        private List<Body> body;

        /**
         * The head sits beside body inside data, so this statusCode is read from data.head, one
         * level below data itself.
         */
        @SerializedName("head")
        private Head head;

        public List<Body> getBody() {
            return body;
        }

        public Head getHead() {
            return head;
        }
    }

    public class Head implements Serializable {
        @SerializedName("message")
        private String message;

        @SerializedName("statusCode")
        private int statusCode;

        public String getMessage() {
            return message;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
