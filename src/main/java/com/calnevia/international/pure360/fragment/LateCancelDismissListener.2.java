package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * No on the 416 warning clears the row's loading state and closes the dialog, leaving the booking
 * in place.
 */
class LateCancelDismissListener implements DialogInterface.OnClickListener {

    final CancelBookingCallback callback;

    LateCancelDismissListener(CancelBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.adapter.setLoadingItem(null);
        callback.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
