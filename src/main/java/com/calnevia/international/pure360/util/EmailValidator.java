package com.calnevia.international.pure360.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks the form of an e-mail address.
 */
public class EmailValidator {

    public static boolean isValid(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }
}
