/*
 * Returns true for every day in shouldDecorate, so decorate gives the whole calendar the plain day
 * background.
 */
package com.calnevia.international.pure360.view.decorator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.calnevia.international.pure360.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gives every day of the calendar the plain day background.
 */
public class BackgroundDecorator implements DayViewDecorator {
    /**
     * Used only to look up the background drawable.
     */
    private final Context context;

    public BackgroundDecorator(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable is looked up each time decorate runs.
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.calendar_day_bg));
    }
}
