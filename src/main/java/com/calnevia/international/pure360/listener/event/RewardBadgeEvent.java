package com.calnevia.international.pure360.listener.event;

/**
 * The number of usable vouchers, for the rewards badge.
 */
public class RewardBadgeEvent {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
