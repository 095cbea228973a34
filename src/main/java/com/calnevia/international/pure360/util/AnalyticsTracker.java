package com.calnevia.international.pure360.util;

import android.content.Context;
import android.util.Log;

/**
 * Screen views and events for the analytics service. The service is outside this app: they are
 * written to the log.
 */
public class AnalyticsTracker {
    private static final String TAG = "Analytics";
    private static String lastAction = "";

    public static void trackScreen(Context context, String screenName) {
        Log.i(TAG, "screen " + screenName);
    }

    public static void trackEvent(Context context, String eventName) {
        Log.i(TAG, "event " + eventName);
    }

    /** Remembers the member's last step on the home screen, read back by getLastAction. */
    public static void trackAction(String action) {
        lastAction = action;
        Log.i(TAG, "action " + action);
    }

    /** The last action tracked; "" before any. */
    public static String getLastAction() {
        return lastAction;
    }
}
