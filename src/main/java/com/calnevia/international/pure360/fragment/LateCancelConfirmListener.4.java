package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * Yes on the 416 warning resends the cancellation for the same booking with lateCancel set to 1.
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
