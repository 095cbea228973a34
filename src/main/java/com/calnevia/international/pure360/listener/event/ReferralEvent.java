package com.calnevia.international.pure360.listener.event;

/**
 * Tells the referral screens what to reload: "clientList" or "dailyRemaining".
 */
public class ReferralEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
