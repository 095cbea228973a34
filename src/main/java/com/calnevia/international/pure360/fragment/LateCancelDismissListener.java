package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * Runs when the user declines the late cancel; the booking stays and only the row's selection
 * state is cleared.
 */
class LateCancelDismissListener implements DialogInterface.OnClickListener {

    final CancelBookingCallback callback;

    LateCancelDismissListener(CancelBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.bookingAdapter.setSelectedItem(null);
        callback.fragment.bookingAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
