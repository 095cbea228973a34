/*
 * Drives the push-message service through Robolectric and checks what each received message leaves
 * behind: a posted notification, a stored last-notification id, an unread count published on the
 * EventBus and, when a UserDbModel is stored in Realm, a started GetNotificationHistoryService.
 * The reset before each test empties Realm and sets the stored id to 0, so counts start from
 * nothing. The guest case is the same push with no UserDbModel stored.
 */
package com.calnevia.international.pure360.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.UnreadCountEvent;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.service.GetNotificationHistoryService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/** A push message as the Firebase service hands it to the app. */
@RunWith(RobolectricTestRunner.class)
public class FCMListenerServiceTest {

    /**
     * Keeps only the count from the most recent UnreadCountEvent, so after two pushes it holds the
     * count sent with the second.
     */
    public static class UnreadCounts {
        int last;

        @Subscribe
        public void onUnread(UnreadCountEvent event) {
            last = event.getCount();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // With no stored member and the id at 0, two pushes are expected to leave the id at 2.
        Realm.getDefaultInstance().deleteAll();
        AppPreferences.getInstance().setLastNotificationId(0);
    }

    private static void push(String title) {
        // Each call sets up a fresh service instance. Every push carries the same data id "7" and
        // the same body, differing only in title, so the stored id of 2 asserted later comes from
        // counting pushes, not from the message.
        Robolectric.setupService(FCMListenerService.class).onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.example").addData("id", "7").addData("title", title)
                        .addData("body", "Class moved to studio 2").build());
    }

    @Test
    public void eachPushIsShownCountedAndFetchesTheHistoryForAMember() {
        // A stored UserDbModel makes these pushes a member's, which is the case that starts the
        // history fetch.
        Realm.getDefaultInstance().copyToRealm(new UserDbModel());
        UnreadCounts counts = new UnreadCounts();
        EventBus.getDefault().register(counts);
        try {
            push("First");
            push("Second");
        } finally {
            // Unregistering in finally keeps this subscriber from catching events in later tests
            // even when a push throws.
            EventBus.getDefault().unregister(counts);
        }

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).size());
        assertEquals(2, AppPreferences.getInstance().getLastNotificationId());
        assertEquals(2, counts.last);
        // Only the first started service is checked, so the test shows that a history fetch
        // started, not how many.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GetNotificationHistoryService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aGuestGetsTheNotificationButNoHistoryFetch() {
        push("Welcome");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        // No member row means no service is started at all, yet the notification is still posted.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
