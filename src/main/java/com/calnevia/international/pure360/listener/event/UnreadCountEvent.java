package com.calnevia.international.pure360.listener.event;

/**
 * The number of unread inbox messages.
 */
public class UnreadCountEvent {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
