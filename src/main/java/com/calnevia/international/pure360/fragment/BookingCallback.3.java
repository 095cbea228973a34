package com.calnevia.international.pure360.fragment;

import androidx.fragment.app.DialogFragment;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.BookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ModalData;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;

import java.util.List;

/**
 * Handles a booking response for the class row at position. It keeps the fragment, position and
 * class so retry dialogs can resend the same booking.
 */
class BookingCallback implements ApiCallback<BookingResponse> {
    final LocationDetailFragment fragment;
    final int position;
    final ApiClass classItem;

    BookingCallback(LocationDetailFragment fragment, int position, ApiClass classItem) {
        this.fragment = fragment;
        this.position = position;
        this.classItem = classItem;
    }

    @Override
    public void onError(ErrorResponse err) {
        if (fragment.getActivity() != null) {
            fragment.hideLoading();
            // Codes are checked in this order: 409, 10007 and 452 each get their own dialog, then
            // any server-supplied modals are shown, and otherwise the generic error.
            if (err.getError().getCode() == 409) {
                DialogHelper.showTwoButtonDialog(
                        fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.error_409),
                        fragment.getString(R.string.button_ok),
                        new BookingRetryListener(this),
                        fragment.getString(R.string.button_cancel),
                        new BookingCancelListener(this)
                );
            } else if (err != null && err.getError().getCode() == 10007) {
                DialogFragment dialogFragment = SimpleMsgDialogFragment.newWebInstance(
                        fragment.getString(R.string.hiya),
                        fragment.getString(R.string.fuze_overbook)
                );
                dialogFragment.show(fragment.getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
            } else if (err.getError().getCode() == 452) {
                // Expects at least one modal with at least two buttons, whose texts label the
                // dialog's two buttons.
                List<ModalData.Buttons> buttonsList = ((ModalData) err.getError().getModalData().get(0)).getButtons();
                DialogFragment doubleButtonFragment = SimpleMsgTwoButtonDialogFragment.newHtmlInstance(
                        ((ModalData) err.getError().getModalData().get(0)).getTitle(),
                        ((ModalData) err.getError().getModalData().get(0)).getMessage(),
                        buttonsList.get(0).getText(),
                        buttonsList.get(1).getText(),
                        new BookingRetryTwoButtonListener(this)
                );
                doubleButtonFragment.show(fragment.getChildFragmentManager(), SimpleMsgTwoButtonDialogFragment.class.getName());
            } else if (err.getError().getModalData() != null && err.getError().getModalData().size() != 0) {
                fragment.showModalsInSequence(err.getError().getModalData());
            } else {
                // Only this path clears the row's loading state directly; the 409 path clears it
                // from its cancel button.
                fragment.adapter.setLoadingItem(null);
                fragment.adapter.notifyDataSetChanged();
                ErrorHandler.handleError(err, fragment.getActivity());
            }
        }
    }

    @Override
    public void onSuccess(BookingResponse res) {
        // A response without data or with booking id 0 updates nothing.
        if (fragment.isAdded() && res.getData() != null && res.getData().getBookingId() != 0) {
            fragment.hideLoading();
            // position indexes the adapter's current items, with the detail card at 0 when loaded,
            // and the class row is updated in place.
            fragment.adapter.setLoadingItem(null);
            ((ApiClass) fragment.adapter.getItems().get(position)).setBookingId(res.getData().getBookingId());
            ((ApiClass) fragment.adapter.getItems().get(position)).setButtonStatus(res.getData().getButtonStatus());
            ((ApiClass) fragment.adapter.getItems().get(position)).setWaitingNumber(res.getData().getWaitingNumber());
            fragment.adapter.notifyDataSetChanged();

            // Only button status 2 adds a calendar entry. It is keyed by booking id so
            // cancellation can remove it.
            if (res.getData().getButtonStatus() == 2) {
                AppUtils.addCalendarEvent(fragment.getActivity(), classItem, res.getData().getBookingId());
            }
            if (res.getData().getModalData() != null && res.getData().getModalData().size() != 0) {
                fragment.showModalsInSequence(res.getData().getModalData());
            }
            // Incremented on each accepted booking and decremented in CancelBookingCallback.
            int classesBooked = AppPreferences.getInstance().getBookingCount();
            AppPreferences.getInstance().setBookingCount(++classesBooked);
        }
    }
}
