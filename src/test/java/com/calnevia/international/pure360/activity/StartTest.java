/*
 * Runs the launched app through AppRunner, with a BackendRule and a TemporaryFolder as JUnit
 * rules, and checks the first start: the privacy notice and its two agreement links, consent, the
 * city choice, the advert and start-up message, declining consent, an app link, and an update that
 * cannot wait. Each test launches the app fresh, acts by view id, and calls settle after steps
 * that post work, so the next assertion sees the screen those steps lead to. The forced-update
 * test starts its own BackendServer from an edited copy of the seed data and points AppPreferences
 * at it before launching.
 */
package com.calnevia.international.pure360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.BackendRule;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.AdvertisementTemplateFragment;
import com.calnevia.international.pure360.fragment.GuestMainFragment;
import com.calnevia.international.pure360.fragment.InfoFragment;
import com.calnevia.international.pure360.fragment.PrivacyDialogFragment;
import com.calnevia.international.pure360.fragment.PrivacyPolicyFragment;
import com.calnevia.international.pure360.fragment.TermsFragment;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The program's start from the launcher (the privacy notice and its agreements, the city, the
 * advert, the start-up message), an update that cannot wait, and an app link, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit applies this rule around each test; no test reads the field directly.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Gives the forced-update test an empty directory for its edited seed copy; JUnit deletes it
     * after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void firstStartAsksForConsentAndCityThenShowsTheGuestHomeWithTheAdvertAndStartUpMessage() {
        // A fresh start lands on the landing screen, with the privacy notice shown as a dialog
        // over it.
        AppRunner app = AppRunner.launch();
        assertTrue(app.current() instanceof LandingActivity);

        // the notice's links open the agreements, and back returns to the notice
        tapLink(app, 0);
        // Link 0 puts the terms page into the activity's fragment container.
        assertTrue(((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TermsFragment);
        // Back closes the agreement, and settle runs before the next link is looked up, so tapLink
        // finds the notice again.
        app.current().onBackPressed();
        app.settle();
        tapLink(app, 1);
        Fragment policy = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(policy instanceof PrivacyPolicyFragment);
        WebView page = policy.getView().findViewById(R.id.wvContent);
        // The policy page is loaded as HTML data, so the text is read from the shadow's last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("We keep your data"));
        app.current().onBackPressed();
        app.settle();
        // With both agreements closed, the activity on top is still the landing screen.
        assertTrue(app.current() instanceof LandingActivity);

        // Yes stores the consent; the city list follows, and choose(0) takes its first entry.
        app.click(R.id.btnYes);
        assertTrue(AppPreferences.getInstance().isPrivacyAccepted());
        app.choose(0);

        // Picking entry 0 stores region id 1.
        assertEquals(1, AppPreferences.getInstance().getRegionId());
        assertTrue(shownPage(app) instanceof GuestMainFragment);

        // the advert counts down and opens its template page under the start-up message
        assertTrue(app.isShown(R.id.rlAds));
        TextView countdown = app.current().findViewById(R.id.tv_countDown);
        // The skip string is formatted with an empty argument, so only its fixed prefix is
        // compared and the remaining seconds may be any value.
        assertTrue(countdown.getText().toString().startsWith(app.current().getString(R.string.skip, "")));
        // Tapping the advert hides its overlay and opens the advert's template page.
        app.click(R.id.rlAds);
        assertFalse(app.isShown(R.id.rlAds));
        assertTrue(shownPage(app) instanceof AdvertisementTemplateFragment);
        assertTrue(app.visibleTexts().contains("Book now"));
        assertTrue(app.visibleTexts().contains("New studio open"));
        // OK on the start-up message records that the popup was shown.
        app.click(R.id.btnOk);
        assertTrue(AppPreferences.getInstance().isPopupShown());
    }

    /** Taps one of the two links in the privacy notice's text. */
    private static void tapLink(AppRunner app, int index) {
        // The notice is a DialogFragment tagged with the PrivacyDialogFragment class name, so its
        // text view lives in the dialog's window and is not among the activity's views.
        TextView message = ((DialogFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag(PrivacyDialogFragment.class.getName())).getDialog().findViewById(R.id.tvMessage);
        Spanned text = (Spanned) message.getText();
        // Index 0 and 1 follow the order getSpans returns; the test treats 0 as the terms and 1 as
        // the policy. Calling onClick runs the link's handler without a touch event.
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(message);
        app.settle();
    }

    @Test
    public void decliningThePrivacyNoticeClosesTheApp() {
        AppRunner app = AppRunner.launch();
        // No closes the app and leaves the consent unset.
        app.click(R.id.btnNo);

        assertTrue(app.isClosed());
        assertFalse(AppPreferences.getInstance().isPrivacyAccepted());
    }

    @Test
    public void anAppLinkOpensItsTab() {
        AppRunner app = AppRunner.launch();
        app.click(R.id.btnYes);
        app.choose(0);

        // The explore link switches the tab screen to the InfoFragment page once settle has run.
        AppUtils.openDeepLink(app.current(), "pure360://explore");
        app.settle();

        assertTrue(shownPage(app) instanceof InfoFragment);
        // the link is used once: the next start lands home
        assertTrue(shownPage(AppRunner.launch()) instanceof GuestMainFragment);
    }

    @Test
    public void anUpdateForcedAndDueTodayStopsTheStartAtTheUpdateDialog() throws IOException {
        // the backend stand-in again, from a copy of its data where this version must be updated today
        String basedir = System.getProperty("basedir", ".");
        // The seed's path relative to basedir is reused under the temporary folder, so the copy
        // sits at the same relative path.
        String seed = "stubs/server/com/calnevia/international/pure360/backend/seed.json";
        String data = new String(Files.readAllBytes(Paths.get(basedir, seed)), StandardCharsets.UTF_8);
        Path copy = Paths.get(folder.getRoot().getPath(), seed);
        Files.createDirectories(copy.getParent());
        // The replacement matches only this exact spelling and spacing; it raises the minimum
        // version code from 1 to 2 and the days allowed from 14 to 0.
        Files.write(copy, data.replace("\"min_version_code\": \"1\", \"force_update_in_days\": 14",
                "\"min_version_code\": \"2\", \"force_update_in_days\": 0").getBytes(StandardCharsets.UTF_8));
        // basedir points at the temporary folder just for the start call and is restored straight
        // after, so later reads of the property see the project directory.
        System.setProperty("basedir", folder.getRoot().getPath());
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        System.setProperty("basedir", basedir);
        // Reset after the server URL changes, as Start does.
        ApiClient.reset();

        AppRunner app = AppRunner.launch();
        app.click(R.id.btnYes);

        // Once consent is given, the update dialog appears and no city list is offered.
        assertTrue(app.visibleTexts().contains("Please update the app today"));
        assertNull(app.choices());
        app.click(R.id.btnUpdateNow);
        // Update now hands on an intent whose data string is the store page for this package;
        // lastHandedOn returns it.
        assertEquals("https://play.google.com/store/apps/details?id=com.calnevia.international.pure360",
                app.lastHandedOn().getDataString());
    }

    /** The page the tab screen on top shows. */
    private static Fragment shownPage(AppRunner app) {
        // The cast to MainActivity fails if the tab screen is not on top, and the visibility check
        // rules out a page that is added but hidden.
        Fragment page = ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page.isVisible());
        return page;
    }
}
