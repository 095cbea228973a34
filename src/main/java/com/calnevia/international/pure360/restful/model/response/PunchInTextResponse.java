/*
 * Holds punch-in display text: a title, a header image reference, terms and conditions, and two
 * description blocks, each with its own title. Every field comes from a snake-case key under data
 * and is returned as a plain string.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class PunchInTextResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The fields come in pairs: des1 goes with des1_title, and des2 goes with des2_title.
         */
        @SerializedName("des1")
        private String des1;

        @SerializedName("des1_title")
        private String des1Title;

        @SerializedName("des2")
        private String des2;

        @SerializedName("des2_title")
        private String des2Title;

        @SerializedName("header_image")
        private String headerImage;

        @SerializedName("terms_cond")
        private String termsCond;

        @SerializedName("title")
        private String title;

        public String getDes1() {
            return des1;
        }

        public String getDes1Title() {
            return des1Title;
        }

        public String getDes2() {
            return des2;
        }

        public String getDes2Title() {
            return des2Title;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public String getTermsCond() {
            return termsCond;
        }

        public String getTitle() {
            return title;
        }
    }
}
