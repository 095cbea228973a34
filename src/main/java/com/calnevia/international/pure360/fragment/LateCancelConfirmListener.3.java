package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * Handles "yes" in the late-cancel dialog by resending the same cancel with lateCancel set to 1.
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
