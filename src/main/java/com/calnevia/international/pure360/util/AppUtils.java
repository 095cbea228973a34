package com.calnevia.international.pure360.util;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.calnevia.international.pure360.BaseApplication;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.WebViewActivity;
import com.calnevia.international.pure360.calendar.CalendarItem;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.realm.model.RegionDbModel;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.response.ApiClass;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import com.tbruyelle.rxpermissions2.RxPermissions;
import io.realm.Realm;

/**
 * App-wide helpers.
 */
public class AppUtils {
    private static final String CALENDAR_EVENTS = "calendar_events";
    private static final String NOTIFICATION_CHANNEL = "messages";

    /** Told a yes/no outcome: a confirmation, or whether a calendar event was removed. */
    public interface ConfirmCallback {
        void onResult(boolean confirmed);
    }

    /** The backend's language id of a language code: 1 English, 2 Traditional and 3 Simplified Chinese. */
    public static int getLanguageId(String languageCode) {
        if ("zh-hk".equals(languageCode)) {
            return 2;
        } else if ("zh-cn".equals(languageCode)) {
            return 3;
        }
        return 1;
    }

    /** The Authorization header value of an access token. */
    public static String formatToken(String token) {
        return "Bearer " + token;
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** The number in a text, or the default when there is none. */
    public static int toInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Whether a text is a colour that Color.parseColor reads, such as "#FF8800". */
    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Whether the device has a network connection. */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Whether the member holds the livestream add-on. No response or setting of the app carries
     * it, so a member counts as without it, as a missing add-on flag counts as false elsewhere.
     */
    public static boolean hasLivestreamAddon() {
        return false;
    }

    /** WeChat sign-in is offered where the app can hand over to WeChat: region 4 with WeChat installed. */
    public static boolean isWeChatLoginEnabled() {
        return AppPreferences.getInstance().getRegionId() == 4 && isWeChatInstalled(BaseApplication.getAppContext());
    }

    private static boolean isWeChatInstalled(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null;
    }

    /**
     * Forgets the signed-in member, with their points balance, and everything stored for the
     * region (studios, classes, teachers, favourites), so that the app loads it anew; the list of
     * regions stays. The caller then stores the new region.
     */
    public static void clearSession() {
        Realm realm = Realm.getDefaultInstance();
        List<RegionDbModel> regions = realm.copyFromRealm(realm.where(RegionDbModel.class).findAll());
        realm.beginTransaction();
        realm.deleteAll();
        for (RegionDbModel region : regions) {
            realm.copyToRealm(region);
        }
        realm.commitTransaction();
        realm.close();
        calendarEvents().edit().clear().apply();
        PointsManager.getInstance().setPoints(-1);
    }

    /** The days left before the forced update, as the version check counted them. */
    public static int getRemainingDays(Context context, int daysRemaining) {
        return daysRemaining;
    }

    /** An amount with thousands separators and at most two decimals: 1200.5 reads "1,200.5". */
    public static String formatAmount(double amount) {
        return new DecimalFormat("#,##0.##").format(amount);
    }

    /** Markup for a web view: plain line breaks become &lt;br&gt;. */
    public static String formatHtml(String html) {
        return html == null ? null : html.replace("\n", "<br>");
    }

    /** A message with markup, as a text view shows it. */
    public static CharSequence formatMessage(String message) {
        return Html.fromHtml(message == null ? "" : message, Html.FROM_HTML_MODE_LEGACY);
    }

    /** A calendar reminder of some minutes: "None", "15 minutes before", "1 hour before" ... */
    public static String formatReminder(Context context, int minutes) {
        if (minutes <= 0) {
            return context.getString(R.string.reminder_none);
        } else if (minutes % 60 == 0) {
            return context.getResources().getQuantityString(R.plurals.reminder_hours, minutes / 60, minutes / 60);
        }
        return context.getResources().getQuantityString(R.plurals.reminder_minutes, minutes, minutes);
    }

    /**
     * Marks the items whose id is a favourite and moves them up in the favourites' order. An item
     * with no id (the "all" row) stays first; the others keep their order.
     */
    public static void sortByFavourites(ArrayList<LocationFilterItem> items, final ArrayList<Integer> favouriteIds) {
        for (LocationFilterItem item : items) {
            item.setFavourite(item.getId() != null && favouriteIds.contains(item.getId()));
        }
        Collections.sort(items, (a, b) -> Integer.compare(favouriteRank(a, favouriteIds), favouriteRank(b, favouriteIds)));
    }

    private static int favouriteRank(LocationFilterItem item, ArrayList<Integer> favouriteIds) {
        if (item.getId() == null) {
            return -1;
        }
        int index = favouriteIds.indexOf(item.getId());
        return index < 0 ? favouriteIds.size() : index;
    }

    /** The Power Pack page's address with the member's language and details for the form. */
    public static String appendUserParams(String url) {
        StringBuilder builder = new StringBuilder(url);
        builder.append(url.contains("?") ? "&" : "?");
        builder.append("language_id=").append(getLanguageId(AppPreferences.getInstance().getLanguage()));
        UserDbModel user = UserSession.getCurrentUser();
        if (user != null) {
            builder.append("&member_id=").append(Uri.encode(user.getMbo_rssid()))
                    .append("&first_name=").append(Uri.encode(user.getFirstName()))
                    .append("&last_name=").append(Uri.encode(user.getLastName()))
                    .append("&email=").append(Uri.encode(user.getUserName()))
                    .append("&phone=").append(Uri.encode(user.getMobilePhone()));
        }
        return builder.toString();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Asks for access to the contacts before friends are picked from them; told whether it was given. */
    public static void requestConfirmation(FragmentActivity activity, final ConfirmCallback callback) {
        new RxPermissions(activity).request(Manifest.permission.READ_CONTACTS).subscribe(callback::onResult);
    }

    /** Hands a text for some phone numbers to the messaging app. */
    public static void sendSms(Activity activity, ArrayList<String> phones, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", phones)));
        intent.putExtra("sms_body", message);
        activity.startActivity(intent);
    }

    /**
     * Follows an app link (pure360://HOST?...): the tab screen is opened with it and keeps it as
     * the deep link that it and its pages handle.
     */
    public static void openDeepLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    /** Opens a web page in the in-app browser, which adds the app's language to its address. */
    public static void openWebPage(Context context, String url) {
        openWebPage(context, null, url, true);
    }

    public static void openWebPage(Context context, String title, String url) {
        openWebPage(context, title, url, true);
    }

    /** Opens a web page in the in-app browser under a title; addLangParam false keeps the address as it is. */
    public static void openWebPage(Context context, String title, String url, boolean addLangParam) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("addLangParam", addLangParam);
        context.startActivity(intent);
    }

    /** Opens a live class's meeting link in the app that handles it. */
    public static void openJoinUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens a class's recording in the in-app browser. */
    public static void openViewUrl(Context context, String url) {
        openWebPage(context, url);
    }

    public static void openMap(Activity activity, String mapUrl) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl)));
    }

    /** Plays a video in the device's player. */
    public static void openVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        context.startActivity(intent);
    }

    /** Opens WeChat, which shows the mini program; tells the member when WeChat is not installed. */
    public static void openWeChatMiniProgram(Context context, String path, String username) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            Toast.makeText(context, R.string.wechat_not_installed, Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }

    /** Shows a pushed message in the notification bar; tapping it opens the app. */
    public static void showNotification(Context context, String title, String message, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }

    /** The device's calendars that bookings can be added to. */
    public static ArrayList<CalendarItem> getCalendars(Activity activity) {
        ArrayList<CalendarItem> calendars = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars.CALENDAR_DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                calendars.add(new CalendarItem(cursor.getString(0)));
            }
            cursor.close();
        }
        return calendars;
    }

    /**
     * Adds a booked class to the chosen calendar, with the chosen reminder, when the member asked
     * for that in the settings and calendar access is given.
     */
    public static void addCalendarEvent(Activity activity, ApiClass apiClass, int bookingId) {
        AppPreferences preferences = AppPreferences.getInstance();
        if (!preferences.isAddToCalendar() || !hasCalendarAccess(activity)) {
            return;
        }
        long calendarId = findCalendarId(activity.getContentResolver(), preferences.getSelectedCalendar());
        if (calendarId < 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, apiClass.getClassType() != null ? apiClass.getClassType().getName() : null);
        values.put(CalendarContract.Events.DTSTART, apiClass.getStartDateTime().getTime());
        values.put(CalendarContract.Events.DTEND, apiClass.getEndDateTime().getTime());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri event = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        if (event == null) {
            return;
        }
        long eventId = Long.parseLong(event.getLastPathSegment());
        calendarEvents().edit().putLong(String.valueOf(bookingId), eventId).apply();
        int reminder = preferences.getCalendarReminder();
        if (reminder > 0) {
            ContentValues reminderValues = new ContentValues();
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminderValues.put(CalendarContract.Reminders.MINUTES, reminder);
            reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
        }
    }

    /** Removes the calendar event of a cancelled booking; told whether there was one to remove. */
    public static void removeCalendarEvent(Activity activity, int bookingId, ConfirmCallback callback) {
        SharedPreferences events = calendarEvents();
        long eventId = events.getLong(String.valueOf(bookingId), -1);
        boolean removed = false;
        if (eventId >= 0 && hasCalendarAccess(activity)) {
            Uri event = Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, String.valueOf(eventId));
            removed = activity.getContentResolver().delete(event, null, null) > 0;
            events.edit().remove(String.valueOf(bookingId)).apply();
        }
        callback.onResult(removed);
    }

    private static boolean hasCalendarAccess(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /** The id of the calendar with that name; the first calendar when none is chosen; -1 when none is found. */
    private static long findCalendarId(ContentResolver resolver, String name) {
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME}, null, null, null);
        long id = -1;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (name == null ? id < 0 : name.equals(cursor.getString(1))) {
                    id = cursor.getLong(0);
                }
            }
            cursor.close();
        }
        return id;
    }

    /** Booking id to calendar event id, for the events this app added. */
    private static SharedPreferences calendarEvents() {
        return BaseApplication.getAppContext().getSharedPreferences(CALENDAR_EVENTS, Context.MODE_PRIVATE);
    }
}
