package com.calnevia.international.pure360.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The screen's size, the app's version and the device.
 */
public class DisplayHelper {
    /** The device the app runs on. */
    public static final Device device = new Device();

    private final Context context;

    private DisplayHelper(Context context) {
        this.context = context;
    }

    public static DisplayHelper getInstance(Context context) {
        return new DisplayHelper(context);
    }

    /** The platform name the server's requests take. */
    public static String getPlatform() {
        return "android";
    }

    public float getScreenWidth() {
        return metrics().widthPixels;
    }

    public float getScreenHeight() {
        return metrics().heightPixels;
    }

    /** The app's version code, as text ("42"). */
    public String getVersionCode() {
        return String.valueOf(packageInfo().versionCode);
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Device {
        /** Maker and model, such as "Google Pixel 7". */
        public String getName() {
            return Build.MANUFACTURER + " " + Build.MODEL;
        }
    }
}
