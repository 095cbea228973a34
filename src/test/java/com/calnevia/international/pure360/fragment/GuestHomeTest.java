/*
 * Each test starts at the guest home from SignInTest.guestHome() and acts through AppRunner. It
 * then checks which fragment sits on top of the tab screen's container, found by shownPage, and
 * which texts are visible. One test stores a pending deep link in AppPreferences before the home
 * opens, so the link is already waiting when the home appears.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.BackendRule;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The guest home and the pages it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class GuestHomeTest {

    /**
     * JUnit applies this rule around each test method, and every check here on text supplied by
     * the backend rests on it.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The page on top in the tab screen's container. */
    static Fragment shownPage(AppRunner app) {
        // Throws ClassCastException if the current activity is not a FragmentActivity, and returns
        // null if nothing is in the container. MemberHomeTest imports this helper statically.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theHomeShowsCityLanguageAlertAndPromotionAndOpensTheSettings() {
        AppRunner app = SignInTest.guestHome();
        // containsAll ignores order and any other visible text, so only these five must be
        // present.
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("HK", "中", "Notice", "Typhoon signal", "Summer Challenge")));

        app.click(R.id.llSetting);
        assertTrue(shownPage(app) instanceof GuestSettingFragment);
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("Hong Kong", "English")));
    }

    @Test
    public void theAlertDetailListsTheStudioNoticesAndOpensOne() {
        AppRunner app = SignInTest.guestHome();
        app.click(R.id.btnAlertDetail);
        assertTrue(shownPage(app) instanceof AlertDetailFragment);
        assertTrue(app.visibleTexts().contains("Central"));

        app.click(R.id.rlContainer);
        assertTrue(shownPage(app) instanceof LocationAlertFragment);
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("Central", "Lift maintenance")));
        // Back returns to the alert list, one level up, not to the home.
        app.current().onBackPressed();
        app.settle();
        assertTrue(shownPage(app) instanceof AlertDetailFragment);
    }

    @Test
    public void aStudioAlertLinkOpensThatAlertOnceAndBackLeadsToTheAlertsAndHome() {
        // Stored before guestHome(), the link opens the studio alert for location 1 at once. Back
        // then passes through the alert list before reaching the guest home, so the link builds
        // both levels.
        AppPreferences.getInstance().setPendingDeepLink("pure360://location_alert?locationId=1");
        AppRunner app = SignInTest.guestHome();
        assertTrue(shownPage(app) instanceof LocationAlertFragment);

        app.current().onBackPressed();
        app.settle();
        assertTrue(shownPage(app) instanceof AlertDetailFragment);
        app.current().onBackPressed();
        app.settle();
        assertTrue(shownPage(app) instanceof GuestMainFragment);
    }

    @Test
    public void thePromotionBarOpensTheEventPage() {
        AppRunner app = SignInTest.guestHome();
        app.click(R.id.rlPromotion);

        Fragment event = shownPage(app);
        assertTrue(event instanceof EventFragment);
        assertTrue(app.visibleTexts().contains("Summer Challenge"));
        WebView content = event.getView().findViewById(R.id.wvEvent);
        // The event text is given to the web view with loadDataWithBaseURL, so the shadow's record
        // of that last call holds the HTML that is searched.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Join ten classes in July"));
    }
}
