package com.calnevia.international.pure360.listener.event;

/**
 * An action ("Read", "MoveToDeleted", "Delete" ...) taken on the message at a list position.
 */
public class NotificationActionEvent {
    private String action;
    private int position;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
