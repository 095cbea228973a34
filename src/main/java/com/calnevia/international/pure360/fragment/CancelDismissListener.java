/*
 * No button of the late-cancel warning: clears the selected row, redraws the list and dismisses
 * the dialog, leaving the booking in place.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

// user dismiss case
class CancelDismissListener implements DialogInterface.OnClickListener {
    final CancelBookingCallback callback;
    CancelDismissListener(CancelBookingCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.adapter.setSelectedItem(null);
        callback.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
