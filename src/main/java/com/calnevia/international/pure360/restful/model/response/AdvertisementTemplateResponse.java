/*
 * Gson-mapped response whose data object holds one template: an id, top and bottom image strings,
 * a redirect label and URL, and content text, all read through getters with no setters.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class AdvertisementTemplateResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Unannotated id and content take their JSON keys from Gson's field naming, which by
         * default is the field names; the other four fields use the snake_case keys given in their
         * annotations.
         */
        private int id;
        @SerializedName("top_image")
        private String topImage;
        @SerializedName("redirect_label")
        private String redirectLabel;
        @SerializedName("redirect_url")
        private String redirectUrl;
        @SerializedName("bottom_image")
        private String bottomImage;
        private String content;

        public int getId() {
            return id;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getRedirectLabel() {
            return redirectLabel;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getBottomImage() {
            return bottomImage;
        }

        public String getContent() {
            return content;
        }
    }
}
