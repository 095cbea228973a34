package com.calnevia.international.pure360.util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Telephone country codes.
 */
public class CountryCodeUtils {

    /** The dial code of a country ("hk" gives "852"); "0" for an unknown country. */
    public static String getDialCode(String countryIso) {
        return String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(
                countryIso == null ? "" : countryIso.toUpperCase(Locale.US)));
    }
}
