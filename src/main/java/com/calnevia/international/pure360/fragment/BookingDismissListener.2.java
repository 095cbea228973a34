package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

 class BookingDismissListener implements DialogInterface.OnClickListener {
    final BookingCallback callback;

    BookingDismissListener(BookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Declining the 409 prompt clears the in-progress row, redraws the list and closes the
        // dialog.
        callback.fragment.scheduleAdapter.setProcessingClass(null);
        callback.fragment.scheduleAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
