package com.calnevia.international.pure360.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calnevia.international.pure360.listener.ClassActionListener;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.view.cell.ScheduleCell;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScheduleAdapterTest {

    @Test
    public void aBookingTakesTwoTapsAndTheSecondAsksForTheRightAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Gson gson = new Gson();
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
        assertEquals("Confirm", bind(adapter, parent, 0).getBtnBooking().getText().toString());
        assertEquals("Waitlist", bind(adapter, parent, 1).getBtnBooking().getText().toString());
        bind(adapter, parent, 0).getBtnBooking().performClick();

        bind(adapter, parent, 1).getBtnBooking().performClick();
        bind(adapter, parent, 1).getBtnBooking().performClick();
        ScheduleCell third = bind(adapter, parent, 2);
        third.getBtnBooking().performClick();
        assertEquals("Cancel", bind(adapter, parent, 2).getBtnBooking().getText().toString());
        bind(adapter, parent, 2).getBtnBooking().performClick();

        assertEquals(Arrays.asList("book 1 type 1 at 0", "book 2 type 2 at 1", "cancel 77 at 2"), actions);
        adapter.setProcessingClass(null);
        assertEquals("Booked", bind(adapter, parent, 2).getBtnBooking().getText().toString());
    }

    private ScheduleCell bind(ScheduleAdapter adapter, FrameLayout parent, int position) {
        CellHolder<ScheduleCell> holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder.cell;
    }
}
