package com.calnevia.international.pure360.fragment;

import android.widget.Toast;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

/**
 * Handles the cancel reply for one row. It keeps position and bookingId so a late-cancel retry can
 * reuse them.
 */
class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {

    final BookingHistoryFragment fragment;
    final int lateCancel;
    final int position;
    final int bookingId;

    CancelBookingCallback(BookingHistoryFragment fragment, int lateCancel, int position, int bookingId) {
        this.fragment = fragment;
        this.lateCancel = lateCancel;
        this.position = position;
        this.bookingId = bookingId;
    }


    /**
     * Shows the toast only when the device calendar event was actually deleted.
     */
    private void showRemovedToast(boolean deleted) {
        if (deleted) {
            Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
            toast.getView().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
            toast.show();
        }
    }

    @Override
    public void onError(ErrorResponse error) {
        fragment.hideLoading();
        if (fragment.getActivity() != null) {
            // 416: late cancellation needs confirmation
            if (error.getError().getCode() == 416) {
                // Yes resends the request with lateCancel 1; No only clears the row selection.
                DialogHelper.showTwoButtonDialog(fragment.getActivity(), fragment.getString(R.string.information), fragment.getString(R.string.api_error_late_cancel_warning),
                        fragment.getString(R.string.yes), new LateCancelConfirmListener(this),fragment.getString(R.string.no), new LateCancelDismissListener(this));

            } else {
                fragment.bookingAdapter.setSelectedItem(null);
                fragment.bookingAdapter.notifyDataSetChanged();
                fragment.hideLoading();
                ErrorHandler.handleError(error, fragment.getActivity());
            }
        }
    }

    @Override
    public void onSuccess(CancelBookingResponse result) {
        fragment.hideLoading();
        if (fragment.getActivity() != null && result.getData() != null) {
            if(lateCancel==1){
                result.getData().getTotalLateCancels();
            }

            // The stored booking count drops by one per successful cancel.
            AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);
            fragment.bookingAdapter.setSelectedItem(null);
            // position points into the adapter's day list, while bookings is searched by id
            // because its indexes differ.
            fragment.bookingAdapter.getData().remove(position);
            fragment.bookingAdapter.notifyDataSetChanged();

            for (ApiBookingHistory booking : fragment.bookings) {
                if (booking.getBookingId() == bookingId) {
                    // The break right after remove is required; continuing the for-each after a
                    // removal throws ConcurrentModificationException.
                    fragment.bookings.remove(booking);
                    break;
                }
            }

            // Redraws the dots so the cancelled booking's day loses its colour.
            fragment.refreshDecorators();
            AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, isDelete -> {
                showRemovedToast(isDelete);
            });
        }
    }


}
