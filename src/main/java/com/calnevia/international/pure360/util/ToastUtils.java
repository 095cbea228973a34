/*
 * Shows each message as a short-duration toast, building a new toast from the given context.
 */
package com.calnevia.international.pure360.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
