/*
 * Holds the points terms and conditions as one string, read from the snake-case key terms_cond
 * inside data.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class PointsTNCResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("terms_cond")
        private String termsCond;

        public String getTermsCond() {
            return termsCond;
        }
    }
}
