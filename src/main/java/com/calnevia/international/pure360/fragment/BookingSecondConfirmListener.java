package com.calnevia.international.pure360.fragment;

 class BookingSecondConfirmListener implements SimpleMsgTwoButtonDialogFragment.ConfirmListener {
    final BookingCallback callback;

    BookingSecondConfirmListener(BookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Confirming the 452 modal resends the same booking with type 3.
        callback.fragment.bookClass(callback.apiClass, 3, callback.position);
    }
}
