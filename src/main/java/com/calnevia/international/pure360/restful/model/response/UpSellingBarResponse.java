/*
 * Parses up-selling bars: Data wraps the up_sellings array. Each ApiUpSellingBar has a code,
 * color, sector, group id and a list of Items, and each Items pairs a url id with a map of names.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;
import com.calnevia.international.pure360.util.JsonMapUtil;

import java.util.List;
import java.util.Map;

public class UpSellingBarResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("up_sellings")
        private List<ApiUpSellingBar> upSellings;

        public List<ApiUpSellingBar> getUpSellings() {
            return upSellings;
        }
    }

    public class ApiUpSellingBar {
        @SerializedName("code")
        private String code;

        @SerializedName("color")
        private String color;

        @SerializedName("sector")
        private String sector;

        /**
         * group_id here and url_id in Items are primitive ints and read 0 when absent.
         */
        @SerializedName("group_id")
        private int groupId;

        /**
         * Null when items is missing.
         */
        @SerializedName("items")
        private List<Items> items;

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        public int getGroupId() {
            return groupId;
        }

        public List<Items> getItems() {
            return items;
        }

        public String getSector() {
            return sector;
        }
    }

    /**
     * Unlike the name maps in the other responses, this one is exposed both as the raw map and as
     * a JSON string from JsonMapUtil.
     */
    public class Items {

        @SerializedName("url_id")
        private int urlId;

        @SerializedName("names")
        private Map<String, String> names;

        public String getNameInJsonString() {
            return JsonMapUtil.toJsonString(names);
        }

        public Map<String, String> getNames() {
            return names;
        }

        public int getUrlId() {
            return urlId;
        }

    }
}
