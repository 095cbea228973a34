/*
 * launchAmy() saves a signed-in Amy, launches the whole app through AppRunner and clears its
 * start-up dialogs. The test then walks the points tabs, a reward page, the FAQ and terms, the
 * points history, a voucher's page and the privileges. Views are found through shown(), which
 * searches the window's decor view for the last visible view with an id, because pages opened on
 * top of others reuse the same ids. One voucher is used by a plain HTTP request to the server from
 * outside the app, to check that its open page notices.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.SessionAndPreferencesTest;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URL;

import io.realm.Realm;

/**
 * A member's points, vouchers and privileges, from the home screen's points card and buttons,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void thePointsTabsShowTheReferralsMyPointsAndVouchersAndPrivilegesShowMyCard() throws IOException {
        AppRunner app = launchAmy();

        app.click(R.id.llEarnPoints);
        assertTrue(app.visibleTexts().contains("Each friend who joins"));
        TabLayout tabs = app.current().findViewById(R.id.tlContainer);
        tabs.getTabAt(1).select();
        app.settle();
        assertEquals("1000", text(app, R.id.tvCurrentPoint));
        assertTrue(text(app, R.id.tvWarning).startsWith("500 "));
        // the yoga mat, two left, says so on its page
        RecyclerView rewards = app.current().findViewById(R.id.rvRewardsList);
        // Tapping the redeem button of the list's second row opens that reward's page.
        tap(app, rewards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnRedeem));
        assertEquals(app.current().getString(R.string.a_few_left), text(app, R.id.tvRewardNotice));
        back(app);
        app.click(R.id.tvFaq);
        // The FAQ and terms are web views given HTML data, read back through the shadow's last
        // loadDataWithBaseURL call.
        assertTrue(shownPage(app, R.id.tvContent).contains("Earn points for every friend you refer"));
        back(app);
        app.click(R.id.tvTerms);
        assertTrue(shownPage(app, R.id.tvContent).contains("Points expire twelve months"));
        back(app);
        app.click(R.id.btnPoint);
        // The history totals agree with the balance shown earlier: 1300 earned minus 200 redeemed
        // minus 100 expired is 1000.
        assertEquals("1300", text(app, R.id.tvEarned));
        assertEquals("200", text(app, R.id.tvRedeemed));
        assertEquals("100", text(app, R.id.tvExpired));
        back(app);
        app.click(R.id.llMyVochers);
        // The vouchers button opens the same tab screen on its third tab, index 2.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(app.visibleTexts().contains("HKD 100 shop credit"));

        RecyclerView vouchers = app.current().findViewById(R.id.rvList);
        tap(app, vouchers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlContent));
        // A BitmapDrawable means the voucher's QR code was drawn into the image view.
        assertTrue(((ImageView) app.current().findViewById(R.id.ivVoucherQr)).getDrawable() instanceof BitmapDrawable);
        // the shop takes it while its page is open: the page's poll shows it used, its QR code gone
        new URL(AppPreferences.getInstance().getServerUrl() + "/voucher/use?mbo_uid=MBO-1&code=V-1001").openStream().close();
        // Waits at most 50 idles for the page's poll to hide the QR code.
        for (int i = 0; i < 50 && app.isShown(R.id.ivVoucherQr); i++) {
            AppRunner.idleMainLooper();
        }
        assertEquals(app.current().getString(R.string.redeemed), text(app, R.id.tvStatus));
        back(app);

        vouchers = app.current().findViewById(R.id.rvList);
        tap(app, vouchers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivRemove));
        // Switching to tab 1 and back to tab 2 shows the voucher list afresh after the removal.
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        app.settle();
        assertTrue(app.visibleTexts().contains("Free guest pass"));
        assertFalse(app.visibleTexts().contains("HKD 100 shop credit"));
        back(app);

        app.click(R.id.btnMyReward);
        assertTrue(app.visibleTexts().contains("A free towel at every visit."));
        assertEquals(1, ((RecyclerView) app.current().findViewById(R.id.rvPartner)).getAdapter().getItemCount());
        app.click(R.id.btShowMyCard);
        assertTrue(app.visibleTexts().contains("RS-1"));
    }

    /** Launches the app with Amy signed in and closes the start's messages. */
    static AppRunner launchAmy() {
        // Realm is cleared, and the privacy flag, region and language are set before launch, so
        // the launched app starts with them and with Amy's saved session.
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setPrivacyAccepted(true);
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        UserSession.saveUser(SessionAndPreferencesTest.signIn("amy@member.example", "secret123"), "amy@member.example", "secret123");
        AppRunner app = AppRunner.launch();
        // Clicks OK as long as one is shown, so start-up messages shown one after another are all
        // closed.
        while (app.isShown(R.id.btnOk)) {
            app.click(R.id.btnOk);
        }
        return app;
    }

    static String text(AppRunner app, int id) {
        // Throws NullPointerException when no view with the id is shown, and ClassCastException
        // when it is not a TextView.
        return ((TextView) shown(app.current().getWindow().getDecorView(), id)).getText().toString();
    }

    /** The page that the shown web view with this id was given. */
    private static String shownPage(AppRunner app, int id) {
        return shadowOf((WebView) shown(app.current().getWindow().getDecorView(), id)).getLastLoadDataWithBaseURL().data;
    }

    /** The last shown view with this id, the one drawn over the others. */
    static View shown(View view, int id) {
        // A hidden view hides its whole subtree, so the search returns null at once. Children are
        // searched in index order, and a later match replaces an earlier one. Of two shown views
        // with the id, the one under the later child wins, so with two pages in one container that
        // is the page added last.
        if (!view.isShown()) {
            return null;
        }
        View found = view.getId() == id ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = shown(((ViewGroup) view).getChildAt(i), id);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    static void tap(AppRunner app, View view) {
        // Clicks through the view's own listener and then settles, for views found directly rather
        // than through AppRunner.click.
        view.performClick();
        app.settle();
    }

    private static void back(AppRunner app) {
        app.current().onBackPressed();
        app.settle();
    }
}
