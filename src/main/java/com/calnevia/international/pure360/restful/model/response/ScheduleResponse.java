/*
 * Wraps a schedule payload: Data holds two lists of ApiClass, one under classes and one under
 * suggestion, either of which is null if its key is absent.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("classes")
        private List<ApiClass> classes;

        @SerializedName("suggestion")
        private List<ApiClass> suggestion;

        public List<ApiClass> getClasses() {
            return classes;
        }

        public List<ApiClass> getSuggestion() {
            return suggestion;
        }
    }
}
