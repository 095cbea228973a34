/*
 * Drives the member's profile tab end to end through AppRunner, from a signed-in launch, while
 * BackendRule supplies the server the app talks to. The static helpers find the page nested two
 * fragment managers deep, click tabs by position, check visible texts and finish pager slides that
 * never animate here. The first test walks the details, a picked photo, a plan's detail, the
 * favourites' sub-tabs and sign-out. The second checks a penalty's dates and an account deletion
 * that fails with "delete" typed and succeeds with "deleted". The configured screen size lets the
 * settings fit whole, so their buttons are on screen.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.BackendRule;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * A member's profile tab (profile, favourites, the settings' delete), from the program's start,
 * against the backend stand-in, on a phone's screen that shows the settings whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProfileTest {

    /**
     * JUnit applies the rule around each test method, so the server it manages is in place before
     * either test launches the app.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The page that the profile tab shows under its tabs. */
    static Fragment profilePage(AppRunner app) {
        // The activity's container holds the profile tab; that fragment's child manager holds the
        // current page in a container with the same id, so the one id is looked up at two levels.
        Fragment profile = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return profile.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void openTab(AppRunner app, int position) {
        // The click goes to the tab's own view, so the TabLayout's selection runs as for a tap;
        // the tests use position 0 for the profile, 1 for favourites and 2 for the settings.
        app.click(((TabLayout) app.find(R.id.tlContainer)).getTabAt(position).view);
    }

    static void assertShows(AppRunner app, String... texts) {
        // The visible texts are passed as the failure message, so a miss prints what was on
        // screen; containsAll ignores order and extra texts.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(Arrays.asList(texts)));
    }

    /** Ends a pager's slide to its current page, which runs as frames are drawn, as a test does not. */
    static void slideToCurrent(ViewPager pager) {
        // Jumps straight to the page's offset, for example item 2 on a 1000 px wide pager scrolls
        // to x 2000, so the chosen page's texts count as visible.
        pager.scrollTo(pager.getCurrentItem() * pager.getWidth(), 0);
    }

    static String text(AppRunner app, int id) {
        // The cast fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void theProfileShowsDetailsPlansAndFavouritesTakesANewPhotoAndSignsOut() throws IOException {
        AppRunner app = AppRunner.launchSignedIn("amy@member.example", "secret123");
        app.click(5);
        assertShows(app, "RS-1", "amy@member.example", "Fitness+Yoga");
        assertEquals("Active", text(app, R.id.tvStatusValue));
        assertEquals("2", text(app, R.id.tvNoShowCount));

        // A photo picked from the gallery becomes the member's picture
        shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted before this click, so the click goes on to hand an
        // intent to another app instead of asking for permission.
        app.click(R.id.ivCamera);
        // An 8 by 8 PNG written into the cache folder serves as the picked image, so the app has a
        // real file to decode.
        File photo = new File(app.current().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the intent the app last handed on with RESULT_OK and the file's Uri, as a
        // gallery picker would; settle then lets the result handling finish.
        shadowOf(app.current()).receiveResult(app.lastHandedOn(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();
        assertNotNull(AppPreferences.getInstance().getProfilePicture());

        View details = app.find(R.id.llDetailItem);
        // Looks up the view with id 7 inside the details list; clicking it is expected to open the
        // plan detail checked next.
        app.click(details.findViewById(7));
        assertShows(app, "Personal Training 10 sessions", "7/10");
        // Back returns from the plan detail to the profile before another tab is opened.
        app.current().onBackPressed();
        app.settle();

        openTab(app, 1);
        assertShows(app, "Ben");
        // Removing Ben on his page leaves the Team list without him on coming back.
        app.click("Ben");
        // llFav is clicked on the team member's own page; back then rebuilds the favourites list.
        app.click(R.id.llFav);
        app.current().onBackPressed();
        app.settle();
        assertFalse(app.visibleTexts().contains("Ben"));
        // The favourites page has its own TabLayout and ViewPager reusing the ids of the outer tab
        // bar, so they are found inside the nested page's view rather than through app.find.
        TabLayout favourites = profilePage(app).getView().findViewById(R.id.tlContainer);
        ViewPager pages = profilePage(app).getView().findViewById(R.id.vpContent);
        app.click(favourites.getTabAt(1).view);
        // Each sub-tab click is followed by finishing the slide, or the new page's texts stay off
        // screen.
        slideToCurrent(pages);
        assertShows(app, "Hatha Flow");
        app.click(favourites.getTabAt(2).view);
        slideToCurrent(pages);
        assertShows(app, "Central");

        openTab(app, 0);
        // Logout is on tab 0, so the profile tab is reopened first; afterwards the session is a
        // guest's and the login entry is shown.
        app.click(R.id.btnLogout);
        assertTrue(UserSession.isGuest());
        assertTrue(app.isShown(R.id.tvLogin));
    }

    @Test
    public void aPenaltyShowsItsDatesAndDeletingTheAccountNeedsTheWordDeleted() {
        AppRunner app = AppRunner.launchSignedIn("bob@member.example", "pass4567");
        app.click(5);
        // The member status row opens a dialog with the penalty's dates; btnOk closes it before
        // the settings are opened.
        app.click(R.id.rlMemberStatus);
        assertShows(app, "Valid from 1 Dec 2026 to 31 Jan 2027");
        app.click(R.id.btnOk);

        openTab(app, 2);
        app.click(R.id.btnDelete);
        // The first btnBook goes on from the first prompt to the one with the text field; the
        // second submits what was typed.
        app.click(R.id.btnBook);
        ((EditText) app.find(R.id.etDelete)).setText("delete");
        app.click(R.id.btnBook);
        // With "delete" typed the app shows the delete_failed message and the member stays signed
        // in.
        assertShows(app, app.current().getString(R.string.delete_failed));
        app.click(R.id.btnOk);
        assertFalse(UserSession.isGuest());

        app.click(R.id.btnDelete);
        app.click(R.id.btnBook);
        ((EditText) app.find(R.id.etDelete)).setText("deleted");
        // Repeats the same steps with "deleted", after which the session is a guest's.
        app.click(R.id.btnBook);
        app.click(R.id.btnOk);
        assertTrue(UserSession.isGuest());
    }
}
