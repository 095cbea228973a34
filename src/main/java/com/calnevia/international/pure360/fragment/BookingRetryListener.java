package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * OK on the 409 dialog books the same class again with book type 2.
 */
class BookingRetryListener implements DialogInterface.OnClickListener {

    final BookingCallback callback;

    BookingRetryListener(BookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.bookClass(callback.classItem, 2, callback.position);
    }
}
