/*
 * Holds the outcome of a reward redemption as an integer statusCode and a message under data,
 * where RedeemOptionResponse uses a boolean status instead.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class RedeemRewardResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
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
