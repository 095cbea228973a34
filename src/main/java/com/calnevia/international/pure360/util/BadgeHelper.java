package com.calnevia.international.pure360.util;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The app icon's badge, and this device's push-notification id.
 */
public class BadgeHelper {

    public static void setBadgeCount(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }

    /**
     * The push-notification id the server sends messages to; "" when push messaging is not set
     * up on this build (Firebase has no configuration).
     */
    public static String getNotificationId(Context context) {
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            return token == null ? "" : token;
        } catch (IllegalStateException e) {
            return "";
        }
    }
}
