package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * Cancel on the 409 dialog clears the row's loading state and closes the dialog without booking.
 */
class BookingCancelListener implements DialogInterface.OnClickListener {

    final BookingCallback callback;

    BookingCancelListener(BookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.adapter.setLoadingItem(null);
        callback.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
