package com.calnevia.international.pure360.util;

import android.content.Context;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the backend writes them ("yyyy-MM-dd HH:mm:ss") and as the screens show them.
 */
public class DateUtils {
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** The date of a class, a voucher or a schedule day. */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String API_DATE_FORMAT = DATE_FORMAT;
    public static final String SERVER_DATE_FORMAT = DATE_FORMAT;
    public static final String SOURCE_DATE_FORMAT = DATE_FORMAT;
    /** The date of a schedule deep link ("date=2024-05-31"). */
    public static final String DEEP_LINK_DATE_FORMAT = DATE_FORMAT;
    /** The pattern a date is shown in, per language. */
    public static final int DISPLAY_DATE_FORMAT_RES = R.string.display_date_format;

    private static final int[] WEEKDAYS = {R.string.sunday, R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};

    /** The date of a "yyyy-MM-dd HH:mm:ss" text, or null when it does not parse. */
    public static Date parseDate(String text) {
        return parse(text, DATE_TIME_FORMAT);
    }

    public static Date parseDateTime(String text) {
        return parseDate(text);
    }

    public static Date parse(String text, String format) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        return formatDate(date, DATE_TIME_FORMAT);
    }

    public static String formatDate(Date date, String format) {
        return date == null ? null : new SimpleDateFormat(format, Locale.US).format(date);
    }

    /** A date text in another pattern; the text as it is when it does not parse. */
    public static String formatDate(String date, String fromFormat, String toFormat) {
        Date parsed = parse(date, fromFormat);
        return parsed == null ? date : formatDate(parsed, toFormat);
    }

    /** A "yyyy-MM-dd" date in the display pattern of the app's language. */
    public static String formatDate(Context context, String date) {
        return formatDate(date, API_DATE_FORMAT, context.getString(DISPLAY_DATE_FORMAT_RES));
    }

    public static String getCurrentDate(String format) {
        return formatDate(new Date(), format);
    }

    public static String getCurrentDateTime() {
        return formatDate(new Date(), DATE_TIME_FORMAT);
    }

    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** Today at midnight. */
    public static Calendar getToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /** The date of a time in milliseconds (a schedule section's header id). */
    public static Date toDate(long time) {
        return new Date(time);
    }

    /** Whether the first date comes before the second, both in the given pattern. */
    public static boolean isBefore(String date, String otherDate, String format) {
        Date first = parse(date, format);
        Date second = parse(otherDate, format);
        return first != null && second != null && first.before(second);
    }

    /** Whether a "yyyy-MM-dd" date is today. */
    public static boolean isToday(String date) {
        return isDaysFromToday(date, 0);
    }

    public static boolean isTomorrow(String date) {
        return isDaysFromToday(date, 1);
    }

    private static boolean isDaysFromToday(String date, int days) {
        Calendar day = getToday();
        day.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(day.getTime(), API_DATE_FORMAT).equals(date);
    }

    /** The weekday's name string of a "yyyy-MM-dd" date. */
    public static int getWeekdayRes(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, API_DATE_FORMAT));
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The short weekday of a "yyyy-MM-dd" date in the app's language: "Mon", "週一" ... */
    public static String getWeekDay(String date) {
        Date parsed = parse(date, DATE_FORMAT);
        return parsed == null ? null
                : new SimpleDateFormat("EEE", LocaleUtils.toLocale(AppPreferences.getInstance().getLanguage())).format(parsed);
    }
}
