package com.calnevia.international.pure360.fragment;

/**
 * Confirm on the 452 dialog books the same class again with book type 3.
 */
class BookingRetryTwoButtonListener implements SimpleMsgTwoButtonDialogFragment.ConfirmListener {

    final BookingCallback callback;

    BookingRetryTwoButtonListener(BookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.fragment.bookClass(callback.classItem, 3, callback.position);
    }
}
