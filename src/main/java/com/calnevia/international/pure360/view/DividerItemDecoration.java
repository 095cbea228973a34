/*
 * Reserves space in getItemOffsets and paints the divider into that space in onDraw. Both use the
 * same position rules, so each drawn line lands in the gap the offsets left. The divider's
 * intrinsic height sets the gap's height, and the line spans the list between its left and right
 * padding. A null divider turns both steps off.
 */
package com.calnevia.international.pure360.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable between the rows of a vertical list, and optionally above the first
 * row and below the last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;

    public DividerItemDecoration(Drawable divider) {
        this(divider, false, false);
    }

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this.divider = divider;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows being removed or not yet bound have no adapter position, and they get no gap.
        int position = parent.getChildAdapterPosition(view);
        if (divider == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0 && showFirstDivider) {
            outRect.top = divider.getIntrinsicHeight();
        }
        // Every row but the last gets a gap below it. With three items, positions 0 and 1 always
        // do, and position 2 does only when showLastDivider is set.
        if (position < state.getItemCount() - 1 || showLastDivider) {
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == 0 && showFirstDivider) {
                // The top divider fills the offset above the first row, so it starts one divider
                // height above the row's top.
                draw(canvas, left, right, child.getTop() - divider.getIntrinsicHeight());
            }
            if (position < state.getItemCount() - 1 || showLastDivider) {
                draw(canvas, left, right, child.getBottom());
            }
        }
    }

    private void draw(Canvas canvas, int left, int right, int top) {
        // The bounds are set again before each draw because one drawable is reused for every line.
        divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
        divider.draw(canvas);
    }
}
