package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

class LateCancelRetryListener implements DialogInterface.OnClickListener {

    final CancelBookingCallback callback;

    LateCancelRetryListener(CancelBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Resends the cancel with 1, meaning the user accepted the late-cancel warning.
        callback.fragment.cancelBooking(callback.bookingId, 1);
    }
}
