/*
 * Shows the user's bookings in a sticky-header list with an upcoming section and a past section,
 * and lets rows be cancelled or marked complete. onCreateView binds the list, builds the adapter
 * and its action listener, then calls loadBookingHistory, which fetches a date window, sorts it
 * newest first and hands it to groupBookings to build the flat list the adapter shows. Cancels run
 * through CancelBookingCallback. If the server answers with code 416, a dialog asks the user to
 * confirm a late cancel, and confirming re-sends the request with the late-cancel flag set to 1. A
 * successful cancel edits both the adapter's list, by position, and the bookings field, by booking
 * id.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.BookingAdapter;
import com.calnevia.international.pure360.animation.AnimationExecutor;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.restful.model.response.CancelBookingResponse;
import java.util.Iterator;
import android.content.DialogInterface;

public class BookingHistoryListFragment extends BaseFragment {

    @BindView(R.id.rvClasses)
    ExpandableStickyListHeadersListView rvClasses;

    BookingAdapter adapter;

    /**
     * Server list sorted by start time descending; replaced on every load and trimmed by id when a
     * cancel succeeds, while the adapter holds the separate grouped list.
     */
    ArrayList<ApiBookingHistory> bookings = new ArrayList<>();

    public static BookingHistoryListFragment newInstance() {
        return new BookingHistoryListFragment();
    }

    /**
     * Builds the request window from the first day three months back to the last day of next
     * month. For example, on 15 March the window runs from 1 December to 30 April. Results arrive
     * asynchronously, so loading stays shown until one of the callbacks hides it.
     */
    private void loadBookingHistory() {

        Date today = new Date();
        Date start = null;
        Date end = null;

        Calendar cal = Calendar.getInstance();
        cal.setTime(today);

        // Get next month
        cal.add(Calendar.MONTH, 1);
        // Sets the day to the last day of that month.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        end = cal.getTime();

        // Get back 3 months
        cal.setTime(today);
        cal.add(Calendar.MONTH, -3);
        // getMinimum of DAY_OF_MONTH is 1, so the start is the first of the month; clamping from
        // adding months does not matter here.
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));

        start = cal.getTime();

        showLoading();

        BookingHistoryRequest bookingHistoryRequest = new BookingHistoryRequest();

        bookingHistoryRequest.setType("all");
        bookingHistoryRequest.setStartDate(DateUtils.formatDate(start, DateUtils.DATE_FORMAT));
        bookingHistoryRequest.setEndDate(DateUtils.formatDate(end, DateUtils.DATE_FORMAT));
        bookingHistoryRequest.setIncludeArrival(1);
        bookingHistoryRequest.setOrderBy("desc");

        ApiClient2.getBookingHistory(bookingHistoryRequest, new ApiCallback<BookingHistoryResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // A null activity means the fragment is detached by the time the response arrives,
                // so no UI or error dialog is touched.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(BookingHistoryResponse response) {
                if (getActivity() != null) {
                    if (response.getData() != null) {
                        bookings = response.getData().getBookings();

                        // Sorts by class start time, latest first, with bookings that have no
                        // start time placed last. For example, lhs at 10:00 and rhs at 09:00 gives
                        // rightTime.compareTo(leftTime) < 0, so the 10:00 booking comes first.
                        Collections.sort(bookings, new Comparator<ApiBookingHistory>() {
                            @Override
                            public int compare(ApiBookingHistory lhs, ApiBookingHistory rhs) {
                                Date leftTime = lhs.getClassInfo().getStartDateTime();
                                Date rightTime = rhs.getClassInfo().getStartDateTime();
                                if (leftTime == null || rightTime == null) {
                                    // Both null counts as equal; only lhs null returns 1, which
                                    // pushes lhs after rhs.
                                    return leftTime == rightTime ? 0 : (leftTime == null ? 1 : -1);
                                }
                                return rightTime.compareTo(leftTime);
                            }
                        });

                        groupBookings();
                    }
                    hideLoading();
                }
            }
        });
    }

    /**
     * Splits bookings at the current moment. Only a start time strictly in the future counts as
     * upcoming, and a null start time goes to past. The result is [upcoming header, upcoming
     * soonest first, history header, past newest first]. Header rows are bare ApiBookingHistory
     * objects with only a category set. Adapter positions, and the positions passed back through
     * AdapterListener, index this combined list, headers included.
     */
    private void groupBookings() {

        ArrayList<ApiBookingHistory> groupedBookings = new ArrayList<>();

        ArrayList<ApiBookingHistory> upcomingBookings = new ArrayList<>();
        ArrayList<ApiBookingHistory> pastBookings = new ArrayList<>();

        for (ApiBookingHistory booking : bookings) {
            Date bookingDate = booking.getClassInfo().getStartDateTime();
            if (bookingDate != null && bookingDate.compareTo(new Date()) > 0) {
                upcomingBookings.add(booking);
            } else {
                pastBookings.add(booking);
            }
        }

        ApiBookingHistory upcoming = new ApiBookingHistory();
        // getActivity() is dereferenced here, so this must only run while attached; its only
        // caller sits inside the attached check in onSuccess.
        upcoming.setCategory(getActivity().getString(R.string.upcoming_bookings));
        groupedBookings.add(upcoming);

        // The input is sorted latest first, so reversing puts the nearest upcoming class at the
        // top, while past bookings keep the newest-first order.
        Collections.reverse(upcomingBookings);
        groupedBookings.addAll(upcomingBookings);

        ApiBookingHistory history = new ApiBookingHistory();
        history.setCategory(getActivity().getString(R.string.view_history));
        groupedBookings.add(history);

        groupedBookings.addAll(pastBookings);

        adapter.setData(groupedBookings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_history_list, container, false);
        ButterKnife.bind(this, view);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Book_MyBookings_CalendarView");
        setHasOptionsMenu(true);

        rvClasses.setAnimExecutor(new AnimationExecutor());
        adapter = new BookingAdapter((AppCompatActivity) requireActivity(), new ArrayList<>(), 1, "listView");
        rvClasses.setAdapter(adapter);
        // Only cancel actions with type "group" are acted on, and extra is passed on as the
        // late-cancel flag. Complete actions are sent with no coordinates.
        adapter.setAdapterListener(new AdapterListener() {
            @Override
            public void onAction(int id, int extra, int position, String type, String action) {
                if (action.equals("cancel")) {
                    // Cancel booking
                    if (type.equals("group")) {
                        cancelBooking(id, extra, position);
                    }
                } else if (action.equals("complete")) {
                    // Complete booking
                    completePrivateClass(id, null, null, position);
                }
            }
        });
        rvClasses.setAdapter(adapter);
        rvClasses.setDivider(null);

        // The fetch is started from onCreateView, so every time the view is recreated the data
        // reloads.
        loadBookingHistory();

        return view;
    }

    /**
     * Package-private rather than private, so the nested static listeners can re-issue a cancel.
     * The callback carries position and bookingId so that a late-cancel retry can reuse them.
     */
    final void cancelBooking(int bookingId, int lateCancel, int position) {

        showLoading();

        CancelBookingRequest cancelBookingRequest = new CancelBookingRequest();
        cancelBookingRequest.setBookingId(bookingId);
        cancelBookingRequest.setLateCancel(lateCancel);

        ApiClient2.cancelBooking(cancelBookingRequest, new CancelBookingCallback(this, lateCancel, position, bookingId));
    }

    /**
     * No loading indicator is shown here. On success the row at position in the adapter's data is
     * updated in place, so position must still index the same row when the response arrives.
     */
    private void completePrivateClass(int id, Long latitude, Long longitude, final int position) {

        CompletePrivateClassRequest completePrivateClassRequest = new CompletePrivateClassRequest();

        completePrivateClassRequest.setAppointmentBookingId(id);
        completePrivateClassRequest.setLatitude(latitude);
        completePrivateClassRequest.setLongitude(longitude);

        ApiClient2.completePrivateClass(completePrivateClassRequest, new ApiCallback<CompletePrivateClassResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(CompletePrivateClassResponse response) {
                if (getActivity() != null) {
                    adapter.setSelectedItem(null);
                    ((ApiBookingHistory) adapter.getData().get(position)).setButtonStatus(response.getData().getButtonStatus());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Static callback that holds an explicit fragment reference instead of an implicit outer one.
     * It also carries the cancel's arguments so the dialog listeners can repeat the request.
     */
    static class CancelBookingCallback implements ApiCallback<CancelBookingResponse> {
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
                // 416 triggers the late-cancel confirmation instead of an error. The return skips
                // the generic handling below, so the row stays selected until the user answers.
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
                // Any other error clears the selection before ErrorHandler reports it.
                fragment.adapter.setSelectedItem(null);
                fragment.adapter.notifyDataSetChanged();
                fragment.hideLoading();
                ErrorHandler.handleError(error, fragment.getActivity());
            }
        }

        @Override
        public void onSuccess(CancelBookingResponse response) {
            if (fragment.getActivity() != null) {
                // With no data in the response, nothing is removed and only the loading indicator
                // is hidden.
                if (response.getData() != null) {
                    if (lateCancel == 1) {
                        response.getData().getTotalLateCancels();
                    }
                    // The stored booking count drops by one for each successful cancel.
                    AppPreferences.getInstance().setBookingCount(AppPreferences.getInstance().getBookingCount() - 1);
                    fragment.adapter.setSelectedItem(null);
                    // Removes the row at the remembered position from the adapter's grouped list.
                    // Header rows stay even if their section becomes empty.
                    fragment.adapter.getData().remove(position);
                    fragment.adapter.notifyDataSetChanged();
                    // Removes the first booking with a matching id from the sorted list. The loop
                    // breaks straight after removing through the list itself, so the iterator is
                    // never advanced after the change, which would throw
                    // ConcurrentModificationException.
                    Iterator<ApiBookingHistory> iterator = fragment.bookings.iterator();
                    while (iterator.hasNext()) {
                        ApiBookingHistory booking = iterator.next();
                        if (booking.getBookingId() == bookingId) {
                            fragment.bookings.remove(booking);
                            break;
                        }
                    }
                }
                fragment.hideLoading();
            }
        }
    }

    /**
     * "Yes" in the late-cancel dialog: repeats the cancel with the same id and position and
     * lateCancel set to 1.
     */
    static class LateCancelConfirmListener implements DialogInterface.OnClickListener {
        final CancelBookingCallback callback;

        LateCancelConfirmListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            callback.fragment.cancelBooking(callback.bookingId, 1, callback.position);
        }
    }

    /**
     * "No" in the late-cancel dialog: leaves the booking in place, clears the adapter's selection
     * and closes the dialog.
     */
    static class CancelDismissListener implements DialogInterface.OnClickListener {
        final CancelBookingCallback callback;

        CancelDismissListener(CancelBookingCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            callback.fragment.adapter.setSelectedItem(null);
            callback.fragment.adapter.notifyDataSetChanged();
            dialogInterface.dismiss();
        }
    }
}
