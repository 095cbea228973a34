package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

 class CancelDismissListener implements DialogInterface.OnClickListener {
    final CancelBookingCallback callback;

    CancelDismissListener(CancelBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Declining the late-cancel warning clears the in-progress row, redraws the list and
        // closes the dialog.
        callback.fragment.scheduleAdapter.setProcessingClass(null);
        callback.fragment.scheduleAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
