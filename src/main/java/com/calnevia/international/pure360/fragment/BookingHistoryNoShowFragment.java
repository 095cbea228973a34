/*
 * Lists the user's penalty bookings (request type "penalty") from the last 30 days in a
 * sticky-header list. onCreateView sets up the adapter and calls loadLastMonth, which formats the
 * start date and passes it to loadPenaltyBookings. The server's list goes to the adapter as-is,
 * with no grouping, and no row actions are wired.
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
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.BookingHistoryRequest;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.restful.model.response.BookingHistoryResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class BookingHistoryNoShowFragment extends BaseFragment {

    @BindView(R.id.rvClasses)
    ExpandableStickyListHeadersListView rvClasses;

    private BookingAdapter adapter;

    ArrayList<ApiBookingHistory> bookings = new ArrayList<>();

    public static BookingHistoryNoShowFragment newInstance() {
        return new BookingHistoryNoShowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_history_no_show, container, false);
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Profile_NoShowLateCanels");

        rvClasses.setAnimExecutor(new AnimationExecutor());
        adapter = new BookingAdapter((AppCompatActivity) requireActivity(), new ArrayList<>(), 1, "noShow");
        rvClasses.setAdapter(adapter);
        rvClasses.setDivider(null);

        loadLastMonth();

        return view;
    }

    /**
     * Takes start and end strings already formatted with DateUtils.DATE_FORMAT and asks for newest
     * first. Loading is shown until one of the callbacks hides it, provided the fragment is still
     * attached.
     */
    private void loadPenaltyBookings(String start, String end) {

        showLoading();

        BookingHistoryRequest bookingHistoryRequest = new BookingHistoryRequest();

        bookingHistoryRequest.setType("penalty");
        bookingHistoryRequest.setStartDate(start);
        bookingHistoryRequest.setEndDate(end);
        bookingHistoryRequest.setOrderBy("desc");

        ApiClient2.getBookingHistory(bookingHistoryRequest, new ApiCallback<BookingHistoryResponse>() {

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(BookingHistoryResponse response) {
                if (getActivity() != null) {
                    if (response.getData() != null) {
                        // Rows keep the server's order; nothing is sorted or grouped here.
                        bookings = response.getData().getBookings();
                        adapter.setData(bookings);
                    }
                    hideLoading();
                }
            }
        });
    }

    /**
     * Starts 30 days before now, so a call on 31 March gives 1 March.
     */
    private void loadLastMonth() {

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);

        Date newDate = cal.getTime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtils.DATE_FORMAT);

        // The end date is passed as null, leaving the request's end date null.
        loadPenaltyBookings(simpleDateFormat.format(newDate), null);
    }
}
