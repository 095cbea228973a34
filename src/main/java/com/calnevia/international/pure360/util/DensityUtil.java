package com.calnevia.international.pure360.util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Sizes in pixels, and the screen brightness of a window.
 */
public class DensityUtil {

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** The window's brightness, 0 to 1, or a negative value when it follows the device's. */
    public static float getBrightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        activity.getWindow().setAttributes(attributes);
    }

    /** Brightness on the 0 to 255 scale: 255 is full. */
    public static void setBrightness(Activity activity, int brightness) {
        setBrightness(activity, brightness / 255f);
    }

    /** Full brightness, so that a code on the screen can be scanned. */
    public static void applyBrightness(Activity activity) {
        setBrightness(activity, 1f);
    }
}
