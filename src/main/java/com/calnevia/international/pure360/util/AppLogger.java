/*
 * Sends debug messages to the Android log under the caller's tag.
 */
package com.calnevia.international.pure360.util;

import android.util.Log;

/**
 * Debug logging.
 */
public class AppLogger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
