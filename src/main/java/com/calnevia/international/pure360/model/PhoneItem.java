package com.calnevia.international.pure360.model;

/**
 * One phone number of a referred contact; the primary one is the number the referral goes to.
 */
public class PhoneItem {
    private String phoneNumber;
    private boolean primary;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }
}
