/*
 * One booking as Gson reads it: a booking id, waitlist position, online link, button state,
 * category and sector strings, a view URL, a vaccination flag and the booked class as an
 * AipClassObject. Only buttonStatus and category have setters, so those two are the only values
 * callers can change after loading.
 */
package com.calnevia.international.pure360.restful.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiBookingHistory implements Serializable {

    @SerializedName("booking_id")
    private int bookingId;

    /**
     * Boxed Integer, so a missing or null waiting_number stays null instead of defaulting to 0
     * like the int fields.
     */
    @SerializedName("waiting_number")
    private Integer waitingNumber;

    @SerializedName("zoom_link")
    private String zoomLink;

    @SerializedName("button_status")
    private int buttonStatus;

    @SerializedName("category")
    private String category;

    @SerializedName("class")
    private AipClassObject classInfo;

    @SerializedName("is_vaccinated")
    private int is_vaccinated;

    /**
     * A location of its own, read from the top-level location key; nothing here ties it to the
     * location inside classInfo.
     */
    @SerializedName("location")
    private AipClassObject.Location location;

    @SerializedName("sector")
    private String sector;

    @SerializedName("view_url")
    private String viewUrl;

    public int getBookingId() {
        return bookingId;
    }

    public Integer getWaitingNumber() {
        return waitingNumber;
    }

    public int getButtonStatus() {
        return buttonStatus;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public String getCategory() {
        return category;
    }

    public AipClassObject getClassInfo() {
        return classInfo;
    }

    public int getIsVaccinated() {
        return is_vaccinated;
    }

    public String getSector() {
        return sector;
    }

    public AipClassObject.Location getLocation() {
        return location;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setButtonStatus(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
