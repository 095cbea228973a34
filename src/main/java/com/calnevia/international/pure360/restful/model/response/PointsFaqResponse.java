/*
 * Holds the points FAQ as one string, which Gson reads from the text key inside data.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class PointsFaqResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
