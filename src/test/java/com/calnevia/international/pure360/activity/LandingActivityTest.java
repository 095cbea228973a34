package com.calnevia.international.pure360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.GuestMainFragment;
import com.calnevia.international.pure360.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @Before
    public void startBackend() {
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        ApiClient.reset();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void firstStartAsksForConsentAndCityThenShowsTheGuestHome() {
        AppRunner app = AppRunner.launch();
        assertTrue(app.current() instanceof LandingActivity);

        app.click(R.id.btnYes);
        assertTrue(AppPreferences.getInstance().isPrivacyAccepted());
        app.choose(1);

        assertEquals(2, AppPreferences.getInstance().getRegionId());
        assertTrue(app.current() instanceof MainActivity);
        Fragment home = ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(home instanceof GuestMainFragment && home.isVisible());
    }
}
