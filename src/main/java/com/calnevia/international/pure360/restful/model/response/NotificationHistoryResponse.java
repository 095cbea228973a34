/*
 * Maps a notification history payload. Gson reads data.notification_history into a list of
 * NotificationHistory entries. Each entry has an id, read and delete flags, a title, content and a
 * datetime string that is kept as sent.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationHistoryResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("notification_history")
        private List<NotificationHistory> notification_history;

        /**
         * Returns the list parsed from notification_history, or null when that key is absent.
         */
        public List<NotificationHistory> getNotifications() {
            return notification_history;
        }
    }

    public static class NotificationHistory {
        @SerializedName("id")
        private int id;

        /**
         * The JSON flag is_read lands in idRead and is exposed through isIdRead(), so the field
         * name and the key differ.
         */
        @SerializedName("is_read")
        private boolean idRead;

        @SerializedName("is_delete")
        private boolean isDelete;

        @SerializedName("content")
        private String content;

        @SerializedName("title")
        private String title;

        @SerializedName("datetime")
        private String datetime;

        public String getContent() {
            return content;
        }

        public String getDatetime() {
            return datetime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public boolean isIdRead() {
            return idRead;
        }
    }
}
