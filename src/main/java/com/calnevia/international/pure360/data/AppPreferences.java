package com.calnevia.international.pure360.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnevia.international.pure360.BaseApplication;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.realm.model.UserDbModel;

/**
 * The app's settings, kept in its SharedPreferences. Each value is read back under the key it is
 * written with.
 */
public class AppPreferences {
    private static final String PREFS_NAME = "pure360";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_REGION_ID = "region_id";
    private static final String KEY_SERVER_URL = "server_url";

    public static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The language code: "en", "zh-hk" or "zh-cn"; "" until one is chosen. */
    public String getLanguage() {
        return prefs().getString(KEY_LANGUAGE, "");
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    public void setLanguage(String language) {
        prefs().edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** The chosen region; 0 until one is chosen. */
    public int getRegionId() {
        return prefs().getInt(KEY_REGION_ID, 0);
    }

    public void setRegionId(int regionId) {
        prefs().edit().putInt(KEY_REGION_ID, regionId).apply();
    }

    /** The signed-in member's access token, or null for a guest. */
    public String getToken() {
        UserDbModel user = UserSession.getCurrentUser();
        return user == null ? null : user.getAccessToken();
    }

    /** The signed-in member's user id, or -1 for a guest. */
    public int getUserId() {
        UserDbModel user = UserSession.getCurrentUser();
        return user == null ? -1 : user.getUserId();
    }

    /** The backend's address when it is not the region's own host (a test or local server). */
    public String getServerUrl() {
        return prefs().getString(KEY_SERVER_URL, null);
    }

    public void setServerUrl(String serverUrl) {
        prefs().edit().putString(KEY_SERVER_URL, serverUrl).apply();
    }
}
