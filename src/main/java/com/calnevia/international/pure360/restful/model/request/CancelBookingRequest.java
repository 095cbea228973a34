/*
 * Request body to cancel a booking by id. cancelled_from is fixed at MOBILE, and late_cancel is
 * sent as 0 unless it is changed.
 */
package com.calnevia.international.pure360.restful.model.request;

import com.google.gson.annotations.SerializedName;

public class CancelBookingRequest extends BaseRequest {
    @SerializedName("late_cancel")
    private int lateCancel = 0;
    @SerializedName("cancelled_from")
    private String cancelled_from = "MOBILE";

    @SerializedName("booking_id")
    private int bookingId;

    /**
     * Values for setLateCancel: LATE_CONFIRM_TRUE is 1 and LATE_CANCEL_FALSE is 0.
     */
    public static final int LATE_CONFIRM_TRUE = 1;
    public static final int LATE_CANCEL_FALSE = 0;

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public void setLateCancel(int lateCancel) {
        this.lateCancel = lateCancel;
    }
}
