package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * Handles "no" in the late-cancel dialog: clears the selected row that was kept during the dialog,
 * then closes it.
 */
class CancelDismissListener implements DialogInterface.OnClickListener {
    final CancelBookingCallback callback;

    CancelDismissListener(CancelBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.fragment.adapter.setSelectedItem(null);
        callback.fragment.adapter.notifyDataSetChanged();
        dialogInterface.dismiss();
    }
}
