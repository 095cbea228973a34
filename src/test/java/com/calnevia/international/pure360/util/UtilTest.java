/*
 * Checks helpers the screens lean on: language ids and token formatting in AppUtils, error dialogs
 * from ErrorHandler, date parsing and formatting in DateUtils, localised level names, clearing the
 * session, and the referral event sent by the thank-you fragment. The error test first runs a real
 * failed sign-in against a local BackendServer, polling the main looper until the callback
 * arrives, then feeds hand-written ErrorResponse JSON for the modal, no-connection and general
 * cases. Each dialog is read only after the main looper is idled, so every handleError call must
 * come before the latestDialog call that checks it.
 */
package com.calnevia.international.pure360.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.fragment.ReferCompletedFragment;
import com.calnevia.international.pure360.listener.event.ReferralEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.realm.model.LevelDbModel;
import com.calnevia.international.pure360.realm.model.RegionDbModel;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void requestsCarryTheLanguageIdAndTheBearerToken() {
        assertEquals(1, AppUtils.getLanguageId("en"));
        assertEquals(2, AppUtils.getLanguageId("zh-hk"));
        assertEquals(3, AppUtils.getLanguageId("zh-cn"));
        // The codes are en to 1, zh-hk to 2 and zh-cn to 3, and the empty string falls back to 1,
        // the same as English.
        assertEquals(1, AppUtils.getLanguageId(""));
        assertEquals("Bearer abc.def", AppUtils.formatToken("abc.def"));
    }

    private static AlertDialog latestDialog() {
        // Idling the main looper first lets a dialog posted by handleError be shown before
        // ShadowDialog looks for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a dialog view's text by id; the tests use it for the framework message view and the
     * appcompat title view.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void errorsShowTheServersMessageOrItsModal() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // A failed sign-in, as the server answers it, shown the way the screens hand it on.
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        ApiClient.reset();
        try {
            SignInRequest request = new SignInRequest();
            request.setUsername("amy@member.example");
            request.setPassword("wrong");
            // A one-element array lets the anonymous callback hand its error back, since a
            // captured local variable cannot be reassigned.
            ErrorResponse[] failed = new ErrorResponse[1];
            ApiClient2.signIn(request, new ApiCallback<SignInResponse>() {
                @Override
                public void onSuccess(SignInResponse response) {
                }

                @Override
                public void onError(ErrorResponse error) {
                    failed[0] = error;
                }
            });
            // Polls up to 500 times with 10 ms sleeps, about five seconds in all, idling the main
            // looper each round so a callback posted there can run; the loop stops as soon as the
            // error is captured.
            for (int i = 0; i < 500 && failed[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            ErrorHandler.handleError(failed[0], activity);
            // Whatever message the server returns is expected verbatim in the dialog.
            assertEquals(failed[0].getError().getMessage(), text(latestDialog(), android.R.id.message));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            // Stopping the server in finally frees it even when the sign-in or the assertion
            // fails.
            BackendServer.stop();
        }

        Gson gson = new Gson();
        // Code 452 with modal_data: the first modal's title, message and first button become the
        // dialog's title, message and positive button, and the outer message "m" is not what the
        // message view shows.
        ErrorHandler.handleError(gson.fromJson("{\"error\":{\"code\":452,\"message\":\"m\",\"modal_data\":[{\"title\":\"Class full\","
                + "\"message\":\"Join the waitlist?\",\"buttons\":[{\"text\":\"Join\"},{\"text\":\"No\"}]}]}}", ErrorResponse.class), activity);
        AlertDialog modal = latestDialog();
        assertEquals("Class full", text(modal, androidx.appcompat.R.id.alertTitle));
        assertEquals("Join the waitlist?", text(modal, android.R.id.message));
        assertEquals("Join", modal.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Code 0 counts as no connection: the server's "timeout" text is replaced by the
        // error_no_connection string.
        ErrorHandler.handleError(gson.fromJson("{\"error\":{\"code\":0,\"message\":\"timeout\"}}", ErrorResponse.class), activity);
        assertEquals(activity.getString(R.string.error_no_connection), text(latestDialog(), android.R.id.message));

        // A 500 with no message at all falls back to the error_general string.
        ErrorHandler.handleError(gson.fromJson("{\"error\":{\"code\":500}}", ErrorResponse.class), activity);
        assertEquals(activity.getString(R.string.error_general), text(latestDialog(), android.R.id.message));
    }

    @Test
    public void datesReadAndShowAsTheScreensUseThem() {
        // Date and time arrive as separate JSON fields, and getStartDateTime joins them, so
        // 2024-05-31 with 09:30:00 reads back as hour 9, minute 30.
        ApiClass apiClass = new Gson().fromJson("{\"start_date\":\"2024-05-31\",\"start_time\":\"09:30:00\"}", ApiClass.class);
        Calendar start = Calendar.getInstance();
        start.setTime(apiClass.getStartDateTime());
        assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));

        assertEquals("31 May 2024", DateUtils.formatDate("2024-05-31", DateUtils.API_DATE_FORMAT, "d MMM yyyy"));
        // Text that does not parse comes back unchanged rather than throwing.
        assertEquals("not a date", DateUtils.formatDate("not a date", DateUtils.API_DATE_FORMAT, "d MMM yyyy"));
        // 31 May 2024 is a Friday, so the weekday resource is R.string.friday.
        assertEquals(R.string.friday, DateUtils.getWeekdayRes("2024-05-31"));

        // A voucher that ends before today is expired; one that ends today is not.
        String today = DateUtils.getCurrentDate(DateUtils.DATE_FORMAT);
        // Comparing against the real current date keeps these checks valid on any run date, as
        // long as the fixed date stays in the past.
        assertTrue(DateUtils.isBefore("2024-05-30", today, DateUtils.DATE_FORMAT));
        assertFalse(DateUtils.isBefore(today, today, DateUtils.DATE_FORMAT));
        assertTrue(DateUtils.isToday(today));
        // Tomorrow is built as getToday plus one day and formatted back to DATE_FORMAT, so
        // isTomorrow and isToday receive the same string form as the other date checks.
        Calendar tomorrow = DateUtils.getToday();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(DateUtils.isTomorrow(DateUtils.formatDate(tomorrow.getTime(), DateUtils.DATE_FORMAT)));
        assertFalse(DateUtils.isToday(DateUtils.formatDate(tomorrow.getTime(), DateUtils.DATE_FORMAT)));
    }

    @Test
    public void namesFollowTheAppLanguageWithEnglishAsFallback() {
        LevelDbModel level = new LevelDbModel();
        // names holds a JSON object keyed by language code, and getName picks the entry for the
        // app language currently set in AppPreferences.
        level.names = "{\"en\":\"Beginner\",\"zh-hk\":\"初級\"}";

        AppPreferences.getInstance().setLanguage("zh-hk");
        assertEquals("初級", level.getName());
        AppPreferences.getInstance().setLanguage("zh-cn");
        // There is no zh-cn entry, so the English name is used.
        assertEquals("Beginner", level.getName());
        level.names = "not json";
        // Names that are not JSON give an empty string, neither the English name nor an exception.
        assertEquals("", level.getName());
    }

    @Test
    public void switchingRegionForgetsTheMemberButKeepsTheRegionList() {
        Realm realm = Realm.getDefaultInstance();
        realm.deleteAll();
        realm.beginTransaction();
        realm.copyToRealm(new UserDbModel());
        realm.copyToRealm(new RegionDbModel());
        realm.commitTransaction();
        // A stored UserDbModel alone is enough for isGuest to return false.
        assertFalse(UserSession.isGuest());

        // clearSession removes the member so isGuest becomes true, while the one RegionDbModel row
        // is still there afterwards.
        AppUtils.clearSession();
        assertTrue(UserSession.isGuest());
        assertEquals(1, realm.where(RegionDbModel.class).count());
    }

    /**
     * Keeps the message of the last ReferralEvent it received.
     */
    public static class Subscriber {
        String referral;

        @Subscribe
        public void onMessageEvent(ReferralEvent event) {
            referral = event.getMessage();
        }
    }

    @Test
    public void theThankYouPageTellsTheReferralScreensToReloadTheDailyQuota() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its btnBack view exists before the click
        // below.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ReferCompletedFragment.newInstance()).commitNow();
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            activity.findViewById(R.id.btnBack).performClick();
            // The referral screens reload the quota on exactly this message.
            assertEquals("dailyRemaining", subscriber.referral);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
