package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;
import android.widget.Toast;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.BookingStatusEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the cancel reply for one booking. Confirming the late-cancel dialog sends a new request
 * with lateCancel 1 and a fresh callback.
 */
class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {

    final BookingHistorySliderFragment fragment;
    final int bookingId;

    CancelBookingCallback(BookingHistorySliderFragment fragment, int bookingId) {
        this.fragment = fragment;
        this.bookingId = bookingId;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Nothing is shown once the fragment has left its activity.
        if (fragment.getActivity() != null) {
            // Hidden before both the dialog and the error display, and a retry shows it again.
            fragment.hideLoading();
            // 416: the cancellation is late, ask the user to confirm it
            if(errorResponse != null && errorResponse.getError().getCode() == 416) {
                DialogHelper.showTwoButtonDialog(fragment.getActivity(), fragment.getString(R.string.information), fragment.getString(R.string.api_error_late_cancel_warning), fragment.getString(R.string.yes), new LateCancelRetryListener(this), fragment.getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            else {
                ErrorHandler.handleError(errorResponse, fragment.getActivity());
            }
        }
    }

    @Override
    public void onSuccess(CancelBookingResponse cancelBookingResponse) {
        if (fragment.getActivity() != null) {
            // Without data, the booking count and stored booking are left unchanged, but loading
            // is still hidden.
            if (cancelBookingResponse.getData() != null) {
                AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);
                AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, isRemovedSuccessfully -> {
                    showRemovedToast(isRemovedSuccessfully);
                });
                BookingStatusEvent bookingStatusEvent = new BookingStatusEvent();
                bookingStatusEvent.setStatus("cancel");

                EventBus.getDefault().post(bookingStatusEvent);

            }
            fragment.hideLoading();
        }
    }

    private void showRemovedToast(boolean isRemovedSuccessfully) {
        // Nothing is shown when the removal failed.
        if (isRemovedSuccessfully) {
            Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
            toast.getView().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
            toast.show();
        }
    }

}
