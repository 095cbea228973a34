/*
 * Holds the unread notification count from data.unread; getUnread returns 0 both when the count is
 * zero and when the key is absent.
 */
package com.calnevia.international.pure360.restful.model.response;

public class GetNotificationUnReadCountResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int unread;

        public int getUnread() {
            return unread;
        }
    }
}
