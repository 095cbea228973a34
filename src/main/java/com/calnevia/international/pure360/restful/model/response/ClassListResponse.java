/*
 * Models the class-type catalogue: data holds a classtypes array, each entry an ApiClassType. An
 * entry has ids for itself, its level and its pillar, category and sector strings, image and page
 * links, and public, fuze and pilates flags. It also lists the location ids where it runs and
 * carries per-key name and description maps. Neither map is ever returned directly; each getter
 * passes its map to JsonMapUtil.toJsonString, so callers receive a single String per map.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.util.List;
import java.util.Map;

public class ClassListResponse extends BaseResponse {

    public class ApiClassType {

        public String getCategory() {
            return category;
        }

        public String getDescriptionInJsonString() {
            return JsonMapUtil.toJsonString(descriptions);
        }

        public int getId() {
            return id;
        }

        public String getImageLink() {
            return imageLink;
        }

        public boolean getIsFuze() {
            return isFuze;
        }

        public boolean getIsPilates() {
            return isPilates;
        }

        public int getLevelId() {
            return levelId;
        }

        public List<Integer> getLocationIdList() { return locationIdList; }

        public String getNameInJsonString() {
            return JsonMapUtil.toJsonString(names);
        }

        public int getPillarId() {
            return pillarId;
        }

        public String getSector() {
            return sector;
        }

        public String getUrl() {
            return url;
        }

        /**
         * This boolean getter uses the is prefix, unlike getIsFuze and getIsPilates, which use
         * get.
         */
        public boolean isPublic() {
            return isPublic;
        }

        @SerializedName("category")
        private String category;

        @SerializedName("descriptions")
        private Map<String, String> descriptions;

        @SerializedName("id")
        private int id;

        @SerializedName("image_link")
        private String imageLink;

        @SerializedName("is_fuze")
        private boolean isFuze;

        @SerializedName("is_pilates")
        private boolean isPilates;

        @SerializedName("is_public")
        private boolean isPublic;

        @SerializedName("level_id")
        private int levelId;

        /**
         * Integer ids of the locations for this class type; null if the key is missing and empty
         * if the array is empty.
         */
        @SerializedName("location_ids")
        private List<Integer> locationIdList;

        /**
         * Same shape as descriptions, and read only through getNameInJsonString.
         */
        @SerializedName("names")
        private Map<String, String> names;

        @SerializedName("pillar_id")
        private int pillarId;

        @SerializedName("sector")
        private String sector;

        @SerializedName("url")
        private String url;
    }

    public static class Data {
        @SerializedName("classtypes")
        private List<ApiClassType> classTypeList;

        public List<ApiClassType> getClassTypeList() {
            return classTypeList;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
