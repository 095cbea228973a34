/*
 * Models a member-points reply whose data object splits into a head and a body. The head holds a
 * status code and message, and the body holds the point balance, the count of expiring points and
 * their expiry date as a raw string. Callers go through getData, then getHead or getBody. The head
 * status sits alongside the inherited error rather than replacing it.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class CRMMemberPointResponse extends BaseResponse {

    private Data data;

    public static class Body {

        @SerializedName("memberPoints")
        private int memberPoints;

        @SerializedName("memberExpiringDate")
        private String memberExpiringDate;

        @SerializedName("memberExpiringPoints")
        private int memberExpiringPoints;

        public String getMemberExpiringDate() {
            return memberExpiringDate;
        }

        public int getMemberExpiringPoints() {
            return memberExpiringPoints;
        }

        public int getMemberPoints() {
            return memberPoints;
        }
    }

    public static class Head {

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
         * Either stays null when the reply lacks the matching object.
         */
        private Body body;
        private Head head;

        public Body getBody() {
            return body;
        }

        public Head getHead() {
            return head;
        }
    }

    public Data getData() {
        return data;
    }
}
