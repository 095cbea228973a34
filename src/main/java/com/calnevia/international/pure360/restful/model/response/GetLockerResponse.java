/*
 * Maps a locker reply: data gives a numeric id, the location id as a String and the locker value,
 * all bound by field name.
 */
package com.calnevia.international.pure360.restful.model.response;

public class GetLockerResponse extends BaseResponse {

    public static class Data {

        public int getId() {
            return id;
        }

        public String getLocation_id() {
            return location_id;
        }

        public String getLocker() {
            return locker;
        }

        private int id;
        private String location_id;
        private String locker;
    }

    private Data data;

    public Data getData() {
        return data;
    }
}
