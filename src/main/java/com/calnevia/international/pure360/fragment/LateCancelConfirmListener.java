/*
 * Yes button of the late-cancel warning: resends the cancellation for the same booking and row
 * with lateCancel set to 1.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * late cancellation warning user confirm case (win case)
 */
class LateCancelConfirmListener implements DialogInterface.OnClickListener {
    final CancelBookingCallback callback;
    LateCancelConfirmListener(CancelBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.fragment.cancelBooking(callback.bookingId, 1, callback.position);
    }
}
