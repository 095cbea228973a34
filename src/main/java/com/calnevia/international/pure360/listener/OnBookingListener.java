package com.calnevia.international.pure360.listener;

import com.calnevia.international.pure360.restful.model.response.ApiClass;

/**
 * Book or cancel from a schedule row.
 */
public interface OnBookingListener {
    void onBook(ApiClass apiClass, int bookType, int position);

    void onCancel(int bookingId, int lateCancel, int position);
}
