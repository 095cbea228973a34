/*
 * Maps a reply whose data holds one enews string; the setter lets code fill it without parsing.
 */
package com.calnevia.international.pure360.restful.model.response;

public class GetENewsResponse extends BaseResponse {

    public static class Data {

        public String getenews() {
            return enews;
        }

        public void setenews(String pnews) {
            enews = pnews;
        }

        private String enews;
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
