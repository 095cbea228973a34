/*
 * Reduces a completion reply to one value: the button status integer that data holds under
 * button_status.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class CompletePrivateClassResponse extends BaseResponse {
    public static class Data {

        @SerializedName("button_status")
        private int buttonStatus;

        public int getButtonStatus() {
            return buttonStatus;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }

}
