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

    // Stored by network.InitialSettingService from the initial-settings response.
    public boolean isPointsEnabled() {
        return prefs().getBoolean("points_enabled", false);
    }

    public void setPointsEnabled(boolean enabled) {
        prefs().edit().putBoolean("points_enabled", enabled).apply();
    }

    public boolean isRedeemNotificationEnabled() {
        return prefs().getBoolean("redeem_notification_enabled", false);
    }

    public void setRedeemNotificationEnabled(boolean enabled) {
        prefs().edit().putBoolean("redeem_notification_enabled", enabled).apply();
    }

    public boolean isENewsEnabled() {
        return prefs().getBoolean("enews_enabled", false);
    }

    public void setENewsEnabled(boolean enabled) {
        prefs().edit().putBoolean("enews_enabled", enabled).apply();
    }

    public boolean isMoodEnabled() {
        return prefs().getBoolean("mood_enabled", false);
    }

    public void setMoodEnabled(boolean enabled) {
        prefs().edit().putBoolean("mood_enabled", enabled).apply();
    }

    public boolean isVaccinatedClassesEnabled() {
        return prefs().getBoolean("vaccinated_classes_enabled", false);
    }

    public void setVaccinatedClassesEnabled(boolean enabled) {
        prefs().edit().putBoolean("vaccinated_classes_enabled", enabled).apply();
    }

    public boolean isFuzeEnabled() {
        return prefs().getBoolean("fuze_enabled", false);
    }

    public void setFuzeEnabled(boolean enabled) {
        prefs().edit().putBoolean("fuze_enabled", enabled).apply();
    }

    public boolean isPurePlusEnabled() {
        return prefs().getBoolean("pure_plus_enabled", false);
    }

    public void setPurePlusEnabled(boolean enabled) {
        prefs().edit().putBoolean("pure_plus_enabled", enabled).apply();
    }

    public boolean isPilatesEnabled() {
        return prefs().getBoolean("pilates_enabled", false);
    }

    public void setPilatesEnabled(boolean enabled) {
        prefs().edit().putBoolean("pilates_enabled", enabled).apply();
    }

    /** The event banner as JSON, or null when the region shows none. */
    public String getEventBannerJson() {
        return prefs().getString("event_banner", null);
    }

    public String getEventBanner() {
        return getEventBannerJson();
    }

    public void setEventBannerJson(String json) {
        prefs().edit().putString("event_banner", json).apply();
    }

    /** The online classes' page, or null when the region has none. */
    public String getOnlineUrl() {
        return prefs().getString("online_url", null);
    }

    public void setOnlineUrl(String url) {
        prefs().edit().putString("online_url", url).apply();
    }
}
