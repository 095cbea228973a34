package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

 class CancelConfirmListener implements DialogInterface.OnClickListener {
    final CancelBookingCallback callback;

    CancelConfirmListener(CancelBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Accepting the late-cancel warning resends the cancel for the same booking with
        // lateCancel set to 1.
        callback.fragment.cancelBooking(callback.bookingId, 1, callback.position);
    }
}
