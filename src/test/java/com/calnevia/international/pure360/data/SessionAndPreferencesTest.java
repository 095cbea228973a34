/*
 * Checks UserSession and AppPreferences: signing in at the local BackendServer and saving the
 * member, signing out while the biometric credentials stay, a pushed message's redirect link kept
 * as the pending deep link, and schedule filters stored under each sector key. The public static
 * signIn starts the server, points the client at it, and runs the main looper until the callback
 * has filled in the member. The tests then read only what UserSession and AppPreferences have
 * stored.
 */
package com.calnevia.international.pure360.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.notification.FCMListenerService;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.response.ApiUserModel;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.Realm;

/** The signed-in member and the settings the screens keep between visits. */
@RunWith(RobolectricTestRunner.class)
public class SessionAndPreferencesTest {

    @Before
    public void reset() {
        // Empties the default Realm before each test.
        Realm.getDefaultInstance().deleteAll();
    }

    /** Signs in at the backend stand-in and hands back the member it returns. */
    public static ApiUserModel signIn(String email, String password) {
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        ApiClient.reset();
        SignInRequest request = new SignInRequest();
        request.setUsername(email);
        request.setPassword(password);
        // A one-element array lets the anonymous callback hand the member back, since a local
        // captured by it must stay effectively final.
        ApiUserModel[] user = new ApiUserModel[1];
        ApiClient2.signIn(request, new ApiCallback<SignInResponse>() {
            @Override
            public void onSuccess(SignInResponse response) {
                user[0] = response.getData().getUser();
            }

            @Override
            public void onError(ErrorResponse error) {
                // Throwing here fails the test when the looper runs the error callback.
                throw new AssertionError(error.getError().getMessage());
            }
        });
        // Polls at most 500 times, idling the main looper and then sleeping 10 ms, so it waits
        // about 5 seconds at most; if no response arrives it returns null.
        for (int i = 0; i < 500 && user[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return user[0];
    }

    @Test
    public void aSignedInMemberLeavesGuestModeUntilSignOut() {
        assertTrue(UserSession.isGuest());
        assertNull(AppPreferences.getInstance().getToken());

        ApiUserModel amy = signIn("amy@member.example", "secret123");
        UserSession.saveUser(amy, "amy@member.example", "secret123");
        // The server is stopped after sign-in; the checks below read only stored data.
        BackendServer.stop();

        assertFalse(UserSession.isGuest());
        UserDbModel user = UserSession.getCurrentUser();
        assertEquals("Amy", user.getFirstName());
        assertEquals("MBO-1", user.getMbo_uid());
        // A region switch signs in again with what the member typed.
        assertEquals("amy@member.example", user.getUserName());
        assertEquals("secret123", user.getPassword());
        // Saving also copies the member's token and id into the preferences.
        assertEquals(amy.getToken(), AppPreferences.getInstance().getToken());
        assertEquals(amy.getId(), AppPreferences.getInstance().getUserId());

        // Signing in again replaces the member rather than adding a second one.
        UserSession.saveUser(amy, "amy@member.example", "secret123");
        // Exactly one stored member after saving twice.
        assertEquals(1, Realm.getDefaultInstance().where(UserDbModel.class).count());

        // Clearing ends the session, so the member is a guest again and the token is gone.
        UserSession.clear();
        assertTrue(UserSession.isGuest());
        assertNull(AppPreferences.getInstance().getToken());
        // Biometric sign-in still offers the last account.
        assertEquals("amy@member.example", AppPreferences.getInstance().getBioUserAccount());
        assertEquals("secret123", AppPreferences.getInstance().getBioUserPassword());
    }

    private static void push(String redirectUrl) {
        // Each message carries id, title and body; redirect_url is added only when one is given.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.example").addData("id", "7")
                .addData("title", "Class moved").addData("body", "Now in studio 2");
        if (redirectUrl != null) {
            message.addData("redirect_url", redirectUrl);
        }
        // Delivers the message straight to the service's onMessageReceived.
        Robolectric.setupService(FCMListenerService.class).onMessageReceived(message.build());
    }

    @Test
    public void aPushedLinkWaitsAsTheDeepLinkTheMainScreenOpens() {
        push("pure360://my_bookings");
        assertEquals("pure360://my_bookings", AppPreferences.getInstance().getPendingDeepLink());
        // A message without a redirect leaves the earlier pending link in place.
        push(null);
        assertEquals("pure360://my_bookings", AppPreferences.getInstance().getPendingDeepLink());
    }

    @Test
    public void scheduleFiltersAreKeptPerSector() {
        AppPreferences preferences = AppPreferences.getInstance();
        // Each setting is stored under a sector key, here "Y".
        preferences.setTeacherId("Y", 5);
        preferences.setLocationIds("Y", new ArrayList<>(Arrays.asList(2, 1)));
        preferences.setFilterType("Y", "mood");

        assertEquals(5, preferences.getTeacherId("Y"));
        assertEquals(Arrays.asList(2, 1), preferences.getLocationIds("Y"));
        assertEquals("mood", preferences.getFilterType("Y"));
        // An unsaved sector reads teacher id 0.
        assertEquals(0, preferences.getTeacherId("F"));
        // An unsaved sector starts with an empty list the screen can add the home club to.
        ArrayList<Integer> fitness = preferences.getLocationIds("F");
        fitness.add(3);
        // The list handed back for an unsaved sector can be changed and saved again under the same
        // key.
        preferences.setLocationIds("F", fitness);
        assertEquals(Arrays.asList(3), preferences.getLocationIds("F"));

        // A cleared sector filter reads as "", which the schedule compares with sector names.
        preferences.setSectorFilter("isFuze");
        // Passing null clears the previous filter instead of keeping it.
        preferences.setSectorFilter(null);
        assertFalse(preferences.getSectorFilter().equals("isFuze"));
    }
}
