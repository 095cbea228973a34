package com.calnevia.international.pure360.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.international.pure360.R;

/**
 * Plain alert dialogs.
 */
public class DialogHelper {

    /** A message with one OK button; the listener (may be null) is told the tap. */
    public static void showAlert(Activity activity, String title, String message, DialogInterface.OnClickListener listener) {
        showAlert(activity, title, message, activity.getString(R.string.button_ok), listener);
    }

    public static void showAlert(Activity activity, String title, String message, String button,
                                 DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .show();
    }

    /** A message with a positive and a negative button; the title may be null. */
    public static void showTwoButtonDialog(Activity activity, String title, String message,
                                           String positiveLabel, DialogInterface.OnClickListener positive,
                                           String negativeLabel, DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveLabel, positive)
                .setNegativeButton(negativeLabel, negative)
                .show();
    }
}
