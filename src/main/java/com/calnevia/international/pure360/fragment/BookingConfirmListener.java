package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

 class BookingConfirmListener implements DialogInterface.OnClickListener {
    final BookingCallback callback;

    BookingConfirmListener(BookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Accepting the 409 prompt resends the same booking with type 2.
        callback.fragment.bookClass(callback.apiClass, 2, callback.position);
    }
}
