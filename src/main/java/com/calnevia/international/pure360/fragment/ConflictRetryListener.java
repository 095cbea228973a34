package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

/**
 * Class conflicts with existing bookings warnings user confirm case (win case)
 */
class ConflictRetryListener implements DialogInterface.OnClickListener {
    final BookingCallback callback;
    ConflictRetryListener(BookingCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Code 409 conflict confirmed: rebooks the same class with bookType 2 at the same list
        // position.
        callback.fragment
                .bookClass(callback.apiClass, 2, callback.position);
    }
}
