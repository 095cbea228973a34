/*
 * Models the level list: data.levels becomes ApiLevel entries. Their id and sector are returned as
 * sent, while the names and descriptions maps are exposed only after being re-serialized to JSON
 * strings through JsonMapUtil.toJsonString.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.util.List;
import java.util.Map;

public class LevelListResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("levels")   private List<ApiLevel> levelList;

        public List<ApiLevel> getLevelList() {
            return levelList;
        }
    }

    public class ApiLevel {
        @SerializedName("id")           private int id;
        @SerializedName("names")        private Map<String, String> names;
        @SerializedName("sector")       private String sector;
        @SerializedName("descriptions") private Map<String, String> descriptions;

        public int getId() {
            return id;
        }

        /**
         * Returns the whole names map as one JSON string, not a single name, so a caller that
         * wants one entry must parse or localize the string again.
         */
        public String getNameInJsonString() {
            return JsonMapUtil.toJsonString(names);
        }

        public String getSector() {
            return sector;
        }

        public String getDescriptionInJsonString() {
            return JsonMapUtil.toJsonString(descriptions);
        }
    }
}
