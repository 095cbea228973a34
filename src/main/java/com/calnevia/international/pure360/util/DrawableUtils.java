package com.calnevia.international.pure360.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Icons sized for a text view's compound drawables, and markup shown in a web view.
 */
public class DrawableUtils {

    /** An icon scaled to the view's text height, keeping its shape, with its bounds set. */
    public static Drawable getBoundedDrawable(Activity activity, TextView textView, int resId) {
        Drawable drawable = ContextCompat.getDrawable(activity, resId);
        int height = Math.round(textView.getTextSize());
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int width = intrinsicHeight > 0 ? Math.round(drawable.getIntrinsicWidth() * (float) height / intrinsicHeight) : height;
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /** Shows markup in a web view, on a background colour ("#f2f2f2") when one is given. */
    public static void loadHtml(String html, WebView webView, String backgroundColor) {
        String body = backgroundColor == null ? "<body>" : "<body bgcolor=" + backgroundColor + ">";
        webView.loadDataWithBaseURL(null, "<html><head></head>" + body + html + "</body></html>",
                "text/html", "UTF-8", null);
    }
}
