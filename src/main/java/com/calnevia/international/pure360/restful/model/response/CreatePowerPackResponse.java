/*
 * Maps a purchase-order reply: data gives the order id, the amount as a float and a checkout link.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class CreatePowerPackResponse extends BaseResponse {

    public static class Data {

        public float getAmount() {
            return amount;
        }

        public String getCheckoutUrl() {
            return checkoutUrl;
        }

        public int getOrderId() {
            return orderId;
        }

        /**
         * Stored as a float, so amounts such as 0.1 are held only approximately.
         */
        @SerializedName("amount")
        private float amount;

        @SerializedName("checkout_url")
        private String checkoutUrl;

        @SerializedName("order_id")
        private int orderId;
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
