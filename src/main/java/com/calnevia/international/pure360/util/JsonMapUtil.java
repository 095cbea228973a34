package com.calnevia.international.pure360.util;

import android.text.TextUtils;

import com.calnevia.international.pure360.data.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * Localised texts kept as JSON maps from language code to text, such as
 * {"en":"Yoga","zh-hk":"瑜伽"}.
 */
public class JsonMapUtil {
    private static final Gson GSON = new Gson();
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {
    }.getType();

    public static String toJsonString(Map<String, String> map) {
        return map == null ? null : GSON.toJson(map);
    }

    /**
     * The text of the app's language; English when that language has none; "" when the map is
     * empty or not a map.
     */
    public static String getLocalizedString(String jsonMap) {
        if (TextUtils.isEmpty(jsonMap)) {
            return "";
        }
        Map<String, String> map;
        try {
            map = GSON.fromJson(jsonMap, MAP_TYPE);
        } catch (JsonSyntaxException e) {
            return "";
        }
        if (map == null || map.isEmpty()) {
            return "";
        }
        String text = map.get(AppPreferences.getInstance().getLanguage());
        if (TextUtils.isEmpty(text)) {
            text = map.get("en");
        }
        return text == null ? "" : text;
    }

    public static String localize(String jsonMap) {
        return getLocalizedString(jsonMap);
    }

    public static String getLocalizedText(String jsonMap) {
        return getLocalizedString(jsonMap);
    }

    /** A count of sessions: 3 reads "3", 2.5 reads "2.5". */
    public static String format(float value) {
        return new DecimalFormat("0.##").format(value);
    }

    /** An amount of money: 1200.5 reads "1,200.5". */
    public static String formatAmount(float amount) {
        return AppUtils.formatAmount(toAmount(amount));
    }

    /** A price as an amount of money, to the cent. */
    public static double toAmount(float price) {
        return Math.round(price * 100d) / 100d;
    }
}
