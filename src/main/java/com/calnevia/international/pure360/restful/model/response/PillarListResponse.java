/*
 * Parses a list of pillars found under data.pillars. Each pillar carries a code, colour, sector
 * and id, plus names and descriptions held as string maps. The maps are not returned directly:
 * their getters convert them back to JSON text through JsonMapUtil.toJsonString.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.util.List;
import java.util.Map;

public class PillarListResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class ApiPillar {
        @SerializedName("code")
        private String code;

        @SerializedName("color")
        private String color;

        @SerializedName("descriptions")
        private Map<String, String> descriptions;

        @SerializedName("id")
        private int id;

        @SerializedName("names")
        private Map<String, String> names;

        @SerializedName("sector")
        private String sector;

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        /**
         * Serializes the whole descriptions map on every call. If the descriptions key is missing,
         * the map is null and that case is left to JsonMapUtil.
         */
        public String getDescriptionInJsonString() {
            return JsonMapUtil.toJsonString(descriptions);
        }

        public int getId() {
            return id;
        }

        public String getNameInJsonString() {
            return JsonMapUtil.toJsonString(names);
        }

        public String getSector() {
            return sector;
        }
    }

    public static class Data {
        @SerializedName("pillars")
        private List<ApiPillar> pillarList;

        public List<ApiPillar> getPillarList() {
            return pillarList;
        }
    }
}
