/*
 * Models the home alert reply: data holds one alert with a header, title, content and id, plus a
 * button label and a second redirect button with its target URL.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeAlertResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Serializable so the alert can be handed on as one object; every field is a String or an int.
     * button_name, redirect_button_name and redirect_url come from snake_case keys, and the rest
     * come from keys matching the field names.
     */
    public static class Data implements Serializable{
        @SerializedName("button_name")
        private String buttonName;
        private String content;
        private String header;
        private int id;
        @SerializedName("redirect_button_name")
        private String redirectButtonName;
        @SerializedName("redirect_url")
        private String redirectUrl;
        private String title;

        public String getButtonName() {
            return buttonName;
        }

        public String getContent() {
            return content;
        }

        public String getHeader() {
            return header;
        }

        public int getId() {
            return id;
        }

        public String getRedirectButtonName() {
            return redirectButtonName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
