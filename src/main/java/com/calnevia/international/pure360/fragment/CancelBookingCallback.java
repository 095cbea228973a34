/*
 * Handles the server's reply to a cancellation sent by BookingClassFragment.cancelBooking. Success
 * writes the returned button status into the adapter row at the stored position, removes the
 * booking's calendar event with a toast when one was removed, and lowers the stored booking count.
 * A late-cancel warning asks the user. The answer goes to LateCancelConfirmListener or
 * CancelDismissListener, which read this callback's fields.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

/* 416 warning case, late cancellation */
class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
    final BookingClassFragment fragment;
    final int lateCancel;
    final int position;
    final int bookingId;

    CancelBookingCallback(BookingClassFragment fragment,
                          int lateCancel,
                          int position,
                          int bookingId) {
        this.fragment = fragment;
        this.lateCancel = lateCancel;
        this.position = position;
        this.bookingId = bookingId;
    }

    /**
     * Shows nothing when removed is false. Otherwise it tints the toast background and message
     * text when the toast has a view.
     */
    private void showRemovedToast(final boolean removed) {
        if (removed) {
            // show toast message
            Toast deletion = Toast.makeText(fragment.getActivity(), R.string.event_removed, Toast.LENGTH_LONG);
            View view = deletion.getView();
            // A text toast has no view of its own from Android 11 on.
            if (view != null) {
                view.getBackground().setColorFilter(fragment.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                TextView text = view.findViewById(android.R.id.message);
                text.setTextColor(fragment.getResources().getColor(R.color.pure_id_color));
            }
            deletion.show();
        }
    }

    @Override
    public void onSuccess(CancelBookingResponse response) {
        // A detached fragment ignores the reply.
        if (fragment.getActivity() != null) {
            if (response.getData() != null) {
                if (lateCancel == 1) {
                    response.getData().getTotalLateCancels();
                }

                // clean up the current after cancel.
                fragment.adapter.setSelectedItem(null);

                // update the button status of the cancelled class
                ((ApiClass)fragment.adapter.getClasses().get(position))
                        .setButtonStatus(response.getData().getButtonStatus());
                // The row is changed in place, so the list is redrawn. Position must still index
                // the cancelled class.
                fragment.adapter.notifyDataSetChanged();


                // remove from the calendar
                AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, removed -> showRemovedToast(removed));
            }

            // The indicator is hidden and the count lowered even when the response has no data.
            fragment.hideLoading();

            // update the booking count
            AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);
            fragment.updateBookingCount();
        }
    }

    @Override
    public void onError(ErrorResponse response) {
        if (fragment.getActivity() != null) {
            fragment.hideLoading();
            // check for late cancellation warning
            if (response != null && response.getError().getCode() == 416) {
                // Yes resends with lateCancel 1, and No clears the selection.
                DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.api_error_late_cancel_warning),
                        fragment.getString(R.string.yes), new LateCancelConfirmListener(this),
                        fragment.getString(R.string.no), new CancelDismissListener(this));

            } else {
                // Other errors, including a null response, clear the selection and go to
                // ErrorHandler.
                fragment.adapter.setSelectedItem(null);
                fragment.adapter.notifyDataSetChanged();
                ErrorHandler.handleError(response, fragment.getActivity());
            }
        }
    }
}
