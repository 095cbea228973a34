/*
 * Parses a reward list whose top level has a body array and a head object, both matched by field
 * name, in place of the data wrapper the other responses use. Each Body is one reward option.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardListResponse extends BaseResponse {

    private List<Body> body;
    /**
     * Head carries its own message and statusCode, read from the head object rather than from any
     * fields of BaseResponse.
     */
    private Head head;

    public List<Body> getBody() {
        return body;
    }

    public Head getHead() {
        return head;
    }

    public class Body {

        /**
         * Keys here are camelCase and match the field names; BRGiftOptionID keeps its capitalised
         * form in the getter name.
         */
        @SerializedName("BRGiftOptionID")
        private String BRGiftOptionID;

        @SerializedName("imageURL")
        private String imageURL;

        /**
         * Stock state, type and status arrive as plain strings; no values are checked here.
         */
        @SerializedName("lowStockStatus")
        private String lowStockStatus;

        /**
         * Reads 0 when pointsRequired is missing, since the field is a primitive int.
         */
        @SerializedName("pointsRequired")
        private int pointsRequired;

        @SerializedName("rewardDescription")
        private String rewardDescription;

        @SerializedName("rewardName")
        private String rewardName;

        @SerializedName("rewardType")
        private String rewardType;

        @SerializedName("status")
        private String status;

        public String getBRGiftOptionID() {
            return BRGiftOptionID;
        }

        public String getImageURL() {
            return imageURL;
        }

        public String getLowStockStatus() {
            return lowStockStatus;
        }

        public int getPointsRequired() {
            return pointsRequired;
        }

        public String getRewardDescription() {
            return rewardDescription;
        }

        public String getRewardName() {
            return rewardName;
        }

        public String getRewardType() {
            return rewardType;
        }

        public String getStatus() {
            return status;
        }
    }

    public class Head {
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
