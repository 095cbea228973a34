/*
 * Drives a signed-in member's settings list through AppRunner. It checks that each choice or
 * switch is stored in AppPreferences and read back into its row, that the privacy, terms and help
 * rows open their pages, and that a language or region change takes effect. A content provider
 * registered under the calendar authority answers the calendar choice, and BackendRule serves the
 * member's sign-in. Both tests reach the list the same way: click 5, then profile tab 2, then rows
 * found inside llSettingItem by child id.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.BackendRule;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.WebViewActivity;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A member's settings and the pages they open, from the program's start, against the backend
 * stand-in, on a phone's screen that shows the settings whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest {

    /** The device's calendars as its calendar provider lists them: one, named Personal. */
    public static class DeviceCalendars extends ReferFriendTest.Contacts {
        /**
         * Ignores the URI, selection and sort order and returns one row over the caller's
         * projection. Because the row holds one value, addRow throws for any projection that is
         * not exactly one column wide.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor calendars = new MatrixCursor(projection);
            calendars.addRow(new Object[] {"Personal"});
            return calendars;
        }
    }

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void settingsChangeRemindersCalendarClockAndLanguageShowPagesAndSwitchRegionAsAGuest() {
        // Registered before launch, so every calendar query the app makes from here on is answered
        // by DeviceCalendars.
        Robolectric.setupContentProvider(DeviceCalendars.class, CalendarContract.AUTHORITY);
        AppRunner app = AppRunner.launchSignedIn("amy@member.example", "secret123");
        // Both calendar permissions are held before the settings are opened, so the calendar rows
        // below run without a permission request.
        shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        app.click(5);
        ProfileTest.openTab(app, 2);
        View settings = app.find(R.id.llSettingItem);
        // The version text checked here is the same "1.0" that the help mail in the second test
        // must end with.
        ProfileTest.assertShows(app, "1.0");

        app.click(settings.findViewById(7));
        app.choose(2);
        assertEquals(30, AppPreferences.getInstance().getCalendarReminder());
        app.click(settings.findViewById(15));
        app.choose(0);
        assertEquals("Personal", AppPreferences.getInstance().getSelectedCalendar());
        // Each switch is clicked once, so the assertions show it flipping: add-to-calendar and the
        // 12-hour clock end true, and confirm-email ends false.
        app.click(settings.findViewById(6).findViewById(R.id.swOnOff));
        assertTrue(AppPreferences.getInstance().isAddToCalendar());
        app.click(settings.findViewById(19).findViewById(R.id.swOnOff));
        assertTrue(AppPreferences.getInstance().isClockView12Hour());
        app.click(settings.findViewById(8).findViewById(R.id.swOnOff));
        assertFalse(AppPreferences.getInstance().isConfirmEmail());
        // The rows are read only after all the changes, so they must still show the chosen
        // calendar and reminder.
        assertEquals("Personal", ((TextView) settings.findViewById(15).findViewById(R.id.tvValue)).getText().toString());
        assertEquals("30 minutes before", ((TextView) settings.findViewById(7).findViewById(R.id.tvValue)).getText().toString());

        app.click(settings.findViewById(11));
        // Row 11 loads its page as data through loadDataWithBaseURL, not from a URL, so the check
        // reads the last loaded data.
        assertTrue(shadowOf((WebView) app.find(R.id.wvContent)).getLastLoadDataWithBaseURL().data.contains("never sell it"));
        // settle after each back press lets pending work finish before the next click on the kept
        // settings view.
        app.current().onBackPressed();
        app.settle();
        app.click(settings.findViewById(12));
        ProfileTest.assertShows(app, app.current().getString(R.string.setting_terms_of_service));
        app.current().onBackPressed();
        app.settle();

        // Help: feedback by e-mail, or contact us through the web form
        app.click(settings.findViewById(10));
        View help = app.find(R.id.llHelpItem);
        app.click(help.findViewById(2));
        app.click(R.id.btnYes);
        // The handed-on intent wraps the mail intent in EXTRA_INTENT, the way a chooser does, so
        // the action is read from the inner intent.
        Intent mail = app.lastHandedOn().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Declining the mail leads on to btnEmailUs, which must open the contact form in
        // WebViewActivity.
        app.click(R.id.btnNo);
        app.click(R.id.btnEmailUs);
        assertTrue(app.current() instanceof WebViewActivity);
        app.current().onBackPressed();
        app.settle();
        // Two more back presses return from the help page to the settings list before settle.
        app.current().onBackPressed();
        app.current().onBackPressed();
        app.settle();

        app.click(settings.findViewById(4));
        app.choose(1);
        // Choice 1 of row 4 stores the language code "zh-hk".
        assertEquals("zh-hk", AppPreferences.getInstance().getLanguage());
        // The profile tab is reopened and the list found again, so the language name is checked on
        // freshly shown text.
        app.click(5);
        ProfileTest.openTab(app, 2);
        settings = app.find(R.id.llSettingItem);
        ProfileTest.assertShows(app, "Traditional Chinese");

        // Another city: the member is unknown there, and may go on as a guest
        app.click(settings.findViewById(5));
        app.choose(1);
        ProfileTest.assertShows(app, app.current().getString(R.string.continue_with_guest_mode));
        app.click(android.R.id.button1);
        assertEquals(2, AppPreferences.getInstance().getRegionId());
        assertTrue(UserSession.isGuest());
    }

    /**
     * The mobile number must reach the form URL encoded as it stands: "+852 9000 0001" becomes
     * "%2B852%209000%200001", with '+' as %2B and spaces as %20. The & on both sides means it is
     * neither the first nor the last parameter.
     */
    @Test
    public void helpMailsTheAppVersionAndFillsTheContactFormWithTheMembersMobileAsItIs() {
        AppRunner app = AppRunner.launchSignedIn("amy@member.example", "secret123");
        app.click(5);
        ProfileTest.openTab(app, 2);
        app.click(app.find(R.id.llSettingItem).findViewById(10));
        app.click(app.find(R.id.llHelpItem).findViewById(2));
        app.click(R.id.btnYes);
        Intent mail = app.lastHandedOn().getParcelableExtra(Intent.EXTRA_INTENT);
        // Uri.decode undoes the mailto encoding, so the body's last line can be matched as plain
        // text.
        assertTrue(Uri.decode(mail.getDataString()).endsWith("\nStudios 1.0 Android"));
        app.click(R.id.btnNo);
        app.click(R.id.btnEmailUs);
        assertTrue(app.current().getIntent().getStringExtra("url").contains("&mobile=%2B852%209000%200001&"));
    }
}
