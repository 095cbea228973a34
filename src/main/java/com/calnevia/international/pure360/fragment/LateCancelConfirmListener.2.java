package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * Runs after the user accepts the late-cancel warning and resends the same cancel with lateCancel
 * set to 1.
 */
class LateCancelConfirmListener implements DialogInterface.OnClickListener {

    final CancelBookingCallback callback;

    LateCancelConfirmListener(CancelBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.cancelBooking(callback.bookingId, 1, callback.position);
    }
}
