/*
 * Holds the outcome of a redeem-option request as a boolean status and a message, both read from
 * data.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class RedeemOptionResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("message")
        private String message;

        @SerializedName("status")
        private boolean status;

        public String getMessage() {
            return message;
        }

        /**
         * Returns false both when status is false and when the key is absent.
         */
        public boolean getStatus() {
            return status;
        }
    }
}
