package com.calnevia.international.pure360.listener.event;

/**
 * Asks the inbox list of a type ("Inbox", "Deleted") for its next page.
 */
public class LoadMoreNotificationsEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
