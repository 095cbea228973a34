/*
 * Carries one page of notifications. Data holds the paging figures (current page, page size, last
 * page and total) along with the items list. Each NotificationItem mixes server fields with a
 * selection flag that only exists locally. Read state can also be flipped locally with setRead, so
 * an item may differ from the server until it is fetched again.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationsResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int currentPage;
        private int eachPage;
        private int lastPage;
        private String lastSendTime;
        private String message;
        private int total;

        private ArrayList<NotificationItem> items;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getEachPage() {
            return eachPage;
        }

        public ArrayList<NotificationItem> getItems() {
            return items;
        }

        public int getLastPage() {
            return lastPage;
        }

        public String getLastSendTime() {
            return lastSendTime;
        }

        public String getMessage() {
            return message;
        }

        public int getTotal() {
            return total;
        }
    }

    public class NotificationItem {
        @SerializedName("content")
        private String content;

        @SerializedName("is_move_to_deleted")
        private boolean isMoveToDeleted;

        @SerializedName("is_read")
        private boolean isRead;

        @SerializedName("is_received")
        private boolean isReceived;

        @SerializedName("title")
        private String title;

        @SerializedName("send_time")
        private String sendTime;

        private int id;

        // used to set the UI selection status, false is the default
        protected boolean isSelected = false;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getTitle() {
            return title;
        }

        public boolean isMoveToDeleted() {
            return isMoveToDeleted;
        }

        public boolean isRead() {
            return isRead;
        }

        public boolean isReceived() {
            return isReceived;
        }

        public boolean isSelected() { return this.isSelected; }

        /**
         * Changes only this parsed instance; the method itself sends nothing to the server.
         */
        public void setRead(boolean isRead) {this.isRead = isRead;}

        /**
         * Selection lives on each item object, so it lasts only as long as this parsed instance is
         * kept.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
