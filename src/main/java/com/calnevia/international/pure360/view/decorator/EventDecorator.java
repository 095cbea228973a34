/*
 * Copies the given days into a hash set, so shouldDecorate is a set lookup. decorate adds a span
 * that paints the dots while the day's text is drawn. The colour list is held by reference and
 * read at draw time.
 */
package com.calnevia.international.pure360.view.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the given days with one dot per colour, side by side under the day number.
 */
public class EventDecorator implements DayViewDecorator {
    private static final float RADIUS = 5f;
    private final ArrayList<Integer> colors;
    private final HashSet<CalendarDay> dates;

    public EventDecorator(ArrayList<Integer> colors, Collection<CalendarDay> dates) {
        this.colors = colors;
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotsSpan());
    }

    private class DotsSpan implements LineBackgroundSpan {
        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                   int bottom, CharSequence text, int start, int end, int lineNumber) {
            int oldColor = paint.getColor();
            // Dots are 3 radii apart and centred on the day. With three colours the first dot sits
            // 15 pixels left of centre, giving dots at -15, 0 and +15.
            float firstX = (left + right) / 2f - (colors.size() - 1) * RADIUS * 1.5f;
            for (int i = 0; i < colors.size(); i++) {
                paint.setColor(colors.get(i));
                // Each dot's centre lies one radius below the line's bottom, so the dot's top
                // touches that edge.
                canvas.drawCircle(firstX + i * RADIUS * 3, bottom + RADIUS, RADIUS, paint);
            }
            // The paint is the one the day's text is drawn with, so its colour is restored.
            paint.setColor(oldColor);
        }
    }
}
