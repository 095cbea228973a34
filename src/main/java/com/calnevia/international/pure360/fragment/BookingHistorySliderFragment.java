/*
 * Shows one booking from the user's history as a slider page. newInstance stores the booking in
 * the arguments, and onCreateView reads it back to fill the date, time, duration, teacher, class
 * and location views. updateButtonState then styles the single action button from the booking's
 * numeric button status. Taps go through onViewClicked, which opens a web page, shows an info
 * dialog, or runs a two-tap confirm flow that ends in cancelBooking or completePrivateClass.
 * Network results arrive in callbacks that check the fragment is still attached, and a success is
 * posted as a BookingStatusEvent on the default EventBus rather than redrawn on this page.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.BookingStatusEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.CancelBookingRequest;
import com.calnevia.international.pure360.restful.model.request.CompletePrivateClassRequest;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.restful.model.response.CompletePrivateClassResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import android.widget.Toast;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;

public class BookingHistorySliderFragment extends BaseFragment {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.ivSyringe)
    ImageView ivSyringe;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.ivWatchLivebtn)
    ImageView ivWatchLivebtn;
    @BindView(R.id.tvGifBtnText)
    TextView tvGifBtnText;

    /**
     * Read from the arguments in onCreateView. onViewClicked dereferences it without a check, so
     * the page relies on the arguments holding a booking.
     */
    private ApiBookingHistory booking;
    /**
     * Stays null when the class has no join info. Case 15 of updateButtonState uses null to show
     * the preparing text instead of the watch-live image, and the image click passes this value to
     * openWebPage.
     */
    private String zoomJoinUrl = null;
    /**
     * Compared with "F" to choose fitness colors and the red watch-live background; any other
     * value takes the default colors. It is overwritten from the booking before the first
     * updateButtonState call.
     */
    private String sector = "Y";
    /**
     * Null means the button shows the booking's own status. 91 means the first tap has switched it
     * to the cancel look and the next tap performs the action.
     */
    Integer pendingStatus;

    public BookingHistorySliderFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the booking through the argument Bundle, so ApiBookingHistory must be Serializable,
     * and a fragment the system recreates gets the same booking back.
     */
    public static BookingHistorySliderFragment newInstance(ApiBookingHistory bookingHistory) {
        BookingHistorySliderFragment fragment = new BookingHistorySliderFragment();
        Bundle args = new Bundle();
        args.putSerializable("bookingHistory", bookingHistory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_booking_history_slider, container, false);
        // Binding must happen before any view field is touched below. It also hooks btnAction and
        // ivWatchLivebtn clicks to onViewClicked.
        ButterKnife.bind(this, root);

        // The key must match the one written in newInstance.
        booking = (ApiBookingHistory) getArguments().getSerializable("bookingHistory");

        if(booking!=null) {
            tvTeacherName.setText(booking.getClassInfo().getTeacher().getName());
            tvLocation.setText(booking.getClassInfo().getLocation().getName());
            tvLocation.setCompoundDrawables(DrawableUtils.getBoundedDrawable(getActivity(), tvLocation, R.mipmap.ic_location), null, null, null);
            tvClassName.setText(booking.getClassInfo().getClassType().getName());

            ivSyringe.setVisibility(View.GONE);

            String bookingDate = booking.getClassInfo().getStartDate();
            String bookingTime = booking.getClassInfo().getStartTimeDisplay();
            tvTime.setText(bookingTime);

            // Today and tomorrow get a word prefix before the formatted date. Otherwise English
            // puts the weekday name before the date, and other languages put it after.
            if (DateUtils.isToday(bookingDate)) {
                tvDate.setText(getString(R.string.today) + " " + DateUtils.formatDate(bookingDate, DateUtils.API_DATE_FORMAT, getString(DateUtils.DISPLAY_DATE_FORMAT_RES)));
            } else if (DateUtils.isTomorrow(bookingDate)) {
                tvDate.setText(getString(R.string.tomorrow) + " " + DateUtils.formatDate(bookingDate, DateUtils.API_DATE_FORMAT, getString(DateUtils.DISPLAY_DATE_FORMAT_RES)));
            } else if ((AppPreferences.getInstance().getLanguage()).equals("en")) {
                tvDate.setText(getString(DateUtils.getWeekdayRes(bookingDate)) + " " + DateUtils.formatDate(bookingDate, DateUtils.API_DATE_FORMAT, getString(DateUtils.DISPLAY_DATE_FORMAT_RES)));
            } else {
                tvDate.setText(DateUtils.formatDate(bookingDate, DateUtils.API_DATE_FORMAT, getString(DateUtils.DISPLAY_DATE_FORMAT_RES)) + " " + getString(DateUtils.getWeekdayRes(bookingDate)));
            }

            // Duration is in milliseconds: 3,600,000 / 1000 / 60 gives 60, shown with the min
            // string appended.
            tvDuration.setText((booking.getClassInfo().getDuration() / 1000 / 60) + getString(R.string.min));

            // getIdentifier looks the mipmaps up by name at runtime and returns 0 when a name is
            // missing.
            int placeHolder = getActivity().getResources().getIdentifier("ic_default_image", "mipmap", getActivity().getPackageName());
            int error = getActivity().getResources().getIdentifier("ic_default_placeholder", "mipmap", getActivity().getPackageName());

            // Crops to fill the view, then rounds the corners with a 20 pixel radius.
            RequestOptions myOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(20));
            // Loads the default watch-live background up front; for status 15, loadWatchLiveImage
            // reloads it with the sector's variant.
            Glide.with(getActivity())
                    .load(R.raw.watch_live_bg)
                    .centerCrop()
                    .apply(myOptions)
                    .placeholder(placeHolder)
                    .error(error)
                    .into(ivWatchLivebtn);

            if (booking.getClassInfo().getZoom()!=null)
            {
                zoomJoinUrl = booking.getClassInfo().getZoom().getJoin_url();
            }
            // sector must be set before updateButtonState, which reads it for the button colors.
            sector = booking.getSector();

            // The first button look comes from the server's status. waitingNumber only affects
            // status 4.
            updateButtonState(btnAction, booking.getButtonStatus(), booking.getWaitingNumber());
        }

        return root;
    }

    @OnClick({R.id.btnAction, R.id.ivWatchLivebtn})
    public void onViewClicked(View view) {
        // Status 15 only explains that the stream is being prepared, and 17 or 19 open the
        // booking's view URL when one is present. Every other status goes through the two-tap
        // confirm flow.
        switch (view.getId()) {
            case R.id.ivWatchLivebtn:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Home_Watchlive");
                AppUtils.openWebPage(getActivity(),zoomJoinUrl);
                break;
            case R.id.btnAction:
                if (booking.getButtonStatus()==15)
                {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Home_Watchlive");
                    SimpleMsgDialogFragment.newWebInstance(getActivity().getString(R.string.button_status_preparing), getActivity().getString(R.string.zoom_class_preparing_error))
                            .show(getActivity().getSupportFragmentManager(), SimpleMsgDialogFragment.class.getName());
                    //do nothing only display info
                }
                else if ((booking.getButtonStatus() ==17)||(booking.getButtonStatus() ==19))
                {
                    if (booking.getViewUrl() != null)
                    {
                        AppUtils.openWebPage(getContext(), booking.getViewUrl());
                    }
                }
                else{
                    // first tap switches the button to the cancel state, the next tap performs the action
                    if (pendingStatus == null) {
                        // Restyles the button as a cancel button. booking.getButtonStatus() itself
                        // is unchanged, so the checks on the second tap still see the original
                        // status.
                        updateButtonState(btnAction, 91, 0);
                        pendingStatus = 91;
                    } else {
                        //cancel or leave waitlist
                        if ((booking.getCategory().equals("group")) && ((booking.getButtonStatus() == 4) || ((booking.getButtonStatus() == 2)))) {
                            cancelBookingAndTrack();
                        } else if (booking.getButtonStatus() == 10) {
                            //complete private class
                            completePrivateClass(booking.getBookingId(), null, null);
                        }
                        // Cleared whether or not an action ran, so the next tap starts the flow
                        // again.
                        pendingStatus = null;
                    }
                }
                break;
        }
    }


    /**
     * Colors are applied in layers: first the sector color, then a Pilates override, then the
     * status switch, which can replace the filter or the whole background drawable. Every call in
     * this file passes btnAction as button, so both names refer to the same view.
     */
    public void updateButtonState(Button button, int buttonStatus, int waitingNumber) {

        if (sector.equals("F"))
        {
            btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.fitness_red), PorterDuff.Mode.SRC_IN);
        }
        else{
            btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.yoga_blue), PorterDuff.Mode.SRC_IN);
        }

        // For Pilates classes the first enabled preference wins: purple, else pure_plus_grey, else
        // fuze_orange when the class is also Fuze. If none is enabled, the sector color stays.
        if (booking.getClassInfo().isPilates()) {
            if (AppPreferences.getInstance().isPilatesEnabled())
            {
                btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.pilates_purple), PorterDuff.Mode.SRC_IN);
            }
            else if (AppPreferences.getInstance().isPurePlusEnabled())
            {
                btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.pure_plus_grey), PorterDuff.Mode.SRC_IN);
            }
            else if (booking.getClassInfo().isFuze() && AppPreferences.getInstance().isFuzeEnabled())
            {
                btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.fuze_orange), PorterDuff.Mode.SRC_IN);
            }
        }

        btnAction.setTextColor(ContextCompat.getColor(getActivity(), R.color.button_status_home_page_text));
        // By their strings, 2 is booked, 4 waitlisted, 7 signed in, 13 stand-by, 10 complete, 11
        // completed, and 17, 19 and 18 are view, replay and preparing. 15 is the live or preparing
        // state, 0 hides the button, and 91 is the local cancel look set by onViewClicked.
        switch (buttonStatus) {
            case 15: {
                loadWatchLiveImage(getActivity(),sector);
                if (sector.equals("F"))
                {
                    btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),R.color.button_status_booked_bg_fitness_default) , PorterDuff.Mode.SRC_IN);
                }
                else{
                    btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),R.color.button_status_booked_bg_default) , PorterDuff.Mode.SRC_IN);
                }

                btnAction.setTextColor(ContextCompat.getColor(getActivity(), R.color.button_status_signed_in_text));
                // Without a join URL the button stays visible with the preparing text. With one,
                // the button is swapped for the watch-live image and its caption.
                if(zoomJoinUrl==null)
                {
                    btnAction.setText(R.string.button_status_preparing);
                }
                else{
                    btnAction.setVisibility(View.GONE);
                    ivWatchLivebtn.setVisibility(View.VISIBLE);
                    tvGifBtnText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                if (booking.getCategory().equals("group")) {
                    btnAction.setText(R.string.button_status_booked);
                }else{
                    btnAction.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                if (booking.getCategory().equals("group")) {
                    // Waitlist position 3 gives the waitlist text followed by "#3"; position 0
                    // shows the text alone.
                    String buttonName = waitingNumber != 0 ? getString(R.string.button_status_in_wait_list) + "#" + waitingNumber : getString(R.string.button_status_in_wait_list);
                    // Replacing the background drawable drops the color filters set above, because
                    // they were applied to the old drawable.
                    btnAction.setBackgroundResource(R.drawable.button_status_in_wailist_bg);
                    btnAction.setTextColor(ContextCompat.getColor(getActivity(), R.color.button_status_in_waitlist_text));
                    btnAction.setText(buttonName);
                }else{
                    btnAction.setVisibility(View.GONE);
                }
                break;
            }
            case 7: {
                btnAction.setText(R.string.button_status_signed_in);
                // Disabled buttons deliver no clicks, so onViewClicked is not reached for status 7
                // or 11.
                btnAction.setEnabled(false);
                break;
            }
            case 13: {
                button.setText(R.string.stand_by);
                break;
            }
            case 10: {
                button.setText(R.string.complete);
                break;
            }
            case 11: {
                button.setEnabled(false);
                button.setText(R.string.completed);
                break;
            }
            case 0: {
                // 0 removes the button from the layout, while the default case keeps its space
                // with INVISIBLE.
                btnAction.setVisibility(View.GONE);
                break;
            }
            case 91: {
                button.setBackgroundResource(R.drawable.button_status_cancel_bg);
                button.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_white_1000));
                button.setText(R.string.button_status_cancel);
                break;
            }
            case 17: {
                btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),R.color.apple_light_grey) , PorterDuff.Mode.SRC_IN);
                button.setText(R.string.button_status_view);
                btnAction.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_8));
                break;
            }
            case 19: {
                btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),R.color.apple_light_grey) , PorterDuff.Mode.SRC_IN);
                button.setText(R.string.button_status_replay);
                btnAction.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_8));
                break;
            }
            case 18: {
                btnAction.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),R.color.apple_light_grey) , PorterDuff.Mode.SRC_IN);
                button.setText(R.string.button_status_preparing);
                btnAction.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_8));
                break;
            }
            default: {
                button.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Cancels a booking.
     *
     * @param bookingId to cancel
     * @param lateCancel 1 once the user has accepted the late-cancel warning, else 0
     */
    final void cancelBooking(final int bookingId, int lateCancel) {
        // Each callback path that runs while the fragment is attached calls hideLoading to match
        // this.
        showLoading();
        CancelBookingRequest request = new CancelBookingRequest();
        request.setBookingId(bookingId);
        request.setLateCancel(lateCancel);

        // The callback keeps the fragment and the booking id, so a late-cancel retry can call back
        // here with the same id.
        ApiClient2.cancelBooking(request, new CancelBookingCallback(BookingHistorySliderFragment.this, bookingId));
    }

    /**
     * Latitude and longitude go straight into the request; the only caller here passes null for
     * both. No loading indicator is shown for this call.
     */
    private void completePrivateClass(int appointmentBookingId, Long latitude, Long longitude) {
        CompletePrivateClassRequest completePrivateClassRequest = new CompletePrivateClassRequest();
        completePrivateClassRequest.setAppointmentBookingId(appointmentBookingId);
        completePrivateClassRequest.setLatitude(latitude);
        completePrivateClassRequest.setLongitude(longitude);

        ApiClient2.completePrivateClass(completePrivateClassRequest, new ApiCallback<CompletePrivateClassResponse>() {

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Skips the UI work when the response arrives after the fragment has left its
                // activity.
                if (getActivity() != null) {
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(CompletePrivateClassResponse completePrivateClassResponse) {
                if (getActivity() != null) {
                    // Only a returned status of 11 is broadcast; any other status leaves the page
                    // as it is.
                    if (completePrivateClassResponse.getData().getButtonStatus() == 11) {
                        BookingStatusEvent bookingStatusEvent = new BookingStatusEvent();
                        bookingStatusEvent.setStatus("complete");

                        EventBus.getDefault().post(bookingStatusEvent);
                    }
                }
            }
        });
    }


    /**
     * Makes the same cropped, rounded Glide load as onCreateView, but picks the red background for
     * sector "F".
     */
    private void loadWatchLiveImage(Context context, String sector) {

        int placeHolder = context.getResources().getIdentifier("ic_default_image", "mipmap", context.getPackageName());
        int error = context.getResources().getIdentifier("ic_default_placeholder", "mipmap", context.getPackageName());

        RequestOptions myOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(20));
        int watch_live_bg= R.raw.watch_live_bg;

        if (sector.equals("F"))
        {
            watch_live_bg= R.raw.watch_live_red_bg;
        }
        Glide.with(context)
                .load(watch_live_bg)
                .centerCrop()
                .apply(myOptions)
                .placeholder(placeHolder)
                .error(error)
                .into(ivWatchLivebtn);
    }


    /**
     * Always sends lateCancel 0 first. A late cancellation is confirmed afterwards through the 416
     * dialog.
     */
    private void cancelBookingAndTrack() {
        cancelBooking(booking.getBookingId(), 0);
        AnalyticsTracker.trackEvent(getActivity(), "MM_Home_LanguageCity");
    }

    /**
     * Static nested class that holds the fragment explicitly. Both callbacks check getActivity()
     * before touching the UI.
     */
    static class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {

        final BookingHistorySliderFragment fragment;
        final int bookingId;

        CancelBookingCallback(BookingHistorySliderFragment fragment, int bookingId) {
            this.fragment = fragment;
            this.bookingId = bookingId;
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            if (fragment.getActivity() != null) {
                fragment.hideLoading();
                // 416: the cancellation is late, ask the user to confirm it
                if(errorResponse != null && errorResponse.getError().getCode() == 416) {
                    // Yes re-sends the same booking with lateCancel 1; No only dismisses. Any
                    // other error goes to ErrorHandler.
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
                if (cancelBookingResponse.getData() != null) {
                    // Success with data lowers the stored booking count by one, removes the
                    // calendar event for this booking id and posts a "cancel" event. Empty data
                    // only hides the loading indicator.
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

        /**
         * The toast appears only when the calendar removal reports success; a failure shows
         * nothing.
         */
        private void showRemovedToast(boolean isRemovedSuccessfully) {
            if (isRemovedSuccessfully) {
                Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
                // A text toast has no view of its own from Android 11 on.
                if (toast.getView() != null) {
                    toast.getView().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
                }
                toast.show();
            }
        }

    }

    /**
     * Yes-button handler for the late-cancel dialog. It reuses the callback's fragment and booking
     * id, so the retry targets the same booking.
     */
    static class LateCancelRetryListener implements DialogInterface.OnClickListener {

        final CancelBookingCallback callback;

        LateCancelRetryListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The retry starts a new request with its own CancelBookingCallback, so a further 416
            // would open the dialog again.
            callback.fragment.cancelBooking(callback.bookingId, 1);
        }
    }
}
