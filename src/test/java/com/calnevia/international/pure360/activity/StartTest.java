package com.calnevia.international.pure360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.GuestMainFragment;
import com.calnevia.international.pure360.fragment.InfoFragment;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start from the launcher, and an app link, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
        assertTrue(shownPage(app) instanceof GuestMainFragment);
    }

    @Test
    public void decliningThePrivacyNoticeClosesTheApp() {
        AppRunner app = AppRunner.launch();
        app.click(R.id.btnNo);

        assertTrue(app.isClosed());
        assertFalse(AppPreferences.getInstance().isPrivacyAccepted());
    }

    @Test
    public void anAppLinkOpensItsTab() {
        AppRunner app = AppRunner.launch();
        app.click(R.id.btnYes);
        app.choose(0);

        AppUtils.openDeepLink(app.current(), "pure360://explore");
        app.settle();

        assertTrue(shownPage(app) instanceof InfoFragment);
    }

    /** The page the tab screen on top shows. */
    private static Fragment shownPage(AppRunner app) {
        Fragment page = ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page.isVisible());
        return page;
    }
}
