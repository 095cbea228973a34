/*
 * Holds a region list parsed by Gson: Data wraps the regions array, and each ApiRegion carries an
 * id, code, short name, flags and a map of names.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.util.List;
import java.util.Map;

public class RegionListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("regions")
        private List<ApiRegion> regionList;

        public List<ApiRegion> getRegionList() {
            return regionList;
        }
    }

    /**
     * The names map has no direct getter; it is only handed out as a JSON string from
     * JsonMapUtil.toJsonString.
     */
    public class ApiRegion {
        @SerializedName("names")
        private Map<String, String> names;

        @SerializedName("id")
        private int id;

        @SerializedName("code")
        private String code;

        @SerializedName("short_name")
        private String shortName;

        /**
         * enable is an int, not a boolean, and reads 0 when the key is absent.
         */
        @SerializedName("enable")
        private int enable;

        /**
         * is_fitness and is_yoga default to false when missing.
         */
        @SerializedName("is_fitness")
        private boolean isFitness;

        @SerializedName("is_yoga")
        private boolean isYoga;

        public String getCode() {
            return code;
        }

        public int getEnable() {
            return enable;
        }

        public int getId() {
            return id;
        }

        public String getNameInJsonString() {
            return JsonMapUtil.toJsonString(names);
        }

        public String getShortName() {
            return shortName;
        }

        public boolean isFitness() {
            return isFitness;
        }

        public boolean isYoga() {
            return isYoga;
        }

    }
}
