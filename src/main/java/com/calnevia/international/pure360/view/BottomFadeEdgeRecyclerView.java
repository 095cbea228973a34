/*
 * A RecyclerView that reports zero top fading edge strength, so when vertical fading edges are
 * enabled only the bottom one is drawn.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:Bottom FadeEdge View 
 */
public class BottomFadeEdgeRecyclerView extends RecyclerView {

    public BottomFadeEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected float getTopFadingEdgeStrength() {
        return 0f;
    }
}
