/*
 * Handles the server's reply to a booking request sent by BookingClassFragment.bookClass. A
 * successful booking records analytics, writes the booking id, button status and waiting number
 * into the adapter row at the stored position, adds a calendar event for one status, shows any
 * modals and raises the stored booking count. Errors choose a dialog by code. The listeners given
 * to those dialogs keep this callback and use its fragment, class and position to retry or to
 * clear the selection.
 */
package com.calnevia.international.pure360.fragment;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.BookingAnalytics;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.BookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ModalData;

import java.util.List;

class BookingCallback implements ApiCallback<BookingResponse> {
    final BookingClassFragment fragment;
    final ApiClass apiClass;
    final int position;
    BookingCallback(BookingClassFragment fragment, ApiClass apiClass, int position) {
        this.fragment = fragment;
        this.apiClass = apiClass;
        this.position = position;
    }

    @Override
    public void onSuccess(BookingResponse response) {
        // A null activity means the fragment is detached, so the reply is dropped without touching
        // views or the loading indicator.
        if (fragment.getActivity() != null) {
            fragment.hideLoading();
            // A booking id of 0 counts as a failed booking, so the else branch only clears the row
            // selection.
            if (response.getData() != null && response.getData().getBookingId() != 0) {

                // book analytics: button status and booking id
                new BookingAnalytics().setClassParams(apiClass);
                // Params are gathered through static putParam and tracked by a separate instance,
                // so they must all be set before track is called.
                BookingAnalytics.putParam("page_view", "book_button");
                BookingAnalytics.putParam("booking_button_status", String.valueOf(response.getData().getButtonStatus()));
                BookingAnalytics.putParam("booking_booking_id", String.valueOf(response.getData().getBookingId()));
                new BookingAnalytics().track(fragment.getContext());

                    // clean up adapter data, so the view will be fresh on repopulating.
                fragment.adapter.setSelectedItem(null);
                ((ApiClass)fragment.adapter.getClasses().get(position)).setBookingId(response.getData().getBookingId());
                ((ApiClass)fragment.adapter.getClasses().get(position)).setButtonStatus(response.getData().getButtonStatus());
                ((ApiClass)fragment.adapter.getClasses().get(position)).setWaitingNumber(response.getData().getWaitingNumber());
                // The row at position is changed in place and the list is redrawn. Position must
                // still index the class the user tapped.
                fragment.adapter.notifyDataSetChanged();

                // Only button status 2 adds the class to the device calendar, keyed by booking id,
                // which CancelBookingCallback later uses to remove it.
                if (response.getData().getButtonStatus() == 2) {
                    AppUtils.addCalendarEvent(fragment.getActivity(), apiClass, response.getData().getBookingId());
                }

                // check if there has been any modal messages
                if (response.getData().getModalData() != null && response.getData().getModalData().size() != 0) {
                    fragment.showModals(response.getData().getModalData());
                }

                // update the booking count
                AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() + 1);
                // The count is stored first so updateBookingCount reads the new value.
                fragment.updateBookingCount();
            } else {
                fragment.adapter.setSelectedItem(null);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(ErrorResponse response) {
        if (fragment.getActivity() != null) {
            fragment.hideLoading();
            // check for warning
            if (response != null && response.getError().getCode() == 409) {
                // Code 409: OK resends the same class with book type 2 through
                // ConflictRetryListener, and Cancel clears the selection through
                // BookingDismissListener.
                DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                        fragment.getString(R.string.information),
                        response.getError().getMessage(),
                        fragment.getString(R.string.button_ok), new ConflictRetryListener(this),
                        fragment.getString(R.string.button_cancel), new BookingDismissListener(this));
            } else if (response != null && response.getError().getCode() == 452) {
                // Code 452 reads the first modal and its first two buttons, so the error must
                // carry them. Confirming resends with book type 3.
                List<ModalData.Buttons> buttons = response.getError().getModalData().get(0).getButtons();
                SimpleMsgTwoButtonDialogFragment.newHtmlInstance(
                        response.getError().getModalData().get(0).getTitle(),
                        response.getError().getModalData().get(0).getMessage(),
                        buttons.get(0).getText(),
                        buttons.get(1).getText(),
                        new ModalConfirmListener(this)
                        ).show(fragment.getChildFragmentManager(), SimpleMsgTwoButtonDialogFragment.class.getName());

            }else if (response != null && response.getError().getModalData() != null && response.getError().getModalData().size() != 0) {
                // Other errors that carry modals only show them, and the row selection is left as
                // it is.
                fragment.showModals(response.getError().getModalData());
            }
            else {
                // Everything else, including a null response, clears the selection and leaves the
                // message to ErrorHandler.
                fragment.adapter.setSelectedItem(null);
                fragment.adapter.notifyDataSetChanged();
                ErrorHandler.handleError(response, fragment.getActivity());
            }
        }
    }
}
