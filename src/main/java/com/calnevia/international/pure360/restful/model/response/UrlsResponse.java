/*
 * Gson unwraps this response in two levels: data holds an object whose urls array becomes a list
 * of ApiUrl entries, each with an id, a code and a url. Callers reach the list through
 * getData().getUrls() and must allow either step to be null when a key is absent.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The region's links, each under its code; the up-selling bar's items name them by url_id.
 */
public class UrlsResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("urls")
        private List<ApiUrl> urls;

        public List<ApiUrl> getUrls() {
            return urls;
        }
    }

    public static class ApiUrl {
        @SerializedName("id")
        private int id;
        @SerializedName("code")
        private String code;
        @SerializedName("url")
        private String url;

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
