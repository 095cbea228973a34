/*
 * A WebView whose top fading edge strength is zero, leaving only the bottom edge to fade when
 * fading edges are enabled.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Description:Bottom FadeEdge View
 */
public class BottomFadeEdgeWebView extends WebView {

    public BottomFadeEdgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected float getTopFadingEdgeStrength() {
        return 0f;
    }
}
