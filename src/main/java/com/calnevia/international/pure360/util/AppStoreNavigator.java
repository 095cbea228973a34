package com.calnevia.international.pure360.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the app's page in the app store, to update it.
 */
public class AppStoreNavigator {

    /** The version check's update address when it gives one, else the store page of the package. */
    public static void openStore(Activity activity, String appStore, String packageName, String updateUrl) {
        String url = TextUtils.isEmpty(updateUrl) ? "market://details?id=" + packageName : updateUrl;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
