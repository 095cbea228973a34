package com.calnevia.international.pure360.listener.event;

/**
 * Posted when a booking was cancelled ("cancel") or completed ("complete").
 */
public class BookingStatusEvent {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
