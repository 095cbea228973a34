/*
 * Before each test, Amy is signed in by calling ApiClient2.signIn directly against the server
 * BackendServer starts, and her user is saved through UserSession. A fresh InboxFragment is then
 * added to a PrivacyAgreementActivity. The tests reach the list inside it through shown(), which
 * reads the inbox's own child container, and drive it through its public fields, its handlers and
 * EventBus. API answers arrive on the main looper, so each action is followed by
 * AppRunner.idleMainLooper() before anything is checked.
 */
package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.PrivacyAgreementActivity;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.listener.event.LoadMoreNotificationsEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.restful.model.request.SendAppsNotificationRequest;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.NotificationsResponse;
import com.calnevia.international.pure360.restful.model.response.SendAppsNotificationResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.realm.Realm;

/** The member's inbox against the backend stand-in: categories, and deleting into the Deleted tab. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    private InboxFragment inbox;

    @Before
    public void openAmysInbox() {
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        AppPreferences.getInstance().setRegionId(1);
        AppPreferences.getInstance().setLanguage("en");
        ApiClient.reset();
        // Clears the default Realm of anything a previous test stored before the new sign-in is
        // saved.
        Realm.getDefaultInstance().deleteAll();
        SignInRequest request = new SignInRequest();
        request.setUsername("amy@member.example");
        request.setPassword("secret123");
        // A one-slot array lets the anonymous callback hand its result out, since a captured local
        // must be effectively final.
        SignInResponse[] signedIn = new SignInResponse[1];
        ApiClient2.signIn(request, new ApiCallback<SignInResponse>() {
            @Override
            public void onSuccess(SignInResponse response) {
                signedIn[0] = response;
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        });
        // Idles at most 100 times, stopping as soon as the callback has filled the slot.
        for (int i = 0; i < 100 && signedIn[0] == null; i++) {
            AppRunner.idleMainLooper();
        }
        UserSession.saveUser(signedIn[0].getData().getUser(), "amy@member.example", "secret123");

        FragmentActivity activity = Robolectric.buildActivity(PrivacyAgreementActivity.class).setup().get();
        inbox = InboxFragment.newInstance();
        // commitNow adds the fragment synchronously, so its view exists before the looper is idled
        // for its first load.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, inbox).commitNow();
        AppRunner.idleMainLooper();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void aCategoryNarrowsTheListAndClearingItShowsAllAgain() {
        NotificationInboxFragment list = (NotificationInboxFragment) shown();
        // assertEquals on lists also checks order, so the inbox must hold these three titles in
        // this sequence.
        assertEquals(Arrays.asList("Double points", "Class reminder", "Welcome"), titles(list.getNotifications()));

        // Button 3 is the Offers category. Selecting it narrows the list to that category's one
        // message and turns button 0's title into a clear mark.
        list.categoryButtons.get(3).getButton().performClick();
        AppRunner.idleMainLooper();
        assertEquals("Offers", list.categoryButtons.get(3).getCategoryName());
        assertEquals(Arrays.asList("Double points"), titles(list.getNotifications()));
        assertEquals(" \u2715 ", list.categoryButtons.get(0).getTitle());

        // Clicking the selected category again clears the filter, bringing back all three
        // messages.
        list.categoryButtons.get(3).getButton().performClick();
        AppRunner.idleMainLooper();
        assertEquals(3, list.getNotifications().size());
    }

    @Test
    public void deleteAllMovesTheMessagesToTheDeletedTab() {
        NotificationInboxFragment list = (NotificationInboxFragment) shown();
        // The handler is called directly. It asks for confirmation in an AlertDialog, and the
        // deletion is checked only after its positive button is clicked.
        list.onViewClicked(list.getView().findViewById(R.id.btnDeleteAll));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idleMainLooper();
        assertEquals(0, list.getNotifications().size());

        // Tab 1 is the Deleted tab. Selecting it puts a different child in the same container, so
        // shown() now returns the deleted list.
        inbox.tlContainer.getTabAt(1).select();
        AppRunner.idleMainLooper();
        NotificationDeletedFragment deleted = (NotificationDeletedFragment) shown();
        assertEquals(4, deleted.getNotifications().size());
    }

    @Test
    public void theMessageDialogAskingTwiceForTheNextPageLoadsItOnce() {
        // Amy's redeem messages fill more than a page of 20
        int[] sent = new int[1];
        // Twenty-two new messages go out so that, at 20 per page, the inbox cannot fit in one
        // page. The counter tracks how many sends have been answered.
        for (int i = 0; i < 22; i++) {
            ApiClient2.sendAppsNotification(new SendAppsNotificationRequest(), new ApiCallback<SendAppsNotificationResponse>() {
                @Override
                public void onSuccess(SendAppsNotificationResponse response) {
                    sent[0]++;
                }

                @Override
                public void onError(ErrorResponse error) {
                }
            });
        }
        for (int i = 0; i < 100 && sent[0] < 22; i++) {
            AppRunner.idleMainLooper();
        }
        NotificationInboxFragment list = (NotificationInboxFragment) shown();
        // A refresh reloads the first page, which holds exactly 20 of the now larger inbox.
        list.onRefresh();
        AppRunner.idleMainLooper();
        assertEquals(20, list.getNotifications().size());

        // The dialog asks for more on each message near the end, before the page has come
        LoadMoreNotificationsEvent more = new LoadMoreNotificationsEvent();
        // The same event is posted twice before idling, so the second request comes while the
        // first is still unanswered.
        more.setType("Inbox");
        EventBus.getDefault().post(more);
        EventBus.getDefault().post(more);
        AppRunner.idleMainLooper();
        // More than 20 distinct ids proves a second page arrived. As many ids as rows proves
        // nothing was appended twice, since a doubled page would add rows but no new ids.
        HashSet<Integer> ids = new HashSet<>();
        for (NotificationsResponse.NotificationItem item : list.getNotifications()) {
            ids.add(item.getId());
        }
        assertTrue(ids.size() > 20);
        assertEquals(ids.size(), list.getNotifications().size());
    }

    private Object shown() {
        // The inbox's child manager is used, so the container id is looked up inside the inbox,
        // not in the activity.
        return inbox.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> titles(ArrayList<NotificationsResponse.NotificationItem> items) {
        // Keeps list order, so comparisons with assertEquals stay order-sensitive.
        List<String> titles = new ArrayList<>();
        for (NotificationsResponse.NotificationItem item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }
}
