package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.SessionAndPreferencesTest;
import com.calnevia.international.pure360.data.repository.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** A member's points from the home screen's points card, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void myPointsShowTheBalanceTheExpiringPointsAndTheHistoryTotals() {
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setPrivacyAccepted(true);
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        UserSession.saveUser(SessionAndPreferencesTest.signIn("amy@member.example", "secret123"), "amy@member.example", "secret123");
        AppRunner app = AppRunner.launch();

        app.click(R.id.llPurePoints);
        assertEquals("1000", text(app, R.id.tvCurrentPoint));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.tvWarning).getVisibility());
        assertTrue(text(app, R.id.tvWarning).startsWith("500 "));

        app.click(R.id.btnPoint);
        assertEquals("1300", text(app, R.id.tvEarned));
        assertEquals("200", text(app, R.id.tvRedeemed));
        assertEquals("100", text(app, R.id.tvExpired));
    }

    private static String text(AppRunner app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }
}
