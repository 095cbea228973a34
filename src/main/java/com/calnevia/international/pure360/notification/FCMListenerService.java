/*
 * Handles incoming Firebase data messages by showing a notification and updating the launcher
 * badge from a counter kept in AppPreferences. The message's title, body and redirect_url are read
 * from its data map, and a redirect URL is stored as a pending deep link. For signed-in members it
 * also starts GetNotificationHistoryService, saves the counter and posts an UnreadCountEvent on
 * the default EventBus.
 */
package com.calnevia.international.pure360.notification;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calnevia.international.pure360.BaseApplication;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.listener.event.UnreadCountEvent;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.BadgeHelper;
import com.calnevia.international.pure360.service.GetNotificationHistoryService;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class FCMListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null) {
            // One more than the stored value serves as notification id, badge count and unread
            // count; with 4 stored, all three become 5. Only the member branch saves it, so for a
            // guest the stored value stays at 4 and the next message computes 5 again.
            int lastNotificationId = AppPreferences.getInstance().getLastNotificationId() + 1;
            Map<String, String> map = remoteMessage.getData();
            String notificationId = map.get("id");
            String title = map.get("title");
            String message = map.get("body");
            String redirectUrl = map.get("redirect_url");
            // A missing or empty redirect_url leaves any earlier pending deep link in place.
            if (redirectUrl != null && !redirectUrl.equals("")) {
                AppPreferences.getInstance().setPendingDeepLink(redirectUrl);
            }
            AppUtils.showNotification(this, title, message, lastNotificationId);
            BadgeHelper.setBadgeCount(BaseApplication.getAppContext(), lastNotificationId);
            ShortcutBadger.applyCount(BaseApplication.getAppContext(), lastNotificationId);
            // The history refresh, stored id and unread-count event happen only for a signed-in
            // member.
            if (!UserSession.isGuest()) {
                Intent getNotificationHistoryService = new Intent(BaseApplication.getAppContext(), GetNotificationHistoryService.class);
                BaseApplication.getAppContext().startService(getNotificationHistoryService);
                AppPreferences.getInstance().setLastNotificationId(lastNotificationId);
                UnreadCountEvent event = new UnreadCountEvent();
                event.setCount(lastNotificationId);
                EventBus.getDefault().post(event);
            }
        }
    }
}
