/*
 * Models a reward-list reply: data holds a head with a status code and message, plus a list of
 * body entries, one per reward. Each entry gives an id, an image link, a stock marker, the points
 * required, a name, a description, a type and a status. Apart from pointsRequired, every reward
 * attribute arrives as a String, so callers get raw text rather than enums or booleans. Body and
 * Head are inner classes of the response, while the Data that lists them is static.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CRMRewardListResponse extends BaseResponse {


    public class Body {

        /**
         * The JSON key and the field share the same capitalised name, so the annotation adds no
         * renaming but keeps the mapping fixed if the field is ever renamed.
         */
        @SerializedName("BRGiftOptionID")
        private String BRGiftOptionID;

        @SerializedName("imageURL")
        private String imageURL;

        @SerializedName("lowStockStatus")
        private String lowStockStatus;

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

        @SerializedName("statusCode")
        private int statusCode;

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    public static class Data {

        /**
         * Holds one Body per reward; an empty array gives an empty list and a missing key leaves
         * null.
         */
        private List<Body> body;
        private Head head;

        public List<Body> getBody() {
            return body;
        }

        public Head getHead() {
            return head;
        }
    }
    private Data data;

    public Data getData() {
        return data;
    }
}
