package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * A member's points, rewards, vouchers, privileges and referrals, from the home screen's points
 * card and buttons, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void thePointsTabsShowTheReferralsMyPointsAndVouchersAndPrivilegesShowMyCard() throws InterruptedException {
        AppRunner app = launchAmy();

        app.click(R.id.llEarnPoints);
        assertTrue(app.visibleTexts().contains("Each friend who joins"));
        TabLayout tabs = app.current().findViewById(R.id.tlContainer);
        tabs.getTabAt(1).select();
        app.settle();
        assertEquals("1000", text(app, R.id.tvCurrentPoint));
        assertTrue(text(app, R.id.tvWarning).startsWith("500 "));
        app.click(R.id.tvFaq);
        assertTrue(shownPage(app, R.id.tvContent).contains("Earn points for every class you attend"));
        back(app);
        app.click(R.id.tvTerms);
        assertTrue(shownPage(app, R.id.tvContent).contains("Points expire twelve months"));
        back(app);
        app.click(R.id.btnPoint);
        assertEquals("1300", text(app, R.id.tvEarned));
        assertEquals("200", text(app, R.id.tvRedeemed));
        assertEquals("100", text(app, R.id.tvExpired));
        back(app);
        app.click(R.id.llMyVochers);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(app.visibleTexts().contains("HKD 100 shop credit"));

        RecyclerView vouchers = app.current().findViewById(R.id.rvList);
        tap(app, vouchers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlContent));
        assertTrue(((ImageView) app.current().findViewById(R.id.ivVoucherQr)).getDrawable() instanceof BitmapDrawable);
        // The status is polled two seconds after the voucher opens, then every three.
        Thread.sleep(2000);
        app.settle();
        assertEquals(View.GONE, app.current().findViewById(R.id.tvStatus).getVisibility());
        back(app);

        vouchers = app.current().findViewById(R.id.rvList);
        tap(app, vouchers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivRemove));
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

    @Test
    public void aFriendPickedFromTheContactsIsReferredToAStudioAndConsultant() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppRunner app = launchAmy();
        app.click(R.id.llEarnPoints);
        assertEquals("2", text(app, R.id.tvSuccessCount));

        app.click(R.id.btnReferFriend);
        assertTrue(app.visibleTexts().contains("You can refer 5 more friends today"));
        ListView contacts = ((StickyListHeadersListView) app.current().findViewById(R.id.rvContact)).getWrappedList();
        tap(app, contacts.getChildAt(0).findViewById(R.id.rlContainer));
        tap(app, shown(app.current().getWindow().getDecorView(), R.id.btnNext));

        assertTrue(app.visibleTexts().contains("9123 4567"));
        app.click(R.id.rlChooseLocation);
        app.choose(0);
        app.click(R.id.rlChooseCr);
        app.choose(0);
        assertTrue(app.visibleTexts().contains("Grace Lau"));
        app.click(R.id.btnSendGift);
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.completed)));
        // Back on the referral page (the home and points pages below it are built again), one referral fewer is left today.
        app.click(R.id.btnBack);
        app.click(R.id.btnReferFriend);
        assertTrue(app.visibleTexts().contains("You can refer 4 more friends today"));
    }

    /** Launches the app with Amy signed in and closes the start's messages. */
    static AppRunner launchAmy() {
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setPrivacyAccepted(true);
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        UserSession.saveUser(SessionAndPreferencesTest.signIn("amy@member.example", "secret123"), "amy@member.example", "secret123");
        AppRunner app = AppRunner.launch();
        while (app.isShown(R.id.btnOk)) {
            app.click(R.id.btnOk);
        }
        return app;
    }

    private static String text(AppRunner app, int id) {
        return ((TextView) shown(app.current().getWindow().getDecorView(), id)).getText().toString();
    }

    /** The page that the shown web view with this id was given. */
    private static String shownPage(AppRunner app, int id) {
        return shadowOf((WebView) shown(app.current().getWindow().getDecorView(), id)).getLastLoadDataWithBaseURL().data;
    }

    /** The last shown view with this id, the one drawn over the others. */
    private static View shown(View view, int id) {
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

    private static void tap(AppRunner app, View view) {
        view.performClick();
        app.settle();
    }

    private static void back(AppRunner app) {
        app.current().onBackPressed();
        app.settle();
    }

    /** The phone's address book: one friend. */
    public static class Contacts extends ContentProvider {
        private static final String[][] PEOPLE = {{"1", "Carol Chan", "Carol", "Chan", "9123 4567", "carol@friend.example"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String path = uri.getPath();
            String id = args != null ? args[args.length - 1] : selection == null ? null : selection.replaceAll(".*=\\s*", "");
            MatrixCursor cursor = new MatrixCursor(path.startsWith("/contacts") ? new String[]{"_id", "display_name"}
                    : path.endsWith("/data") ? new String[]{"display_name", "data2", "data3"} : new String[]{"data1"});
            for (String[] person : PEOPLE) {
                if (path.startsWith("/contacts")) {
                    cursor.addRow(new Object[]{person[0], person[1]});
                } else if (person[0].equals(id) && path.endsWith("/data")) {
                    cursor.addRow(new Object[]{person[1], person[2], person[3]});
                } else if (person[0].equals(id) && !person[path.endsWith("/phones") ? 4 : 5].isEmpty()) {
                    cursor.addRow(new Object[]{person[path.endsWith("/phones") ? 4 : 5]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
