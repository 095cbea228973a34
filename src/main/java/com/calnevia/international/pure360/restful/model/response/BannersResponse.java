/*
 * Gson-mapped response whose data holds a list of banners; each banner carries its own id, an
 * advertisement template id, an image, a redirect type and URL, a sort value and a username.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BannersResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("banners")
        private ArrayList<Banner> banners;

        /**
         * Returns the stored list itself, in the order the JSON gave; nothing here sorts by the
         * sort field.
         */
        public ArrayList<Banner> getBanners() {
            return banners;
        }
    }

    public class Banner {
        @SerializedName("advertisement_template_id")
        private int advertisementTemplateId;

        @SerializedName("banner_id")
        private int bannerId;

        @SerializedName("image")
        private String image;

        @SerializedName("redirect_type")
        private String redirectType;

        @SerializedName("redirect_url")
        private String redirectUrl;

        /**
         * The only unannotated field in Banner, so its key is sort under Gson's default naming.
         */
        private int sort;

        @SerializedName("username")
        private String username;

        public int getAdvertisementTemplateId() {
            return advertisementTemplateId;
        }

        public int getBannerId() {
            return bannerId;
        }

        public String getImage() {
            return image;
        }

        public String getRedirectType() {
            return redirectType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public int getSort() {
            return sort;
        }

        public String getUsername() {
            return username;
        }
    }
}
