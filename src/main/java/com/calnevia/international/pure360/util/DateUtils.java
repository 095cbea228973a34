package com.calnevia.international.pure360.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the backend writes them ("yyyy-MM-dd HH:mm:ss") and as the screens show them.
 */
public class DateUtils {
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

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
}
