package com.calnevia.international.pure360.fragment;

import android.widget.Toast;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

 /**
  * Handles the result of one cancel request for the row at position. bookingId is kept for the
  * late-cancel resend and for removing the booking event.
  */
 class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
    final ClassDetailFragment fragment;
    final int lateCancel;
    final int position;
    final int bookingId;

    CancelBookingCallback(final ClassDetailFragment fragment, int lateCancel, int position, int bookingId) {
        this.fragment = fragment;
        this.lateCancel = lateCancel;
        this.position = position;
        this.bookingId = bookingId;
    }

    /**
     * The toast appears only when removing the booking event reports success.
     */
    private void showRemovedToast(boolean isRemoved) {
        if (!isRemoved) {
            return;
        }
        Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
        toast.getView().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
        toast.show();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        if (fragment.getActivity() == null) return;
        fragment.dismissProgressDialog();

        // Code 416 warns about a late cancel. Yes resends with lateCancel 1, and No clears the
        // in-progress row.
        if (errorResponse.getError().getCode() == 416) {
            DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                    fragment.getString(R.string.information),
                    fragment.getString(R.string.api_error_late_cancel_warning),
                    fragment.getString(R.string.yes), new CancelConfirmListener(this),
                    fragment.getString(R.string.no), new CancelDismissListener(this));
        } else {
            fragment.scheduleAdapter.setProcessingClass(null);
            fragment.scheduleAdapter.notifyDataSetChanged();
            fragment.dismissProgressDialog();
            ErrorHandler.handleError(errorResponse, fragment.getActivity());
        }
    }

    @Override
    public void onSuccess(CancelBookingResponse response) {
        if (fragment.getActivity() == null) return;
        if (response.getData() != null) {
            if (lateCancel == 1) {
                response.getData().getTotalLateCancels();
            }
            // Balances the increment made in BookingCallback when the booking succeeded.
            AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);

            fragment.scheduleAdapter.setProcessingClass(null);
            fragment.scheduleAdapter.getClassList().get(position).setButtonStatus(response.getData().getButtonStatus());
            fragment.scheduleAdapter.notifyDataSetChanged();

            // The removal result arrives through the callback, which decides whether the toast is
            // shown.
            AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, removed -> showRemovedToast(removed));
        }
        fragment.dismissProgressDialog();
    }


}
