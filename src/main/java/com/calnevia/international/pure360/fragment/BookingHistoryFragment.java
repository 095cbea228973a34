/*
 * Shows a month calendar with coloured marks on days that have bookings, and under it a list of
 * the bookings on the selected day. A month change fetches that month's booking history into the
 * bookings list. refreshDecorators rebuilds the calendar marks from that list, and
 * showBookingsForDate filters it into the adapter. Row actions from the adapter either cancel a
 * group booking or complete a private class. Cancel results arrive in CancelBookingCallback, which
 * can ask the user to confirm a late cancellation and then resend the request with the late flag
 * set to 1.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.BookingAdapter;
import com.calnevia.international.pure360.animation.AnimationExecutor;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.AdapterListener;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.BookingHistoryRequest;
import com.calnevia.international.pure360.restful.model.request.CancelBookingRequest;
import com.calnevia.international.pure360.restful.model.request.CompletePrivateClassRequest;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.restful.model.response.BookingHistoryResponse;
import com.calnevia.international.pure360.restful.model.response.CompletePrivateClassResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.view.decorator.BackgroundDecorator;
import com.calnevia.international.pure360.view.decorator.EventDecorator;
import com.calnevia.international.pure360.view.decorator.SelectedDayDecorator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import android.widget.Toast;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import android.content.DialogInterface;

public class BookingHistoryFragment extends BaseFragment implements OnDateSelectedListener, OnMonthChangedListener {
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.rvClasses)
    ExpandableStickyListHeadersListView rvClasses;
    @BindView(R.id.cal_to_list_reminder)
    TextView reminder;

    /**
     * Created in setupCalendar and shared by refreshDecorators and onDateSelected, so
     * setupCalendar must run before either of them.
     */
    private SelectedDayDecorator selectionDecorator;

    /**
     * Bookings for the most recently loaded range. Each successful load replaces the whole list,
     * and a successful cancel removes one entry. The calendar marks and the day list are both
     * derived from it.
     */
    ArrayList<ApiBookingHistory> bookings = new ArrayList<>();

    /**
     * Holds only the selected day's bookings, so the positions passed back by its listener index
     * into its own data, not into bookings.
     */
    BookingAdapter bookingAdapter;


    /**
     * Groups bookings by calendar day and adds one EventDecorator per day, carrying up to four
     * colours. Colours start from the sector: "F" gives fitness red and anything else gives yoga
     * blue. Fuze overrides this when Fuze is enabled. Pilates becomes purple when Pilates is
     * enabled, otherwise grey when Pure Plus is enabled, and otherwise keeps the sector colour.
     */
    private void updateEventDecorators() {

        Map<CalendarDay, ArrayList<Integer>> eventMap = new HashMap<>();

        for (ApiBookingHistory booking : bookings) {
            Calendar date = Calendar.getInstance();
            date.setTime(booking.getClassInfo().getStartDateTime());
            CalendarDay day;
            day = CalendarDay.from(date);
            int color;

            if (booking.getSector().equals("F")) {
                color = getResources().getColor(R.color.fitness_red);
            } else {
                color = getResources().getColor(R.color.yoga_blue);
            }

            if (booking.getClassInfo().isFuze() && AppPreferences.getInstance().isFuzeEnabled()) {
                color = getResources().getColor(R.color.fuze_orange);
            } else if (booking.getClassInfo().isPilates()) {
                if (AppPreferences.getInstance().isPilatesEnabled()) {
                    color = getResources().getColor(R.color.pilates_purple);
                } else if (AppPreferences.getInstance().isPurePlusEnabled()) {
                    color = getResources().getColor(R.color.pure_plus_grey);
                }
            }

            // The first booking on a day creates a one-element list; later bookings append to it.
            // For example, six bookings on one day leave four colours, and the fifth and sixth are
            // dropped.
            if (eventMap.get(day) != null) {
                // keep at most four colours per day
                if (eventMap.get(day).size() < 4) {
                    ArrayList<Integer> colorNums = eventMap.get(day);
                    colorNums.add(color);
                    eventMap.put(day, colorNums);
                }
            } else {
                final int dayColor = color;
                eventMap.put(day, new ArrayList<Integer>() {{
                    add(dayColor);
                }});
            }

        }

        // Each day gets its own decorator with a one-day list, so every day keeps its own colour
        // set.
        for (Map.Entry<CalendarDay, ArrayList<Integer>> entry : eventMap.entrySet()) {
            ArrayList<CalendarDay> calendarDate = new ArrayList<CalendarDay>() {{
                add(entry.getKey());
            }};
            calendarView.addDecorator(new EventDecorator(entry.getValue(), calendarDate));
        }

    }

    /**
     * Also reached from LateCancelConfirmListener with lateCancel 1. The callback keeps bookingId
     * and position so that it can resend the request or remove the row afterwards.
     */
    final void cancelBooking(int bookingId, int lateCancel, int position) {
        showLoading();
        CancelBookingRequest request = new CancelBookingRequest();
        request.setBookingId(bookingId);
        request.setLateCancel(lateCancel);
        ApiClient2.cancelBooking(request, new CancelBookingCallback(this, lateCancel, position, bookingId));
    }

    /**
     * The coordinates come in as null from the adapter listener. On success, only the button
     * status of the row at position changes; the row itself stays.
     */
    private void completePrivateClass(final int bookingId, Long latitude, Long longitude, final int position) {
        CompletePrivateClassRequest request = new CompletePrivateClassRequest();
        request.setAppointmentBookingId(bookingId);
        request.setLatitude(latitude);
        request.setLongitude(longitude);

        ApiClient2.completePrivateClass(request, new ApiCallback<CompletePrivateClassResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            // Clearing the selected item and notifying makes the row redraw with the status the
            // server returned.
            @Override
            public void onSuccess(CompletePrivateClassResponse result) {
                if (getActivity() != null) {
                    bookingAdapter.setSelectedItem(null);
                    bookingAdapter.getData().get(position).setButtonStatus(result.getData().getButtonStatus());
                    bookingAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Asks for every booking type between the two date strings, with arrival data, newest first.
     */
    private void loadBookingHistory(String startDate, String endDate) {
        showLoading();
        BookingHistoryRequest request = new BookingHistoryRequest();
        request.setType("all");
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setIncludeArrival(1);
        request.setOrderBy("desc");
        ApiClient2.getBookingHistory(request, new ApiCallback<BookingHistoryResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            // Loading is hidden before the activity check so that it clears even if the fragment
            // has left its activity. The fetched list then drives both the calendar marks and the
            // day list.
            @Override
            public void onSuccess(BookingHistoryResponse result) {
                hideLoading();
                if (getActivity() != null && result.getData() != null) {
                    bookings = result.getData().getBookings();

                    refreshDecorators();

                    showBookingsForDate(calendarView.getSelectedDate().getDate());
                }
            }
        });
    }


    public static BookingHistoryFragment newInstance() {
        BookingHistoryFragment _instance = new BookingHistoryFragment();
        return _instance;
    }

    /**
     * Removes every decorator and then adds back the background and selection decorators before
     * the event ones. Without that step, marks from bookings that were cancelled or are no longer
     * loaded would stay on the calendar. invalidateDecorators makes the calendar redraw.
     */
    final void refreshDecorators() {
        calendarView.removeDecorators();
        calendarView.addDecorators(new BackgroundDecorator(getActivity()), selectionDecorator);
        updateEventDecorators();

        calendarView.invalidateDecorators();
    }

    /**
     * Sets up arrows, tile size, listeners, today's selection, colours, the localised title and
     * weekday labels, and the date limits.
     */
    private void setupCalendar() {

        selectionDecorator = new SelectedDayDecorator(getActivity());

        calendarView.setLeftArrowMask(getResources().getDrawable(R.mipmap.ic_back));
        calendarView.setRightArrowMask(getResources().getDrawable(R.mipmap.ic_next));

        calendarView.setTileHeightDp(30);

        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);

        calendarView.setSelectedDate(Calendar.getInstance().getTime());

        calendarView.setSelectionColor(getResources().getColor(R.color.md_grey_700));

        // month label
        calendarView.setTitleFormatter(new TitleFormatter() {
            // The month is shifted by one, so index 0 shows as 1. In English the title reads year,
            // then "-", then month. Other languages append year and month characters after each
            // number instead.
            @Override
            public CharSequence format(CalendarDay day) {
                StringBuffer stringBuffer = new StringBuffer();
                int year = day.getYear();
                int month = day.getMonth() + 1;

                if(AppPreferences.getInstance().getLanguage().equals("en")) { // English
                    stringBuffer.append(year);
                    stringBuffer.append("-");
                    stringBuffer.append(month);
                }else{
                    stringBuffer.append(year);
                    stringBuffer.append("年");
                    stringBuffer.append(month);
                    stringBuffer.append("月");
                }

                return stringBuffer;
            }
        });

        // Weekday labels depend on the stored language code: "en", "zh-hk", or anything else.
        if(AppPreferences.getInstance().getLanguage().equals("en")){ // EN
            calendarView.setWeekDayLabels(new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"});
        }else if(AppPreferences.getInstance().getLanguage().equals("zh-hk")){//ZH
            calendarView.setWeekDayLabels(new String[]{"週日", "週一", "週二", "週三", "週四", "週五", "週六"});

        }else{ // zh
            calendarView.setWeekDayLabels(new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"});
        }

        // Month 00 and day 01 set the first day of January of the previous year. Month 11 and day
        // 31 below set the last day of December of the next year. The result is a range of three
        // calendar years around the current one, and the time of day stays at the current time.
        Calendar minDay = Calendar.getInstance();
        minDay.add(Calendar.YEAR, -1);
        minDay.set(minDay.get(Calendar.YEAR), 00, 01);

        Calendar maxDay = Calendar.getInstance();
        maxDay.add(Calendar.YEAR, 1);
        maxDay.set(maxDay.get(Calendar.YEAR), 11, 31);

        calendarView.state().edit()
                .setMinimumDate(minDay.getTime())
                .setMaximumDate(maxDay.getTime())
                .commit();
    }

    /**
     * Keeps the bookings whose start-date string equals the selected date formatted with
     * DATE_FORMAT. Because this is a plain string comparison, both sides must use the same format.
     */
    private void showBookingsForDate(Date date) {
        String selectionDate = DateUtils.formatDate(date, DateUtils.DATE_FORMAT);

        ArrayList<ApiBookingHistory> bookingsForDate = new ArrayList<>();
        for (ApiBookingHistory booking : bookings) {
            if (booking.getClassInfo().getStartDate().equals(selectionDate)) {
                bookingsForDate.add(booking);
            }
        }

        bookingAdapter.setData(bookingsForDate);
    }

    /**
     * Turns the list_view text inside calendar_to_list into a blue link that sends a local
     * "calendar_to_list" broadcast when tapped. The link text must appear inside the full text for
     * the span indices to be valid.
     */
    private void setupReminder() {
        String listLink = getString(R.string.list_view);
        String fullText = getString(R.string.calendar_to_list);
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(fullText);

        ClickableSpan listViewLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent("calendar_to_list");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
            }
        };
        int linkStartIndex = fullText.indexOf(listLink);
        ssBuilder.setSpan(listViewLink, linkStartIndex, linkStartIndex + listLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcsBlue = new ForegroundColorSpan(getResources().getColor(R.color.yoga_blue));
        ssBuilder.setSpan(fcsBlue, linkStartIndex, linkStartIndex + listLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        reminder.setText(ssBuilder);
        // Without LinkMovementMethod, the ClickableSpan would draw but not receive taps.
        reminder.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * setupCalendar runs before the adapter is created, and the adapter starts empty until the
     * first history load fills it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_history, container, false);
        ButterKnife.bind(this, view);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Book_MyBookings_CalendarView");

        setHasOptionsMenu(true);

        setupCalendar();

        rvClasses.setAnimExecutor(new AnimationExecutor());
        bookingAdapter = new BookingAdapter((AppCompatActivity) requireActivity(), new ArrayList<ApiBookingHistory>(), 1, "calendarView");
        rvClasses.setAdapter(bookingAdapter);

        bookingAdapter.setAdapterListener(new AdapterListener() {
            // Cancel is only acted on for group bookings, and other booking types are ignored.
            // Complete sends no coordinates.
            @Override
            public void onAction(int bookingId, int lateCancel, int position, String bookingType, String action) {
                if (action.equals("cancel")) {
                    if (bookingType.equals("group")) {
                        cancelBooking(bookingId, lateCancel, position);
                    }
                } else if (action.equals("complete")) {
                    completePrivateClass(bookingId, null, null, position);

                }
            }
        });

        rvClasses.setAdapter(bookingAdapter);
        rvClasses.setDivider(null);


        setupReminder();

        return view;
    }

    /**
     * Moves the highlight to the tapped day, redraws the decorators and refills the list for that
     * day.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        selectionDecorator.setDate(date.getDate());

        updateEventDecorators();
        widget.invalidateDecorators();

        showBookingsForDate(date.getDate());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Fetches from the given date to one month later, so the request spans the newly shown month.
     * Today is selected first if there is no selection, because the load's success handler reads
     * the selected date.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

        Date startDate = date.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.MONTH, 1);
        Date endDate = calendar.getTime();

        String startDateString = DateUtils.formatDate(startDate);
        String endDateString = DateUtils.formatDate(endDate);

        // fall back to today when nothing is selected
        if (calendarView.getSelectedDate() == null) {
            calendarView.setSelectedDate(Calendar.getInstance());
        }

        loadBookingHistory(startDateString, endDateString);
    }

    /**
     * A static nested class that holds the fragment explicitly. Its fields are reused by the two
     * dialog listeners to resend or abandon a cancel.
     */
    static class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {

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
         * Only shows the toast when the device calendar entry was actually removed.
         */
        private void showRemovedToast(boolean deleted) {
            if (deleted) {
                Toast toast = Toast.makeText(fragment.getActivity(), "Removed", Toast.LENGTH_LONG);
                // A text toast has no view of its own from Android 11 on.
                if (toast.getView() != null) {
                    toast.getView().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
                }
                toast.show();
            }
        }

        /**
         * Code 416 asks the user to confirm a late cancellation. Yes resends the cancel with the
         * late flag set to 1, and No clears the row selection. Any other error clears the
         * selection and is handed to ErrorHandler.
         */
        @Override
        public void onError(ErrorResponse error) {
            fragment.hideLoading();
            if (fragment.getActivity() != null) {
                // 416: late cancellation needs confirmation
                if (error.getError().getCode() == 416) {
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

        /**
         * On success, the stored booking count is reduced by one and the row at position is
         * removed from the adapter. The matching booking is removed from bookings, the marks are
         * rebuilt, and then the device calendar entry is removed.
         */
        @Override
        public void onSuccess(CancelBookingResponse result) {
            fragment.hideLoading();
            if (fragment.getActivity() != null && result.getData() != null) {
                if(lateCancel==1){
                    result.getData().getTotalLateCancels();
                }

                AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);
                fragment.bookingAdapter.setSelectedItem(null);
                fragment.bookingAdapter.getData().remove(position);
                fragment.bookingAdapter.notifyDataSetChanged();

                // break is required, because removing from the list during a for-each and then
                // continuing would throw ConcurrentModificationException. Only the first booking
                // with this id is removed.
                for (ApiBookingHistory booking : fragment.bookings) {
                    if (booking.getBookingId() == bookingId) {
                        fragment.bookings.remove(booking);
                        break;
                    }
                }

                fragment.refreshDecorators();
                AppUtils.removeCalendarEvent(fragment.getActivity(), bookingId, isDelete -> {
                    showRemovedToast(isDelete);
                });
            }
        }


    }

    /**
     * Resends the same cancel with late cancel set to 1, using the booking id and row position
     * stored in the callback.
     */
    static class LateCancelConfirmListener implements DialogInterface.OnClickListener {

        final CancelBookingCallback callback;

        LateCancelConfirmListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.cancelBooking(callback.bookingId, 1, callback.position);
        }
    }

    /**
     * Drops the row selection so the row redraws unselected, then closes the dialog.
     */
    static class LateCancelDismissListener implements DialogInterface.OnClickListener {

        final CancelBookingCallback callback;

        LateCancelDismissListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.bookingAdapter.setSelectedItem(null);
            callback.fragment.bookingAdapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }
}
