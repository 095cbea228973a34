/*
 * Data is an empty static class, so Gson discards whatever the data object contains.
 */
package com.calnevia.international.pure360.restful.model.response;

public class SendAppsNotificationResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        public Data() {
        }
    }
}
