/*
 * Walks the refer-a-friend flow from the points tab, with launch and view helpers shared from
 * PointsTest and an in-process ContentProvider registered under the contacts authority. The first
 * test refers the address book's one contact, checks the fields the server received, sees today's
 * remaining count drop by one, then redeems a reward from the referred friends the home's banner
 * opens. The others check that a reload keeps a single list divider, that a picked friend survives
 * the review and can be dropped while a search hides them, and that the terms page loads its text.
 * BackendServer is stopped after every test.
 */
package com.calnevia.international.pure360.fragment;

import static com.calnevia.international.pure360.fragment.PointsTest.shown;
import static com.calnevia.international.pure360.fragment.PointsTest.tap;
import static com.calnevia.international.pure360.fragment.PointsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.backend.BackendServer;
import com.daimajia.slider.library.SliderLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Referring a friend from the points tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void aFriendPickedFromTheContactsIsReferredToAStudioAndConsultant() {
        // Registers Contacts under ContactsContract.AUTHORITY, so the app's address book queries
        // reach it; READ_CONTACTS is granted so the app reads it without asking.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppRunner app = PointsTest.launchAmy();
        app.click(R.id.llEarnPoints);
        // The success count is "2" before anything is sent; the referral list's second row must
        // hold the expected name.
        assertEquals("2", text(app, R.id.tvSuccessCount));
        RecyclerView referrals = (RecyclerView) shown(app.current().getWindow().getDecorView(), R.id.rvReferralList);
        assertEquals("Dan Lee", ((TextView) referrals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvName)).getText().toString());

        app.click(R.id.btnReferFriend);
        // Five more referrals are allowed before sending; after one is sent the same screen must
        // say four.
        assertTrue(app.visibleTexts().contains("You can refer 5 more friends today"));
        ListView contacts = ((StickyListHeadersListView) app.current().findViewById(R.id.rvContact)).getWrappedList();
        // Taps the first contact row's container to pick the one contact, then Next leads to the
        // review page; tap is PointsTest's helper rather than app.click.
        tap(app, contacts.getChildAt(0).findViewById(R.id.rlContainer));
        tap(app, shown(app.current().getWindow().getDecorView(), R.id.btnNext));

        // The mobile number on the review page is the one Contacts answers for the phones path.
        assertTrue(app.visibleTexts().contains("9123 4567"));
        app.click(R.id.rlChooseLocation);
        // choose(0) takes the first entry in each list, first the studio and then the consultant.
        app.choose(0);
        app.click(R.id.rlChooseCr);
        app.choose(0);
        assertTrue(app.visibleTexts().contains("Grace Lau"));
        app.click(R.id.btnSendGift);
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.completed)));
        // The referral carries the programme page's promotion code and campaign.
        assertEquals("WEB1", BackendServer.received("referral/submit").get("web_promotion_code").getAsString());
        assertEquals("SC1", BackendServer.received("referral/submit").get("source_campaign_id").getAsString());
        // Back on the referral page (the home and points pages below it are built again), one referral fewer is left today.
        app.click(R.id.btnBack);
        app.click(R.id.btnReferFriend);
        assertTrue(app.visibleTexts().contains("You can refer 4 more friends today"));

        // The home's referral banner opens the referred friends: the two of the start and Carol Chan.
        app.current().onBackPressed();
        app.settle();
        openReferralBanner(app);
        RecyclerView clients = app.current().findViewById(R.id.rvReferralClients);
        // Three rows: the two referred friends present at the start plus the one just sent.
        assertEquals(3, clients.getAdapter().getItemCount());
        // The second row's redeem button is hidden, while the first row's is clicked below.
        assertEquals(View.GONE, clients.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnRedeem).getVisibility());

        // Carol Yu's reward, chosen and redeemed in the reward dialog.
        app.click(clients.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRedeem));
        // Picks the 500 points reward in the dialog before its redeem button sends it.
        app.click("500 points");
        app.click(R.id.btnRedeem);
        assertTrue(app.visibleTexts().contains("We are contacting your friend."));
    }

    @Test
    public void theReferredFriendsKeepOneDividerWhenARedeemReloadsThem() {
        AppRunner app = PointsTest.launchAmy();
        openReferralBanner(app);
        RecyclerView clients = app.current().findViewById(R.id.rvReferralClients);
        app.click(clients.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRedeem));
        app.click("500 points");
        app.click(R.id.btnRedeem);
        // The redeem reloads the list into the same view, which keeps its one divider.
        assertEquals(1, clients.getItemDecorationCount());
    }

    @Test
    public void aPickedFriendStaysPickedAfterTheReviewAndCanBeDroppedWhileTheListIsSearched() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppRunner app = PointsTest.launchAmy();
        app.click(R.id.llEarnPoints);
        app.click(R.id.btnReferFriend);
        ListView contacts = ((StickyListHeadersListView) app.current().findViewById(R.id.rvContact)).getWrappedList();
        tap(app, contacts.getChildAt(0).findViewById(R.id.rlContainer));
        tap(app, shown(app.current().getWindow().getDecorView(), R.id.btnNext));
        app.current().onBackPressed();
        app.settle();

        // Back from the review, Carol Chan is still picked: her tag shows.
        ViewGroup tags = (ViewGroup) shown(app.current().getWindow().getDecorView(), R.id.tagContainer);
        // One tag in the container means the one contact is still picked after coming back from
        // the review.
        assertEquals(1, tags.getChildCount());
        // Her tag's cross, tapped while a search hides her from the list, drops her.
        ((EditText) shown(app.current().getWindow().getDecorView(), R.id.etSearch)).setText("x");
        View tag = tags.getChildAt(0);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the down
        // and up at x width minus 1 and y 1 land in the tag's top right corner, where the cross is
        // tapped.
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tag.getWidth() - 1, 1, 0));
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, tag.getWidth() - 1, 1, 0));
        app.settle();
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void theReferredFriendsPageOpensTheProgrammesTerms() {
        AppRunner app = PointsTest.launchAmy();
        openReferralBanner(app);
        app.click(R.id.tvTerms);
        WebView terms = (WebView) shown(app.current().getWindow().getDecorView(), R.id.tvContent);
        // The WebView's last loadDataWithBaseURL call must have carried HTML containing the rule
        // text.
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("One reward per friend."));
    }

    /** Taps the home's referral banner, the fourth, which opens the referred friends. */
    private static void openReferralBanner(AppRunner app) {
        SliderLayout banners = app.current().findViewById(R.id.slider);
        // Index 3 is the fourth slide; false moves there without an animated slide, so the current
        // slider is at once the one clicked.
        banners.setCurrentPosition(3, false);
        app.click(banners.getCurrentSlider().getView());
    }

    /** The phone's address book: one friend, Carol Chan, with her mobile number and e-mail. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Routes by path: paths starting with /contacts get an id and a display name, paths
            // ending with /data get the name parts, and any other path gets one data1 value.
            String path = uri.getPath();
            if (path.startsWith("/contacts")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name"});
                cursor.addRow(new Object[]{"1", "Carol Chan"});
                return cursor;
            }
            if (path.endsWith("/data")) {
                // data2 and data3 are the given and family name columns of a structured name row
                // in ContactsContract.
                MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data2", "data3"});
                cursor.addRow(new Object[]{"Carol Chan", "Carol", "Chan"});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"data1"});
            // A path ending with /phones, such as /data/phones, gets the number, any other the
            // e-mail; both kinds store it in data1, and /data/phones does not end with /data, so
            // it reaches this line.
            cursor.addRow(new Object[]{path.endsWith("/phones") ? "9123 4567" : "carol@friend.example"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns null and delete and update report 0 rows.
         */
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
