/*
 * A ScrollView with no top fade: a zero top strength leaves only the bottom fading edge visible.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BottomFadeEdgeScrollView extends ScrollView {

    public BottomFadeEdgeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected float getTopFadingEdgeStrength() {
        return 0f;
    }
}
