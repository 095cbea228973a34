/*
 * Rebuilds the hexagon path whenever the view's size changes and clips every draw to it, so the
 * image view's own drawing shows only inside the shape. The path depends only on width and height,
 * so it stays valid until the next size change.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is cut to a regular hexagon fitted into the view, corners at the
 * top and bottom.
 */
public class PolygonImageView extends AppCompatImageView {
    private static final int SIDES = 6;
    private final Path path = new Path();

    public PolygonImageView(Context context) {
        super(context);
    }

    public PolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolygonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // The circumradius is half the shorter side, so a 200 by 100 view gets radius 50, centred
        // at (100, 50).
        float radius = Math.min(w, h) / 2f;
        for (int i = 0; i < SIDES; i++) {
            // Starting at minus a quarter turn puts the first vertex straight above the centre;
            // since y grows downward, each later vertex is 60 degrees further clockwise.
            double angle = Math.PI * 2 * i / SIDES - Math.PI / 2;
            float x = w / 2f + (float) (radius * Math.cos(angle));
            float y = h / 2f + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving before the clip and restoring after keeps the clip from reaching anything drawn
        // later on this canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
