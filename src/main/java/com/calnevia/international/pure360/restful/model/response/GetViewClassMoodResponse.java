/*
 * Models the class-mood list: data.class_moods becomes a list of classMood entries, each with a
 * colour string, an int id and a names map.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class GetViewClassMoodResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("class_moods")
        private List<classMood> classMoods ;


        public List<classMood> getClassMoods() {
            return classMoods;
        }


    }

    public static class classMood {
        @SerializedName("color")
        private String color;
        @SerializedName("id")
        private int id;
        /**
         * names holds one string per key, under whatever keys the payload sends. getNames returns
         * the map itself, so callers pick the entry they need.
         */
        @SerializedName("names")
        private Map<String, String> names;


        public String getColor() {
            return color;
        }

        public int getId() {
            return id;
        }

        public Map<String, String> getNames() {
            return names;
        }

    }
}
