package com.calnevia.international.pure360.fragment;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

import java.util.Iterator;

/**
 * Handles a cancel response for one booking. It holds the position and id from the time of the
 * request, so it can remove the row and the stored booking afterwards.
 */
class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
    final BookingHistoryListFragment fragment;
    final int lateCancel;
    final int position;
    final int bookingId;

    CancelBookingCallback(BookingHistoryListFragment fragment, int lateCancel, int position, int bookingId) {
        this.fragment = fragment;
        this.lateCancel = lateCancel;
        this.position = position;
        this.bookingId = bookingId;
    }

    @Override
    public void onError(ErrorResponse error) {
        if (fragment.getActivity() != null) {
            fragment.hideLoading();
            // Code 416 asks the user to confirm a late cancellation instead of showing an error.
            // The early return keeps the row selected while the dialog is open.
            if (error.getError().getCode() == 416) {
                DialogHelper.showTwoButtonDialog(
                        fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.api_error_late_cancel_warning),
                        fragment.getString(R.string.yes),
                        new LateCancelConfirmListener(this),
                        fragment.getString(R.string.no),
                        new CancelDismissListener(this));
                return;
            }
            fragment.adapter.setSelectedItem(null);
            fragment.adapter.notifyDataSetChanged();
            fragment.hideLoading();
            ErrorHandler.handleError(error, fragment.getActivity());
        }
    }

    @Override
    public void onSuccess(CancelBookingResponse response) {
        if (fragment.getActivity() != null) {
            if (response.getData() != null) {
                // lateCancel is 1 only when the request went through the confirm dialog.
                if (lateCancel == 1) {
                    response.getData().getTotalLateCancels();
                }
                // Lowers the stored booking count by one, only when the response carries data.
                AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);
                fragment.adapter.setSelectedItem(null);
                // Removes by adapter position, which counts header rows.
                fragment.adapter.getData().remove(position);
                fragment.adapter.notifyDataSetChanged();
                // The booking is looked up by id because its index in bookings differs from the
                // adapter position.
                Iterator<ApiBookingHistory> iterator = fragment.bookings.iterator();
                while (iterator.hasNext()) {
                    ApiBookingHistory booking = iterator.next();
                    if (booking.getBookingId() == bookingId) {
                        // The break right after removing stops the loop before the iterator is
                        // advanced on the modified list.
                        fragment.bookings.remove(booking);
                        break;
                    }
                }
            }
            fragment.hideLoading();
        }
    }
}
