package com.calnevia.international.pure360.listener;

import com.calnevia.international.pure360.restful.model.response.ApiClass;

/**
 * Book or cancel from a class row of a schedule.
 */
public interface ClassActionListener {
    void onBookClass(ApiClass apiClass, int bookType, int position);

    void onCancelBooking(int bookingId, int lateCancel, int position);
}
