package com.calnevia.international.pure360.util;

/**
 * App-wide helpers.
 */
public class AppUtils {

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
}
