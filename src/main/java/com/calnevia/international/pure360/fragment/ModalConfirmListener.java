/*
 * Confirm of the booking modal dialog: resends the booking for the same class and row with book
 * type 3.
 */
package com.calnevia.international.pure360.fragment;

/* class modal cases */
class ModalConfirmListener implements SimpleMsgTwoButtonDialogFragment.ConfirmListener {
    final BookingCallback callback;
    ModalConfirmListener(BookingCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onConfirm() {
        callback.fragment.bookClass(callback.apiClass, 3, callback.position);
    }
}
