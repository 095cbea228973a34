/*
 * One long test walks a whole session, and each step depends on the state the earlier ones leave.
 * It covers a deep link stored as pending while Amy is a guest, her sign-in and the tutorial, and
 * a push notification whose content intent opens the inbox. It goes on through the home's banners
 * and badges, navigation by tabs and buttons, and a city change that ends in guest mode. It reuses
 * SignInTest's helpers to reach the guest home and sign in, and GuestHomeTest.shownPage to see
 * which fragment is on top.
 */
package com.calnevia.international.pure360.fragment;

import static com.calnevia.international.pure360.fragment.GuestHomeTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.BackendRule;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.notification.FCMListenerService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The member's home and tab screen after signing in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MemberHomeTest {

    /**
     * JUnit applies this rule around the test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Signs Amy in from the guest home of app, through the tutorial to the tab screen. */
    private static void signInThroughTheTutorial(AppRunner app) {
        // Four clicks on next, for pages 1 to 4, step the tutorial from its first page to its
        // fifth, where btnSwitchOn finishes it.
        app.click(R.id.tvLogin);
        SignInTest.signIn(app, "secret123");
        for (int page = 1; page < 5; page++) {
            app.click(R.id.ivNext);
        }
        app.click(R.id.btnSwitchOn);
    }

    @Test
    public void aGuestsLinkWaitsForSignInAPushLinkOpensItsTabTheHomeGreetsTheTabsSwitchAndAnotherCityOffersGuestMode() {
        Application application = RuntimeEnvironment.getApplication();
        // The installed versionCode is set to 0 before the app opens, and the update banner
        // checked later relies on this low installed version.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).versionCode = 0;
        AppRunner app = SignInTest.guestHome();
        // a guest's member-only link waits for sign-in; a push link opens its tab once
        app.current().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pure360://favourites")));
        app.settle();
        assertTrue(shownPage(app) instanceof GuestMainFragment);

        signInThroughTheTutorial(app);
        assertTrue(shownPage(app) instanceof ClientProfileFragment);
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("Team", "Classes", "Locations")));
        // Once Amy is signed in, the waiting link has been acted on and cleared.
        assertNull(AppPreferences.getInstance().getPendingDeepLink());

        // onMessageReceived is called directly on the created service with a data-only message
        // carrying a redirect_url, and the service posts a notification from it.
        Robolectric.setupService(FCMListenerService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm.example")
                .addData("id", "7").addData("title", "Class moved").addData("body", "See your inbox")
                .addData("redirect_url", "pure360://inbox?id=2").build());
        NotificationManager manager = (NotificationManager) app.current().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // The first posted notification's intent is sent as a tap would send it. The checked
            // CanceledException is rethrown unchecked, so the test needs no throws clause.
            shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        app.settle();
        assertTrue(shownPage(app) instanceof InboxFragment);
        assertNull(AppPreferences.getInstance().getPendingDeepLink());

        // the home greets with the booking, the badges, the new features and the update banner
        app.click(0);
        assertTrue(shownPage(app) instanceof MainFragment);
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.new_feature_available)));
        app.click(R.id.btnOk);
        // Closing the new-feature notice records its key as seen in AppPreferences.
        assertTrue(AppPreferences.getInstance().isMessageSeen("inbox_categories"));

        assertTrue(((TextView) app.current().findViewById(R.id.tvHeader)).getText().toString().contains("Amy"));
        // the upcoming booking; the unread message on the inbox tab (the pushed link opened the
        // other); the vouchers on the rewards button
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("Hatha Flow", "Anna Lee", "Central")));
        assertEquals("1", ((TextView) app.current().findViewById(4).findViewById(R.id.tvCount)).getText().toString());
        assertEquals("1", ((TextView) app.current().findViewById(R.id.tvMyRewardBadge)).getText().toString());

        TextView update = shownPage(app).getView().findViewById(R.id.tvForceUpdate);
        assertTrue(update.isShown());
        // The whole banner text is compared, day count included.
        assertEquals("Please update the app within 14 days", update.getText().toString());
        app.click(R.id.rlForceUpdate);
        assertTrue(app.visibleTexts().contains("Version 1.0.0 is available"));
        app.click(R.id.btnOk);

        // the tabs and the home's buttons switch pages; the settings open the e-News
        app.click(2);
        assertTrue(shownPage(app) instanceof InfoFragment);
        app.click(4);
        assertTrue(shownPage(app) instanceof InboxFragment);
        app.click(R.id.btnBook);
        assertTrue(shownPage(app) instanceof BookingClassFragment);
        app.click(R.id.btnCheckIn);
        assertTrue(shownPage(app) instanceof MemberShipCardFragment);
        app.click(5);
        assertTrue(shownPage(app) instanceof ClientProfileFragment);
        // The settings tab is clicked by its label text rather than by an id.
        app.click(app.current().getString(R.string.tab_setting));
        app.click(18);
        assertTrue(shownPage(app) instanceof ENewsFragment);
        WebView page = app.current().findViewById(R.id.wvContent);
        // The e-News web view loads a URL, not HTML data, so the shadow's last loaded URL is
        // compared in full.
        assertEquals("https://www.studio-app.example/enews/en", shadowOf(page).getLastLoadedUrl());

        // the city dialog names its rows; a city where Amy is no member offers guest mode
        app.click(0);
        assertTrue(shownPage(app) instanceof MainFragment);
        app.click(R.id.llSetting);
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("City", "Hong Kong", "Language")));
        // Picking Singapore, a city where Amy has no membership, and confirming brings up the
        // offer to continue as a guest. android.R.id.button1 is that dialog's positive button.
        app.click(R.id.vCity);
        app.click("Singapore");
        app.click(R.id.btnOk);
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.continue_with_guest_mode)));
        app.click(android.R.id.button1);

        // Accepting switches the session to guest, stores region 2 and shows the guest home with
        // the short city label.
        assertTrue(UserSession.isGuest());
        assertEquals(2, AppPreferences.getInstance().getRegionId());
        assertTrue(shownPage(app) instanceof GuestMainFragment);
        assertTrue(app.visibleTexts().contains("SG"));
    }
}
