/*
 * Maps a cancellation reply: data returns the updated button status and the late-cancel total, the
 * latter read from total_late_cancel into a plural-named field.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class CancelBookingResponse extends BaseResponse {
    public static class Data {

        @SerializedName("button_status")
        private int buttonStatus;

        @SerializedName("total_late_cancel")
        private int totalLateCancels;

        public int getButtonStatus() {
            return buttonStatus;
        }

        public int getTotalLateCancels() {
            return totalLateCancels;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
