/*
 * Reads back one number, unread, from the data object; it is 0 when the key is absent.
 */
package com.calnevia.international.pure360.restful.model.response;

public class UpdateNotificationStatusResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        private int unread;

        public int getUnread() {
            return unread;
        }
    }
}
