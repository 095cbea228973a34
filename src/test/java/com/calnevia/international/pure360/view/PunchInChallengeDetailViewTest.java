/*
 * Builds a PunchInChallengeDetailView from hand-written challenge JSON and inspects the cycle rows
 * it adds to llPunchInCycle. show varies only the check-ins needed per cycle and the cycles array,
 * keeping the points and completion fields fixed. columns reads the span count of the tick grid in
 * the first cycle row, and the two tests pin down how that width is chosen and which cycles are
 * shown and labelled.
 */
package com.calnevia.international.pure360.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.restful.model.response.GetPunchInChallengeResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PunchInChallengeDetailViewTest {

    private LinearLayout show(int checkIns, String cycles) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PunchInChallengeDetailView view = new PunchInChallengeDetailView(activity, null);
        GetPunchInChallengeResponse response = new Gson().fromJson("{\"data\":{\"total_check_in_to_complete_cycle\":"
                + checkIns + ",\"points_per_cycle\":50,\"total_earnable_points\":100,\"is_completed\":false,\"cycles\":["
                + cycles + "]}}", GetPunchInChallengeResponse.class);
        view.setContent(response.getData());
        return view.findViewById(R.id.llPunchInCycle);
    }

    private int columns(int checkIns) {
        // The cycle stays the same on every call, so only the check-ins needed per cycle change
        // between the asserted widths.
        RecyclerView grid = show(checkIns, "{\"status\":0,\"check_in_count\":2}").getChildAt(0).findViewById(R.id.rvTickCount);
        return ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
    }

    @Test
    public void theTickGridTakesTheWidthWithTheFullestLastRowTheWiderOnATie() {
        // For 7 ticks, 4 columns leave 3 in the last row against 2 for 5 and 1 for 6; 20 fills
        // every row at both 4 and 5, and the tie goes to 5; 12 ties 4 and 6 and takes 6; 3 fits in
        // one row at any of these widths, so the widest, 6, wins.
        assertEquals(4, columns(7));
        assertEquals(5, columns(20));
        assertEquals(6, columns(12));
        assertEquals(6, columns(3));
    }

    @Test
    public void cyclesFromStatusFourAreLeftOutAndOnlyAnEarlierDoneCycleSaysSo() {
        // The middle cycle, status 4, is dropped, so three cycles give two rows, and the third
        // cycle is labelled Cycle 2 after it. Only the first row, status 2 with all 4 of 4
        // check-ins, shows its status line; the last, status 1 with 1 check-in, hides it.
        LinearLayout cycles = show(4, "{\"status\":2,\"check_in_count\":4},{\"status\":4},{\"status\":1,\"check_in_count\":1}");
        assertEquals(2, cycles.getChildCount());
        TextView firstStatus = cycles.getChildAt(0).findViewById(R.id.tvStatus);
        assertEquals(View.VISIBLE, firstStatus.getVisibility());
        assertEquals("Cycle 1 completed", firstStatus.getText().toString());
        assertEquals("Cycle 2", ((TextView) cycles.getChildAt(1).findViewById(R.id.tvCycle)).getText().toString());
        assertEquals(View.GONE, cycles.getChildAt(1).findViewById(R.id.tvStatus).getVisibility());
    }
}
