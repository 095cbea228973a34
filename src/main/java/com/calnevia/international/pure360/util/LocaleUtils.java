package com.calnevia.international.pure360.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app's language: "en", "zh-hk" or "zh-cn".
 */
public class LocaleUtils {

    /** The app's language code, as requests send it. */
    public static String getLanguage() {
        return AppPreferences.getInstance().getLanguage();
    }

    public static String getLanguageCode() {
        return AppPreferences.getInstance().getLanguageCode();
    }

    /** The name of a language code, from the language list; the code itself when it is not listed. */
    public static String getLanguageName(Context context, String code) {
        int index = Arrays.asList(context.getResources().getStringArray(R.array.language_codes)).indexOf(code);
        return index < 0 ? code : context.getResources().getStringArray(R.array.languages)[index];
    }

    /** Shows the app's texts in a language from now on. */
    public static void setLocale(Activity activity, String code) {
        Locale locale = toLocale(code);
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{activity.getResources(), activity.getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static Locale toLocale(String code) {
        if ("zh-hk".equals(code)) {
            return Locale.TRADITIONAL_CHINESE;
        } else if ("zh-cn".equals(code)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return Locale.ENGLISH;
    }
}
