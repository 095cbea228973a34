package com.calnevia.international.pure360.fragment;

import android.util.Log;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.BookingResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ModalData;

import java.util.List;

 /**
  * Handles the result of one booking request for the schedule row at position. apiClass is kept so
  * the prompts can resend the booking.
  */
 class BookingCallback implements ApiCallback<BookingResponse> {
    final ClassDetailFragment fragment;
    final int position;
    final ApiClass apiClass;

    BookingCallback(final ClassDetailFragment fragment, int position, ApiClass apiClass) {
        this.fragment = fragment;
        this.position = position;
        this.apiClass = apiClass;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        if (fragment.getActivity() == null) return;
        fragment.dismissProgressDialog();

        // Code 409 asks for confirmation. OK resends with booking type 2, and Cancel clears the
        // in-progress row.
        if (errorResponse.getError().getCode() == 409) {
            DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                    fragment.getString(R.string.information),
                    fragment.getString(R.string.error_409),
                    fragment.getString(R.string.button_ok), new BookingConfirmListener(this),
                    fragment.getString(R.string.button_cancel), new BookingDismissListener(this));
        }else if(errorResponse.getError().getCode() == 10007){
            // Code 10007 shows a web-message dialog. A failure to show it is only logged.
            try {
                SimpleMsgDialogFragment websitDialogFragment = SimpleMsgDialogFragment.newWebInstance(fragment.getString(R.string.hiya), fragment.getString(R.string.fuze_overbook));
                websitDialogFragment.show(fragment.getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
            } catch (Exception E) {
                Log.e("SimpleMsgDialogFragment", E.getMessage());
            }
        }else if(errorResponse.getError().getCode() == 452){
            // Code 452 requires modal data whose first entry has at least two buttons. Confirming
            // resends with booking type 3.
            List<ModalData.Buttons> buttonList = errorResponse.getError().getModalData().get(0).getButtons();
            SimpleMsgTwoButtonDialogFragment confirmDialog = SimpleMsgTwoButtonDialogFragment
                    .newHtmlInstance(errorResponse.getError().getModalData().get(0).getTitle(), errorResponse.getError().getModalData().get(0).getMessage(), buttonList.get(0).getText(), buttonList.get(1).getText(), new BookingSecondConfirmListener(this));
            confirmDialog.show(fragment.getChildFragmentManager(), SimpleMsgTwoButtonDialogFragment.class.getName());
        } else if(errorResponse.getError().getModalData() == null || errorResponse.getError().getModalData().size()==0){
            // With no modal data, the in-progress row is cleared and the shared error handler
            // reports the error.
            fragment.scheduleAdapter.setProcessingClass(null);
            fragment.scheduleAdapter.notifyDataSetChanged();
            ErrorHandler.handleError(errorResponse, fragment.getActivity());
        }else{
            // Other errors that carry modals are shown one after another.
            fragment.showModals(errorResponse.getError().getModalData());
        }
    }

    @Override
    public void onSuccess(BookingResponse response) {
        if (fragment.getActivity() == null || response.getData() == null
                || response.getData().getBookingId() == 0) return;
        fragment.dismissProgressDialog();

        fragment.scheduleAdapter.setProcessingClass(null);
        // position must still point at the same class in the adapter list that was shown when
        // booking started.
        fragment.scheduleAdapter.getClassList().get(position).setBookingId(response.getData().getBookingId());
        fragment.scheduleAdapter.getClassList().get(position).setButtonStatus(response.getData().getButtonStatus());
        fragment.scheduleAdapter.getClassList().get(position).setWaitingNumber(response.getData().getWaitingNumber());
        fragment.scheduleAdapter.notifyDataSetChanged();
        // Only button status 2 records a booking event for the class.
        if (response.getData().getButtonStatus() == 2) {
            AppUtils.addCalendarEvent(fragment.getActivity(), apiClass, response.getData().getBookingId());

        }

        if(response.getData().getModalData() != null && response.getData().getModalData().size()!=0){
            fragment.showModals(response.getData().getModalData());
        }

        // The local booking count goes up by one per successful booking; CancelBookingCallback
        // takes one off.
        AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() + 1);
    }

}
