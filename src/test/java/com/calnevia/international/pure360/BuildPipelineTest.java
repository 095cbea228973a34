/*
 * Checks two points of the wiring under Robolectric: that the app's string resources resolve in a
 * plain activity, and that a RegionListRequest serialises with the server's snake_case field
 * names.
 */
package com.calnevia.international.pure360;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.restful.model.request.RegionListRequest;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {

    @Test
    public void resourcesResolveAndRequestsCarryTheServerFieldNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("Studios", activity.getString(R.string.app_name));

        // The request reads its region id from preferences when built, so storing 2 first gives
        // region_id 2 in the JSON.
        AppPreferences.getInstance().setRegionId(2);
        assertEquals("{\"api_version\":3,\"region_id\":2}", new Gson().toJson(new RegionListRequest()));
    }
}
