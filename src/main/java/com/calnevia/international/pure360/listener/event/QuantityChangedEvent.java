package com.calnevia.international.pure360.listener.event;

/**
 * The number of Power Pack recipients.
 */
public class QuantityChangedEvent {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
