/*
 * Maps a detail-page reply into one flat data object holding a membership flag and a set of
 * strings. The strings are a title, two descriptions, an Instagram value with its description, top
 * and extra image links, a video link with its preview image, and a try-now text. Every value
 * except the flag is a plain String with no further parsing, so links and text reach the caller
 * exactly as sent.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

public class GetFuzeDetailResponse extends BaseResponse {

    public static class Data {

        public boolean isFuzeMember() {
            return isFuzeMember;
        }

        /**
         * The explicit false equals the boolean default, so a reply without is_fuze_member reads
         * as not a member.
         */
        @SerializedName("is_fuze_member")
        private boolean isFuzeMember = false;

        public String getDescription1() {
            return description1;
        }

        public String getDescription2() {
            return description2;
        }

        public String getIgDescription() {
            return igDescription;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getTitle() {
            return title;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getTryNow() {
            return tryNow;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        @SerializedName("title")
        private String title;

        @SerializedName("description2")
        private String description2;

        @SerializedName("ig_description")
        private String igDescription;

        @SerializedName("description1")
        private String description1;

        @SerializedName("image2")
        private String image2;

        @SerializedName("image3")
        private String image3;

        @SerializedName("instagram")
        private String instagram;

        @SerializedName("video_image")
        private String videoImage;

        @SerializedName("top_image")
        private String topImage;

        @SerializedName("try_now")
        private String tryNow;

        @SerializedName("video_url")
        private String videoUrl;
    }


    private Data data;

    public Data getData() {
        return data;
    }
}
