/*
 * Request body naming an appointment booking by id, with coordinates. Latitude and longitude are
 * boxed Long, so they stay null when never set, while the primitive booking id defaults to 0.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class CompletePrivateClassRequest extends BaseRequest {
    @SerializedName("appointment_booking_id")
    private int appointmentBookingId;
    private Long latitude;
    private Long longitude;

    public void setAppointmentBookingId(int appointmentBookingId) {
        this.appointmentBookingId = appointmentBookingId;
    }

    public void setLatitude(Long latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Long longitude) {
        this.longitude = longitude;
    }
}
