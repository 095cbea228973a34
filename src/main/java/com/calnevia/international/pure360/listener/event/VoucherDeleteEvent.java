package com.calnevia.international.pure360.listener.event;

/**
 * Hides the voucher at a list position.
 */
public class VoucherDeleteEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
