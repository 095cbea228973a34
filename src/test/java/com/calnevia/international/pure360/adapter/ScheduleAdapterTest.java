/*
 * Builds schedule, studio and booking adapters over classes and bookings parsed from JSON with
 * Gson, binds their cells directly, and checks date headers, header ids, item view types and the
 * two-tap booking buttons. A tap is replayed by clicking a freshly bound cell each time, so the
 * second tap sees the state that the first one left in the adapter. Listener calls are collected
 * as strings and compared in order at the end, which shows both which taps fire and which are held
 * back.
 */
package com.calnevia.international.pure360.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.ClassActionListener;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.GetLocationDetailResponse;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.view.cell.ScheduleCell;
import com.calnevia.international.pure360.view.cell.ScheduleHeaderCell;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The schedule and booking lists: date headers and groups, item types, and the two taps that
 * cancel or complete a booking.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAdapterTest {
    private AppCompatActivity activity;
    private FrameLayout parent;
    /**
     * Collects BookingAdapter's listener calls; the class-booking test keeps its own list.
     */
    private final List<String> actions = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so it is in place when the activity is created and its
        // cells are inflated.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        parent = new FrameLayout(activity);
    }

    private static ApiClass apiClass(int id, String date, int buttonStatus) {
        // Only id, date and button status vary: booking_id is id times 10, and every class is a
        // Hatha class at 07:00 in sector Y.
        return new Gson().fromJson("{\"id\":" + id + ",\"start_date\":\"" + date + "\",\"start_time\":\"07:00\",\"button_status\":"
                + buttonStatus + ",\"booking_id\":" + (id * 10) + ",\"sector\":\"Y\",\"class_type\":{\"id\":5,\"name\":\"Hatha\"}}", ApiClass.class);
    }

    private ScheduleCell bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // A holder whose view is not a ScheduleCell, such as a header or detail row, fails this
        // cast.
        return (ScheduleCell) holder.itemView;
    }

    @Test
    public void eachDayOfAScheduleOpensWithItsDateHeader() {
        ScheduleAdapter adapter = new ScheduleAdapter(activity, new ArrayList<>(Arrays.asList(
                apiClass(1, "2030-01-07", 1), apiClass(2, "2030-01-07", 1), apiClass(3, "2030-01-08", 1))), true);
        // Two classes on the first day and one on the next: positions 0 and 2 open a day and show
        // the header, and position 1 hides it.
        assertEquals(View.VISIBLE, bind(adapter, 0).getTvDateHeader().getVisibility());
        assertEquals(View.GONE, bind(adapter, 1).getTvDateHeader().getVisibility());
        assertEquals(View.VISIBLE, bind(adapter, 2).getTvDateHeader().getVisibility());

        ClassListAdapter list = new ClassListAdapter(activity, new ArrayList<>(adapter.getClassList()));
        // Over the same classes, ClassListAdapter gives equal header ids within a day and a larger
        // one for the next day.
        assertEquals(list.getHeaderId(0), list.getHeaderId(1));
        assertTrue(list.getHeaderId(2) > list.getHeaderId(1));
        ScheduleHeaderCell header = (ScheduleHeaderCell) list.getHeaderView(2, null, parent);
        // The header for position 2 shows the second day as DateUtils formats it.
        assertEquals(DateUtils.formatDate(activity, "2030-01-08"), header.getTvHeader().getText().toString());
    }

    @Test
    public void aStudioPageIsItsDetailCardThenItsClasses() {
        LocationDetailAdapter adapter = new LocationDetailAdapter(activity, true, null, view -> { });
        // The detail response comes first, then a class; the kind of each item picks its view
        // type.
        adapter.setItems(new ArrayList<>(Arrays.asList(new GetLocationDetailResponse(), apiClass(1, "2030-01-07", 1))));
        assertEquals(LocationDetailAdapter.TYPE_DETAIL, adapter.getItemViewType(0));
        assertEquals(LocationDetailAdapter.TYPE_CLASS, adapter.getItemViewType(1));
        // The class under the card is the first of its day.
        assertEquals(View.VISIBLE, bind(adapter, 1).getTvDateHeader().getVisibility());
    }

    private static ApiBookingHistory booking(int id, int buttonStatus) {
        return new Gson().fromJson("{\"booking_id\":" + id + ",\"button_status\":" + buttonStatus + ",\"category\":\"group\",\"sector\":\"Y\","
                + "\"class\":{\"start_date\":\"2030-01-07\",\"class_type\":{\"id\":5,\"name\":\"Hatha\"}}}", ApiBookingHistory.class);
    }

    private static ApiBookingHistory header(String label) {
        ApiBookingHistory header = new ApiBookingHistory();
        header.setCategory(label);
        return header;
    }

    @Test
    public void myBookingsGroupUnderTheirHeaderRowsAndActOnTheSecondTap() {
        // Data is set afterwards with setData; a header row is an ApiBookingHistory that holds
        // only a category.
        BookingAdapter adapter = new BookingAdapter(activity, new ArrayList<>(), 1, "listView");
        adapter.setData(new ArrayList<>(Arrays.asList(header("Upcoming"), booking(7, 2), booking(8, 10), header("History"), booking(9, 11))));
        adapter.setAdapterListener((id, extra, position, type, action) -> actions.add(action + " " + id + " " + type + " at " + position));
        assertEquals(BookingAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(BookingAdapter.TYPE_BOOKING, adapter.getItemViewType(1));
        // A booking's header id is the position of the header row above it: 0 for the booking at
        // 2, and 3 for the one at 4.
        assertEquals(0, adapter.getHeaderId(2));
        assertEquals(3, adapter.getHeaderId(4));
        assertEquals("History", ((ScheduleHeaderCell) adapter.getHeaderView(4, null, parent)).getTvHeader().getText().toString());

        ((ScheduleCell) adapter.getView(1, null, parent)).getBtnBooking().performClick();
        ScheduleCell booked = (ScheduleCell) adapter.getView(1, null, parent);
        // The first tap relabels booking 7's button as the cancel prompt without calling the
        // listener.
        assertEquals(activity.getString(R.string.button_status_cancel), booked.getBtnBooking().getText().toString());
        booked.getBtnBooking().performClick();
        ((ScheduleCell) adapter.getView(2, null, parent)).getBtnBooking().performClick();
        ((ScheduleCell) adapter.getView(2, null, parent)).getBtnBooking().performClick();
        // Only second taps report: cancel for booking 7 (status 2) and complete for booking 8
        // (status 10), each with the category and position; the History booking is never tapped.
        assertEquals(Arrays.asList("cancel 7 group at 1", "complete 8 group at 2"), actions);

        BookingAdapter calendar = new BookingAdapter(activity, new ArrayList<>(Arrays.asList(booking(7, 2))), 1, "calendarView");
        // In calendar view the header id is the class start time in milliseconds, not a row
        // position.
        assertEquals(calendar.getData().get(0).getClassInfo().getStartDateInMilliSeconds(), calendar.getHeaderId(0));
    }


    @Test
    public void aBookingTakesTwoTapsAndTheSecondAsksForTheRightAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Gson gson = new Gson();
        // Status 1 is open, 3 full and 2 booked, as the button labels below show.
        ApiClass open = gson.fromJson("{\"id\":1,\"start_date\":\"2030-01-02\",\"button_status\":1}", ApiClass.class);
        ApiClass full = gson.fromJson("{\"id\":2,\"start_date\":\"2030-01-02\",\"button_status\":3}", ApiClass.class);
        ApiClass booked = gson.fromJson("{\"id\":3,\"start_date\":\"2030-01-03\",\"button_status\":2,\"booking_id\":77}", ApiClass.class);
        ScheduleAdapter adapter = new ScheduleAdapter(activity, new ArrayList<>(Arrays.asList(open, full, booked)), true);
        List<String> actions = new ArrayList<>();
        adapter.setClassActionListener(new ClassActionListener() {
            @Override
            public void onBookClass(ApiClass apiClass, int bookType, int position) {
                actions.add("book " + apiClass.getId() + " type " + bookType + " at " + position);
            }

            @Override
            public void onCancelBooking(int bookingId, int lateCancel, int position) {
                actions.add("cancel " + bookingId + " at " + position);
            }
        });
        FrameLayout parent = new FrameLayout(activity);

        ScheduleCell first = bind(adapter, parent, 0);
        first.getBtnBooking().performClick();
        // The first tap marks class 0 as processing and relabels it Confirm; only the second tap
        // reports the booking.
        assertEquals("Confirm", bind(adapter, parent, 0).getBtnBooking().getText().toString());
        // Class 1 still reads Waitlist while class 0 is pending.
        assertEquals("Waitlist", bind(adapter, parent, 1).getBtnBooking().getText().toString());
        bind(adapter, parent, 0).getBtnBooking().performClick();

        // Two taps on the full class book it with type 2; the open class was booked with type 1.
        bind(adapter, parent, 1).getBtnBooking().performClick();
        bind(adapter, parent, 1).getBtnBooking().performClick();
        ScheduleCell third = bind(adapter, parent, 2);
        // The booked class asks to cancel on its first tap and cancels with booking_id 77 on the
        // second.
        third.getBtnBooking().performClick();
        assertEquals("Cancel", bind(adapter, parent, 2).getBtnBooking().getText().toString());
        bind(adapter, parent, 2).getBtnBooking().performClick();

        assertEquals(Arrays.asList("book 1 type 1 at 0", "book 2 type 2 at 1", "cancel 77 at 2"), actions);
        // Clearing the processing class brings back the booked label.
        adapter.setProcessingClass(null);
        assertEquals("Booked", bind(adapter, parent, 2).getBtnBooking().getText().toString());
    }

    private ScheduleCell bind(ScheduleAdapter adapter, FrameLayout parent, int position) {
        // View type 0 is asked for at every position, since every item here is a class shown as a
        // ScheduleCell.
        CellHolder<ScheduleCell> holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder.cell;
    }
}
