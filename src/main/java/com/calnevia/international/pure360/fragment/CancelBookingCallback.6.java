package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Toast;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;

/**
 * Handles a cancellation for the row at position. It keeps bookingId so the late-cancel
 * confirmation can resend it and the calendar entry can be found.
 */
class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
    final LocationDetailFragment fragment;
    final int position;
    final int bookingId;

    CancelBookingCallback(LocationDetailFragment fragment, int position, int bookingId) {
        this.fragment = fragment;
        this.position = position;
        this.bookingId = bookingId;
    }

    /**
     * Receives the calendar removal result; the toast, tinted with colorPrimary, appears only when
     * removal succeeded.
     */
    private void showRemovedToast(boolean result) {
        if (result) {
            Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
            toast.show();
        }
    }

    @Override
    public void onError(ErrorResponse err) {
        if (fragment.getActivity() != null) {
            fragment.hideLoading();
            // 416 asks the user to confirm instead of failing, and the two listeners handle the
            // answer.
            if (err.getError().getCode() == 416) {
                DialogHelper.showTwoButtonDialog(
                        fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.api_error_late_cancel_warning),
                        fragment.getString(R.string.yes),
                        new LateCancelConfirmListener(this),
                        fragment.getString(R.string.no),
                        new LateCancelDismissListener(this)
                );
            } else {
                fragment.adapter.setLoadingItem(null);
                fragment.adapter.notifyDataSetChanged();
                fragment.hideLoading();
                ErrorHandler.handleError(err, fragment.getActivity());
            }
        }
    }

    @Override
    public void onSuccess(CancelBookingResponse res) {
        if (fragment.isAdded()) {
            // Without data nothing changes locally, but loading is still hidden below.
            if (res.getData() != null) {
                int classesBooked = AppPreferences.getInstance().getBookingCount();
                AppPreferences.getInstance().setBookingCount(--classesBooked);

                fragment.adapter.setLoadingItem(null);
                ((ApiClass) fragment.adapter.getItems().get(position)).setButtonStatus(res.getData().getButtonStatus());
                fragment.adapter.notifyDataSetChanged();
                AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, result -> showRemovedToast(result));
            }
            fragment.hideLoading();
        }
    }
}
