/*
 * Drives the app as a signed-in member, clicking through screens and checking visible texts and
 * view state. One test opens the check-in card and its QR image, returns a scanned code to the
 * locker screen, then opens the punch-in challenge and its terms page. The other test reads, steps
 * through and deletes inbox messages, then restores one and deletes one for good from the deleted
 * tab.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.BackendRule;
import com.calnevia.international.pure360.R;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.Intents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's check-in and inbox tabs, from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckInAndInboxTest {

    /**
     * Kept public as JUnit requires of a rule field; it is applied around every test in this
     * class.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theCheckInButtonShowsTheCardAScannedLockerAndThePunchInChallenge() {
        AppRunner app = AppRunner.launchSignedIn("amy@member.example", "secret123");
        app.click(R.id.btnCheckIn);
        assertTrue(app.visibleTexts().contains("Amy Ho"));
        // A non-null drawable shows the QR image was set.
        assertNotNull(((ImageView) app.current().findViewById(R.id.ivQrCode)).getDrawable());

        // My locker: the scanner reads the locker's code, which becomes the member's locker
        app.click(R.id.btnMyLocker);
        // Before any scan the locker shows the "na" string, read from the activity's resources so
        // it follows the current language.
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.na)));
        app.click(R.id.ivScanQr);
        Activity scanner = app.current();
        // The scanner returns RESULT_OK with the scan result extra, as a real scan would;
        // finishing it and settling hands the result back to the locker screen.
        scanner.setResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "12S"));
        scanner.finish();
        app.settle();
        assertTrue(app.visibleTexts().contains("12S"));
        app.click(R.id.btnBack);

        app.click(R.id.btnPunchInChallenge);
        assertTrue(app.visibleTexts().contains("Cycle 1"));
        app.click(R.id.tvTerms);
        // The terms go into a WebView through loadDataWithBaseURL, and the shadow keeps the last
        // data given to it.
        assertTrue(shadowOf((WebView) app.find(R.id.tvContent))
                .getLastLoadDataWithBaseURL().data.contains("Check-ins count once a day."));
    }

    @Test
    public void aMessageReadsOnAndDeletesAndTheDeletedTabRestoresOrDeletesForGood() {
        AppRunner app = AppRunner.launchSignedIn("amy@member.example", "secret123");
        app.click(4);
        assertTrue(app.visibleTexts().contains("All (2)"));
        RecyclerView rows = app.current().findViewById(R.id.rvNotification);

        // A message: reading it marks it read; next, previous, and delete
        app.click(rows.getChildAt(0).findViewById(R.id.llContent));
        // Opening a message drops the count in the tab label from 2 to 1, so it counts unread
        // messages.
        assertTrue(app.visibleTexts().contains("All (1)"));
        app.click(R.id.ivNext);
        assertEquals("Class reminder", ((TextView) app.find(R.id.tvTitle)).getText().toString());
        // Going back to the first message means the trash button deletes "Double points", not the
        // class reminder.
        app.click(R.id.ivPrevious);
        app.click(R.id.btnTrash);
        assertFalse(app.visibleTexts().contains("Double points"));

        // Deleted messages: restore one, delete one for good
        TabLayout tabs = app.current().findViewById(R.id.tlContainer);
        app.click(tabs.getTabAt(1).view);
        rows = app.current().findViewById(R.id.rvNotification);
        // After the delete, the deleted tab lists two messages.
        assertEquals(2, rows.getAdapter().getItemCount());
        // After the restore, the remaining message moves up to row 0, so the same row index
        // reaches it for the permanent delete.
        app.click(rows.getChildAt(0).findViewById(R.id.llLeftAction));
        app.click(rows.getChildAt(0).findViewById(R.id.llRightAction));
        assertEquals(0, rows.getAdapter().getItemCount());
        app.click(tabs.getTabAt(0).view);
        // The restored message is back in the first tab.
        assertTrue(app.visibleTexts().contains("Double points"));
    }
}
