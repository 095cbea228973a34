/*
 * Checks how ScheduleCell.updateButtonColors turns a booking state code and a waitlist number into
 * the booking button's text, enabled flag and visibility, then how a link set with setZoomLink
 * swaps the button for the watch-live icon. One cell and one button serve every row of the table,
 * so each row also shows that the previous state leaves nothing behind.
 */
package com.calnevia.international.pure360.view.cell;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleCellTest {

    @Test
    public void theBookingButtonShowsEachBookingState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleCell cell = new ScheduleCell(activity, false);
        Button button = cell.getBtnBooking();
        // state, waitlist number, text shown, enabled, visibility
        Object[][] states = {
                {1, 0, "Book", true, View.VISIBLE},
                {2, 0, "Booked", true, View.VISIBLE},
                {3, 0, "Waitlist", true, View.VISIBLE},
                {4, 3, "In waitlist#3", true, View.VISIBLE},
                {4, 0, "In waitlist", true, View.VISIBLE},
                {5, 0, "Full", false, View.VISIBLE},
                {7, 0, "Signed in", false, View.VISIBLE},
                {8, 0, "Late cancel", false, View.VISIBLE},
                {9, 0, "No show", false, View.VISIBLE},
                {10, 0, "Complete", true, View.VISIBLE},
                {11, 0, "Completed", false, View.VISIBLE},
                {13, 0, "Stand by", true, View.VISIBLE},
                {14, 0, "Class on", false, View.VISIBLE},
                {15, 0, "Preparing", true, View.VISIBLE},
                {16, 0, "Last chance", true, View.VISIBLE},
                {17, 0, "View", true, View.VISIBLE},
                {18, 0, "Preparing", true, View.VISIBLE},
                {19, 0, "Replay", true, View.VISIBLE},
                {90, 0, "Confirm", true, View.VISIBLE},
                {91, 0, "Cancel", true, View.VISIBLE},
        };
        // State 4 with waitlist number 3 appends "#3" to its label, while number 0 leaves plain
        // "In waitlist"; states 15 and 18 share the label Preparing.
        for (Object[] state : states) {
            cell.updateButtonColors((int) state[0], (int) state[1], "F", false, false);
            // The state number goes into each assertion message, so a failing row names itself.
            String label = "state " + state[0];
            assertEquals(label, state[2], button.getText().toString());
            assertEquals(label, state[3], button.isEnabled());
            assertEquals(label, state[4], button.getVisibility());
        }
        cell.setZoomLink("https://live.example/1");
        // State 15 with "Y" and the link set hides the booking button entirely (GONE) and shows
        // the watch-live icon in its place.
        cell.updateButtonColors(15, 0, "Y", false, false);
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, cell.getIvWatchLivebtn().getVisibility());
        // State 0, with the link still set, keeps the button's space but hides it (INVISIBLE) and
        // hides the icon as well.
        cell.updateButtonColors(0, 0, "Y", false, false);
        assertEquals(View.INVISIBLE, button.getVisibility());
        assertEquals(View.GONE, cell.getIvWatchLivebtn().getVisibility());
    }
}
