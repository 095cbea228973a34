/*
 * Reads and writes the app's settings in one private SharedPreferences file, looked up through the
 * application context on every call, so the class keeps no fields of its own and any instance sees
 * the same data. Each setter uses apply(), which updates the in-memory map at once and writes to
 * disk in the background, so a getter called right after sees the new value. Keys are either fixed
 * strings or a prefix joined to a sector or language, and the argument-free filter methods reuse
 * the sector versions with an empty sector. The token and user id come from the current
 * UserSession user instead, and the Power Pack address from PowerPackWebFragment.
 */
package com.calnevia.international.pure360.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calnevia.international.pure360.BaseApplication;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.fragment.PowerPackWebFragment;
import com.calnevia.international.pure360.realm.model.UserDbModel;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

/**
 * The app's settings, kept in its SharedPreferences. Each value is read back under the key it is
 * written with.
 */
public class AppPreferences {
    /**
     * Name of the preferences file; changing it points every getter at a new, empty file, so all
     * saved settings would read back as their defaults.
     */
    private static final String PREFS_NAME = "pure360";
    /**
     * Used by getLanguage, setLanguage and isLanguageChosen; the last checks only that the key
     * exists, whatever its value.
     */
    private static final String KEY_LANGUAGE = "language";
    /**
     * Read and written as an int; a key must keep one type, because reading a value stored under
     * another type makes SharedPreferences throw ClassCastException.
     */
    private static final String KEY_REGION_ID = "region_id";
    private static final String KEY_SERVER_URL = "server_url";

    /**
     * Created eagerly when the class loads; since all state lives in SharedPreferences, the public
     * field and getInstance() hand out the same object.
     */
    public static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    /**
     * Not cached: getSharedPreferences returns the same object for the same name within the
     * process, so fetching it each time never splits state, and constructing the singleton does
     * not need a Context to exist yet.
     */
    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The language code: "en", "zh-hk" or "zh-cn"; "en", which the app shows, until one is chosen. */
    public String getLanguage() {
        // The fallback "en" is returned but never written, so the file stays without a language
        // key until setLanguage is called.
        return prefs().getString(KEY_LANGUAGE, "en");
    }

    /**
     * Same value as getLanguage under a second name; both read KEY_LANGUAGE.
     */
    public String getLanguageCode() {
        return getLanguage();
    }

    public void setLanguage(String language) {
        // Writing any value, even "en", makes isLanguageChosen return true from then on, since no
        // method here removes the key.
        prefs().edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * Uses contains() rather than comparing with "en", because getLanguage returns "en" both when
     * it was chosen and when nothing was stored.
     */
    public boolean isLanguageChosen() {
        return prefs().contains(KEY_LANGUAGE);
    }

    /** The chosen region; 0 until one is chosen. */
    public int getRegionId() {
        // Because 0 is the fallback, a caller treating 0 as "not chosen" cannot tell it apart from
        // a stored region id of 0.
        return prefs().getInt(KEY_REGION_ID, 0);
    }

    public void setRegionId(int regionId) {
        prefs().edit().putInt(KEY_REGION_ID, regionId).apply();
    }

    /** The booking filters are kept per sector key ("Y", "F", "FUZE", "Pilates"). */
    public int getClassTypeId(String sector) {
        // The key is prefix plus sector: sector "Y" reads "class_type_id_Y", and the empty sector
        // used by the argument-free overload reads "class_type_id_". Each sector's filter is
        // therefore independent, and unset ids read 0.
        return prefs().getInt("class_type_id_" + sector, 0);
    }

    public void setClassTypeId(String sector, int classTypeId) {
        // Writes the same key getClassTypeId(sector) reads; the sector must match exactly, since
        // "y" and "Y" give different keys.
        prefs().edit().putInt("class_type_id_" + sector, classTypeId).apply();
    }

    public int getLevelId(String sector) {
        // Same scheme as getClassTypeId: "level_id_F" for sector "F", 0 when unset.
        return prefs().getInt("level_id_" + sector, 0);
    }

    public void setLevelId(String sector, int levelId) {
        prefs().edit().putInt("level_id_" + sector, levelId).apply();
    }

    public int getPillarId(String sector) {
        return prefs().getInt("pillar_id_" + sector, 0);
    }

    public void setPillarId(String sector, int pillarId) {
        prefs().edit().putInt("pillar_id_" + sector, pillarId).apply();
    }

    public int getTeacherId(String sector) {
        return prefs().getInt("teacher_id_" + sector, 0);
    }

    public void setTeacherId(String sector, int teacherId) {
        prefs().edit().putInt("teacher_id_" + sector, teacherId).apply();
    }

    public String getFilterType(String sector) {
        // Unlike the id filters, an unset filter type reads null, not an empty string or 0.
        return prefs().getString("filter_type_" + sector, null);
    }

    public void setFilterType(String sector, String filterType) {
        // A null filterType removes the key, because putString with null deletes it, so
        // getFilterType returns null again.
        prefs().edit().putString("filter_type_" + sector, filterType).apply();
    }

    /** The chosen location ids, stored joined by ","; an empty list when none are stored. */
    public ArrayList<Integer> getLocationIds(String sector) {
        // Parses the joined string back: "12,5,40" gives [12, 5, 40] in stored order, and the ""
        // fallback gives an empty list because TextUtils.split returns an empty array for empty
        // text.
        ArrayList<Integer> ids = new ArrayList<>();
        for (String id : TextUtils.split(prefs().getString("location_ids_" + sector, ""), ",")) {
            // Each token goes through Integer.valueOf, so a token that is not a decimal int, such
            // as the empty token in "12,,5", throws NumberFormatException.
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    public void setLocationIds(String sector, ArrayList<Integer> locationIds) {
        // Joins each element's toString with ",": [3, 7] is stored as "3,7", [3, 3] as "3,3", and
        // an empty list as "", so the round trip through getLocationIds keeps order, duplicates
        // and an empty result.
        prefs().edit().putString("location_ids_" + sector, TextUtils.join(",", locationIds)).apply();
    }

    /** The filters of the screen that keeps one set for all sectors. */
    public int getClassTypeId() {
        // The empty sector gives keys such as "class_type_id_", which no non-empty sector name can
        // produce, so this set never collides with a sector's own.
        return getClassTypeId("");
    }

    public void setClassTypeId(int classTypeId) {
        setClassTypeId("", classTypeId);
    }

    public int getLevelId() {
        return getLevelId("");
    }

    public void setLevelId(int levelId) {
        setLevelId("", levelId);
    }

    public int getPillarId() {
        return getPillarId("");
    }

    public void setPillarId(int pillarId) {
        setPillarId("", pillarId);
    }

    public int getTeacherId() {
        return getTeacherId("");
    }

    public void setTeacherId(int teacherId) {
        setTeacherId("", teacherId);
    }

    public String getFilterType() {
        return getFilterType("");
    }

    public void setFilterType(String filterType) {
        setFilterType("", filterType);
    }

    public ArrayList<Integer> getLocationIds() {
        // Reads "location_ids_"; each sector's location list lives under its own key, so writing
        // this one leaves the others untouched.
        return getLocationIds("");
    }

    public void setLocationIds(ArrayList<Integer> locationIds) {
        setLocationIds("", locationIds);
    }

    /** The referral message per language code. */
    public String getMessageToFriend(String language) {
        // One key per language, e.g. "message_to_friend_zh-hk"; pass the code getLanguage returns,
        // since any other spelling reads a different, unset key and returns null.
        return prefs().getString("message_to_friend_" + language, null);
    }

    public void setMessageToFriend(String language, String message) {
        prefs().edit().putString("message_to_friend_" + language, message).apply();
    }

    public boolean isMessageSeen(String key) {
        // The key is appended to "message_seen_", so each message has its own flag, false until
        // set.
        return prefs().getBoolean("message_seen_" + key, false);
    }

    public void setMessageSeen(String key, boolean seen) {
        // Storing false keeps the key rather than removing it; the getter reads false either way.
        prefs().edit().putBoolean("message_seen_" + key, seen).apply();
    }

    /** A free-form string setting; null when it was never written. */
    public String getStringPref(String key) {
        // The key is used as given, with no prefix, so it shares the file's key space: a key like
        // "language" or "region_id" would reach those settings, and a key holding a non-string
        // value makes getString throw ClassCastException.
        return prefs().getString(key, null);
    }

    public void setStringPref(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public Set<String> getSeenPrivilegeIds() {
        // Returns a sorted copy because the set getStringSet hands back must not be modified; the
        // caller may add to the copy freely. An unset key yields an empty set.
        return new TreeSet<>(prefs().getStringSet("seen_privilege_ids", new TreeSet<String>()));
    }

    public void saveSeenPrivilegeIds(Set<String> seenPrivilegeIds) {
        // Saving the copy from getSeenPrivilegeIds after adding ids works because it is a
        // different object from the set held in memory, so the change is detected and written.
        prefs().edit().putStringSet("seen_privilege_ids", seenPrivilegeIds).apply();
    }

    public boolean isAddToCalendar() {
        return prefs().getBoolean("add_to_calendar", false);
    }

    public void setAddToCalendar(boolean addToCalendar) {
        prefs().edit().putBoolean("add_to_calendar", addToCalendar).apply();
    }

    public void setApiVersion(String apiVersion) {
        prefs().edit().putString("api_version", apiVersion).apply();
    }

    public int getAppMode() {
        // Read-only here; 0 when no mode has been stored.
        return prefs().getInt("app_mode", 0);
    }

    public void setAutoWaitlist(boolean autoWaitlist) {
        prefs().edit().putBoolean("auto_waitlist", autoWaitlist).apply();
    }

    public boolean isBiometricLoginEnabled() {
        return prefs().getBoolean("biometric_login_enabled", false);
    }

    public void setBiometricLoginEnabled(boolean biometricLoginEnabled) {
        prefs().edit().putBoolean("biometric_login_enabled", biometricLoginEnabled).apply();
    }

    public String getBioUserAccount() {
        return prefs().getString("bio_user_account", null);
    }

    public void setBioUserAccount(String bioUserAccount) {
        prefs().edit().putString("bio_user_account", bioUserAccount).apply();
    }

    public String getBioUserPassword() {
        return prefs().getString("bio_user_password", null);
    }

    public void setBioUserPassword(String bioUserPassword) {
        prefs().edit().putString("bio_user_password", bioUserPassword).apply();
    }

    public int getBookingCount() {
        // Counters like this read 0 until first written; a caller that increments must read, add
        // and write back, as there is no atomic increment here.
        return prefs().getInt("booking_count", 0);
    }

    public void setBookingCount(int bookingCount) {
        prefs().edit().putInt("booking_count", bookingCount).apply();
    }

    public int getCalendarReminder() {
        return prefs().getInt("calendar_reminder", 0);
    }

    public void setCalendarReminder(int calendarReminder) {
        prefs().edit().putInt("calendar_reminder", calendarReminder).apply();
    }

    public boolean isCheckSectorNeeded() {
        return prefs().getBoolean("check_sector_needed", false);
    }

    public void setCheckSectorNeeded(boolean checkSectorNeeded) {
        prefs().edit().putBoolean("check_sector_needed", checkSectorNeeded).apply();
    }

    public String getCheckVersionJson() {
        // Holds raw JSON text as written; nothing here parses or checks it, and it reads null
        // until first saved.
        return prefs().getString("check_version_json", null);
    }

    public void setCheckVersionJson(String checkVersionJson) {
        prefs().edit().putString("check_version_json", checkVersionJson).apply();
    }

    public boolean isClockView12Hour() {
        return prefs().getBoolean("clock_view12_hour", false);
    }

    public void setClockView12Hour(boolean clockView12Hour) {
        prefs().edit().putBoolean("clock_view12_hour", clockView12Hour).apply();
    }

    public boolean isConfirmEmail() {
        return prefs().getBoolean("confirm_email", false);
    }

    public void setConfirmEmail(boolean confirmEmail) {
        prefs().edit().putBoolean("confirm_email", confirmEmail).apply();
    }

    public int getDefaultReferralPoints() {
        return prefs().getInt("default_referral_points", 0);
    }

    public void setDefaultReferralPoints(int defaultReferralPoints) {
        prefs().edit().putInt("default_referral_points", defaultReferralPoints).apply();
    }

    public String getFitnessDistrictCode() {
        return prefs().getString("fitness_district_code", null);
    }

    public void setFitnessDistrictCode(String fitnessDistrictCode) {
        // Each sector family (fitness, fuze, pilates, yoga) keeps its district code under its own
        // key, and each reads null until saved.
        prefs().edit().putString("fitness_district_code", fitnessDistrictCode).apply();
    }

    public int getFitnessLocationId() {
        // The per-family location ids likewise read 0 when unset.
        return prefs().getInt("fitness_location_id", 0);
    }

    public void setFitnessLocationId(int fitnessLocationId) {
        prefs().edit().putInt("fitness_location_id", fitnessLocationId).apply();
    }

    public String getFitnessTeacherSearchHistory() {
        // Search histories fall back to "" rather than null, so callers can split or append
        // without a null check; the district codes beside them fall back to null instead.
        return prefs().getString("fitness_teacher_search_history", "");
    }

    public void setFitnessTeacherSearchHistory(String fitnessTeacherSearchHistory) {
        prefs().edit().putString("fitness_teacher_search_history", fitnessTeacherSearchHistory).apply();
    }

    public String getFuzeDistrictCode() {
        return prefs().getString("fuze_district_code", null);
    }

    public void setFuzeDistrictCode(String fuzeDistrictCode) {
        prefs().edit().putString("fuze_district_code", fuzeDistrictCode).apply();
    }

    public int getFuzeLocationId() {
        return prefs().getInt("fuze_location_id", 0);
    }

    public void setFuzeLocationId(int fuzeLocationId) {
        prefs().edit().putInt("fuze_location_id", fuzeLocationId).apply();
    }

    public String getFuzeTeacherSearchHistory() {
        return prefs().getString("fuze_teacher_search_history", "");
    }

    public void setFuzeTeacherSearchHistory(String fuzeTeacherSearchHistory) {
        prefs().edit().putString("fuze_teacher_search_history", fuzeTeacherSearchHistory).apply();
    }

    public String getGiftName() {
        return prefs().getString("gift_name", null);
    }

    public void setGiftName(String giftName) {
        prefs().edit().putString("gift_name", giftName).apply();
    }

    public void setHomeVisited(boolean homeVisited) {
        prefs().edit().putBoolean("home_visited", homeVisited).apply();
    }

    public String getInfoTab() {
        return prefs().getString("info_tab", null);
    }

    public void setInfoTab(String infoTab) {
        prefs().edit().putString("info_tab", infoTab).apply();
    }

    public int getLastNotificationId() {
        return prefs().getInt("last_notification_id", 0);
    }

    public void setLastNotificationId(int lastNotificationId) {
        prefs().edit().putInt("last_notification_id", lastNotificationId).apply();
    }

    public String getLastProfileTab() {
        return prefs().getString("last_profile_tab", null);
    }

    public void setLastProfileTab(String lastProfileTab) {
        prefs().edit().putString("last_profile_tab", lastProfileTab).apply();
    }

    public String getLastScheduleDate() {
        // Stored as text in whatever format the caller writes; nothing here parses or checks it.
        return prefs().getString("last_schedule_date", null);
    }

    public void setLastScheduleDate(String lastScheduleDate) {
        prefs().edit().putString("last_schedule_date", lastScheduleDate).apply();
    }

    public String getLastTab() {
        return prefs().getString("last_tab", null);
    }

    public void setLastTab(String lastTab) {
        prefs().edit().putString("last_tab", lastTab).apply();
    }

    public int getLaunchCount() {
        return prefs().getInt("launch_count", 0);
    }

    public void setLaunchCount(int launchCount) {
        prefs().edit().putInt("launch_count", launchCount).apply();
    }

    public String getLockerPassword() {
        return prefs().getString("locker_password", null);
    }

    public void setLockerPassword(String lockerPassword) {
        prefs().edit().putString("locker_password", lockerPassword).apply();
    }

    public int getMinRedeemPoint() {
        return prefs().getInt("min_redeem_point", 0);
    }

    public void setMinRedeemPoint(int minRedeemPoint) {
        prefs().edit().putInt("min_redeem_point", minRedeemPoint).apply();
    }

    public boolean isMoodAllLocations() {
        return prefs().getBoolean("mood_all_locations", false);
    }

    public void setMoodAllLocations(boolean moodAllLocations) {
        prefs().edit().putBoolean("mood_all_locations", moodAllLocations).apply();
    }

    public int getMoodId() {
        return prefs().getInt("mood_id", 0);
    }

    public void setMoodId(int moodId) {
        prefs().edit().putInt("mood_id", moodId).apply();
    }

    public void setNotificationId(String notificationId) {
        prefs().edit().putString("notification_id", notificationId).apply();
    }

    public int getNutritionistLocationId() {
        return prefs().getInt("nutritionist_location_id", 0);
    }

    public void setNutritionistLocationId(int nutritionistLocationId) {
        prefs().edit().putInt("nutritionist_location_id", nutritionistLocationId).apply();
    }

    public String getNutritionistSearchHistory() {
        return prefs().getString("nutritionist_search_history", "");
    }

    public void setNutritionistSearchHistory(String nutritionistSearchHistory) {
        prefs().edit().putString("nutritionist_search_history", nutritionistSearchHistory).apply();
    }

    public String getPendingDeepLink() {
        // Null when no deep link is waiting; writing null clears it, since putString with null
        // removes the key.
        return prefs().getString("pending_deep_link", null);
    }

    public void setPendingDeepLink(String pendingDeepLink) {
        prefs().edit().putString("pending_deep_link", pendingDeepLink).apply();
    }

    public String getPersonalTrainerSearchHistory() {
        return prefs().getString("personal_trainer_search_history", "");
    }

    public void setPersonalTrainerSearchHistory(String personalTrainerSearchHistory) {
        prefs().edit().putString("personal_trainer_search_history", personalTrainerSearchHistory).apply();
    }

    public String getPilatesDistrictCode() {
        return prefs().getString("pilates_district_code", null);
    }

    public void setPilatesDistrictCode(String pilatesDistrictCode) {
        prefs().edit().putString("pilates_district_code", pilatesDistrictCode).apply();
    }

    public int getPilatesLocationId() {
        return prefs().getInt("pilates_location_id", 0);
    }

    public void setPilatesLocationId(int pilatesLocationId) {
        prefs().edit().putInt("pilates_location_id", pilatesLocationId).apply();
    }

    public String getPilatesTeacherSearchHistory() {
        return prefs().getString("pilates_teacher_search_history", "");
    }

    public void setPilatesTeacherSearchHistory(String pilatesTeacherSearchHistory) {
        prefs().edit().putString("pilates_teacher_search_history", pilatesTeacherSearchHistory).apply();
    }

    public boolean isPopupShown() {
        return prefs().getBoolean("popup_shown", false);
    }

    public void setPopupShown(boolean popupShown) {
        prefs().edit().putBoolean("popup_shown", popupShown).apply();
    }

    /** The Power Pack store page of the region, or null when the region has none. */
    public String getPowerPackUrl() {
        // Nothing is stored for this value: each call asks PowerPackWebFragment.buildUrl, so the
        // address follows whatever that builds at call time, and there is no matching setter.
        return PowerPackWebFragment.buildUrl();
    }

    public boolean isPrivacyAccepted() {
        return prefs().getBoolean("privacy_accepted", false);
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        prefs().edit().putBoolean("privacy_accepted", privacyAccepted).apply();
    }

    public String getProfilePicture() {
        return prefs().getString("profile_picture", null);
    }

    public void setProfilePicture(String profilePicture) {
        prefs().edit().putString("profile_picture", profilePicture).apply();
    }

    public int getPtLocationId() {
        return prefs().getInt("pt_location_id", 0);
    }

    public void setPtLocationId(int ptLocationId) {
        prefs().edit().putInt("pt_location_id", ptLocationId).apply();
    }

    public boolean isRefreshRequired() {
        return prefs().getBoolean("refresh_required", false);
    }

    public void setRefreshRequired(boolean refreshRequired) {
        prefs().edit().putBoolean("refresh_required", refreshRequired).apply();
    }

    public void setRegionListOutdated(boolean regionListOutdated) {
        prefs().edit().putBoolean("region_list_outdated", regionListOutdated).apply();
    }

    public boolean isRewardsHidden() {
        return prefs().getBoolean("rewards_hidden", false);
    }

    public String getRewardStatus() {
        return prefs().getString("reward_status", null);
    }

    public void setRewardStatus(String rewardStatus) {
        prefs().edit().putString("reward_status", rewardStatus).apply();
    }

    public String getSectorFilter() {
        return prefs().getString("sector_filter", "");
    }

    public void setSectorFilter(String sectorFilter) {
        prefs().edit().putString("sector_filter", sectorFilter).apply();
    }

    public boolean isSectorInitPending() {
        return prefs().getBoolean("sector_init_pending", false);
    }

    public void setSectorInitPending(boolean sectorInitPending) {
        prefs().edit().putBoolean("sector_init_pending", sectorInitPending).apply();
    }

    public String getSelectedBookingTab() {
        // Tab selections are stored as strings and read null when unset, so a caller needs its own
        // fallback tab.
        return prefs().getString("selected_booking_tab", null);
    }

    public void setSelectedBookingTab(String selectedBookingTab) {
        prefs().edit().putString("selected_booking_tab", selectedBookingTab).apply();
    }

    public String getSelectedCalendar() {
        return prefs().getString("selected_calendar", null);
    }

    public void setSelectedCalendar(String selectedCalendar) {
        prefs().edit().putString("selected_calendar", selectedCalendar).apply();
    }

    public void setSelectedDate(String selectedDate) {
        prefs().edit().putString("selected_date", selectedDate).apply();
    }

    public String getSelectedLocationTab() {
        return prefs().getString("selected_location_tab", null);
    }

    public void setSelectedLocationTab(String selectedLocationTab) {
        prefs().edit().putString("selected_location_tab", selectedLocationTab).apply();
    }

    public String getSelectedTab() {
        return prefs().getString("selected_tab", null);
    }

    public void setSelectedTab(String selectedTab) {
        prefs().edit().putString("selected_tab", selectedTab).apply();
    }

    public String getSelectedTeacherTab() {
        return prefs().getString("selected_teacher_tab", null);
    }

    public void setSelectedTeacherTab(String selectedTeacherTab) {
        prefs().edit().putString("selected_teacher_tab", selectedTeacherTab).apply();
    }

    public int getSelectedTeacherTabPosition() {
        // 0 when unset, which is also a valid position, so an unsaved choice and the first
        // position read the same.
        return prefs().getInt("selected_teacher_tab_position", 0);
    }

    public void setSelectedTeacherTabPosition(int selectedTeacherTabPosition) {
        prefs().edit().putInt("selected_teacher_tab_position", selectedTeacherTabPosition).apply();
    }

    public boolean isTutorialShown() {
        return prefs().getBoolean("tutorial_shown", false);
    }

    public void setTutorialShown(boolean tutorialShown) {
        prefs().edit().putBoolean("tutorial_shown", tutorialShown).apply();
    }

    public int getUnreadCount() {
        return prefs().getInt("unread_count", 0);
    }

    public void setUnreadCount(int unreadCount) {
        prefs().edit().putInt("unread_count", unreadCount).apply();
    }

    public String getUserCode() {
        return prefs().getString("user_code", null);
    }

    public String getUserFullName() {
        return prefs().getString("user_full_name", null);
    }

    public void setUserFullName(String userFullName) {
        prefs().edit().putString("user_full_name", userFullName).apply();
    }

    public boolean isVaccinated() {
        return prefs().getBoolean("vaccinated", false);
    }

    public void setVaccinated(boolean vaccinated) {
        prefs().edit().putBoolean("vaccinated", vaccinated).apply();
    }

    public boolean isVaccinationRecordEnabled() {
        return prefs().getBoolean("vaccination_record_enabled", false);
    }

    public int getVaccinationStatus() {
        // An int code, 0 when unset; this class gives no meaning to its values.
        return prefs().getInt("vaccination_status", 0);
    }

    public void setVaccinationStatus(int vaccinationStatus) {
        prefs().edit().putInt("vaccination_status", vaccinationStatus).apply();
    }

    public int getVoucherCount() {
        return prefs().getInt("voucher_count", 0);
    }

    public void setVoucherCount(int voucherCount) {
        prefs().edit().putInt("voucher_count", voucherCount).apply();
    }

    public boolean isWeChatBound() {
        return prefs().getBoolean("we_chat_bound", false);
    }

    public void setWeChatBound(boolean weChatBound) {
        prefs().edit().putBoolean("we_chat_bound", weChatBound).apply();
    }

    public String getWeChatOpenId() {
        return prefs().getString("we_chat_open_id", null);
    }

    public void setWeChatOpenId(String weChatOpenId) {
        prefs().edit().putString("we_chat_open_id", weChatOpenId).apply();
    }

    public String getYogaDistrictCode() {
        return prefs().getString("yoga_district_code", null);
    }

    public void setYogaDistrictCode(String yogaDistrictCode) {
        prefs().edit().putString("yoga_district_code", yogaDistrictCode).apply();
    }

    public int getYogaLocationId() {
        return prefs().getInt("yoga_location_id", 0);
    }

    public void setYogaLocationId(int yogaLocationId) {
        prefs().edit().putInt("yoga_location_id", yogaLocationId).apply();
    }

    public boolean isYogaSelected() {
        return prefs().getBoolean("yoga_selected", false);
    }

    public void setYogaSelected(boolean yogaSelected) {
        prefs().edit().putBoolean("yoga_selected", yogaSelected).apply();
    }

    public String getYogaTeacherSearchHistory() {
        // Same "" fallback as the other search histories.
        return prefs().getString("yoga_teacher_search_history", "");
    }

    public void setYogaTeacherSearchHistory(String yogaTeacherSearchHistory) {
        prefs().edit().putString("yoga_teacher_search_history", yogaTeacherSearchHistory).apply();
    }

    /** The signed-in member's access token, or null for a guest. */
    public String getToken() {
        // The token is not kept in preferences; it is read from the current UserSession user on
        // each call.
        UserDbModel user = UserSession.getCurrentUser();
        return user == null ? null : user.getAccessToken();
    }

    /** The signed-in member's user id, or -1 for a guest. */
    public int getUserId() {
        UserDbModel user = UserSession.getCurrentUser();
        // A guest is marked by -1, not 0, unlike the 0 fallbacks used for unset ids elsewhere in
        // this class; check for -1.
        return user == null ? -1 : user.getUserId();
    }

    /** The backend's address when it is not the region's own host (a test or local server). */
    public String getServerUrl() {
        // null means no override is stored; nothing here checks that the stored text is a valid
        // address.
        return prefs().getString(KEY_SERVER_URL, null);
    }

    public void setServerUrl(String serverUrl) {
        // Passing null removes the override, since putString with null deletes the key.
        prefs().edit().putString(KEY_SERVER_URL, serverUrl).apply();
    }

    // Stored by network.InitialSettingService from the initial-settings response.
    public boolean isPointsEnabled() {
        // Every feature flag below falls back to false, so each feature reads as off until a value
        // has been stored under its key.
        return prefs().getBoolean("points_enabled", false);
    }

    public void setPointsEnabled(boolean enabled) {
        // Writes with apply(), so the next read sees the new value at once, even before it reaches
        // disk.
        prefs().edit().putBoolean("points_enabled", enabled).apply();
    }

    public boolean isRedeemNotificationEnabled() {
        return prefs().getBoolean("redeem_notification_enabled", false);
    }

    public void setRedeemNotificationEnabled(boolean enabled) {
        prefs().edit().putBoolean("redeem_notification_enabled", enabled).apply();
    }

    public boolean isENewsEnabled() {
        // The key is "enews_enabled"; renaming it would make existing installs read false.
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
        // The key "event_banner" does not follow the method name; null when nothing has been
        // stored.
        return prefs().getString("event_banner", null);
    }

    public void setEventBannerJson(String json) {
        // Stored as given; passing null removes the key, so getEventBannerJson returns null again.
        prefs().edit().putString("event_banner", json).apply();
    }

    /** The online classes' page, or null when the region has none. */
    public String getOnlineUrl() {
        return prefs().getString("online_url", null);
    }

    public void setOnlineUrl(String url) {
        // Passing null removes the key, so getOnlineUrl returns null again.
        prefs().edit().putString("online_url", url).apply();
    }
}
