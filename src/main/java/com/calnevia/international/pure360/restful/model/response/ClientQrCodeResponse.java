/*
 * Maps a QR-code reply: data carries an already encrypted string, a countdown value, a
 * locker-visibility flag and an optional tip with a title and description.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class ClientQrCodeResponse extends BaseResponse {

    public class AppTips {

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        private String description;
        private String title;
    }

    public static class Data {

        public AppTips getAppTips() {
            return appTips;
        }

        public String getEncryptedString() {
            return encryptedString;
        }

        public int getTimeCounter() {
            return timeCounter;
        }

        public boolean isShowLocker() {
            return showLocker;
        }

        @SerializedName("app_tips")
        private AppTips appTips;

        @SerializedName("encrypted_string")
        private String encryptedString;

        /**
         * When the reply omits time_counter and the object is built through its no-argument
         * constructor, this 300 survives; a present key overwrites it.
         */
        @SerializedName("time_counter")
        private int timeCounter = 300;

        @SerializedName("show_locker")
        private boolean showLocker;
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
