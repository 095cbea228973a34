/*
 * Image view that measures as usual and then forces its height to equal its measured width.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // A first pass of 200 x 120 becomes 200 x 200, so the height spec has no say in the final
        // size.
        setMeasuredDimension(width, width);
    }
}
