/*
 * Holds one day, which is today until setDate replaces it. Only the day equal to it gets the
 * selected background and text-colour span. Changing the date only updates the field; the calendar
 * shows the new day only once it runs its decorators again.
 */
package com.calnevia.international.pure360.view.decorator;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.calnevia.international.pure360.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Shows the selected day (set with setDate) on the selected-day background in white.
 */
public class SelectedDayDecorator implements DayViewDecorator {
    private final Context context;
    private CalendarDay date;

    public SelectedDayDecorator(Context context) {
        this.context = context;
        this.date = CalendarDay.today();
    }

    public void setDate(Date date) {
        // CalendarDay keeps only year, month and day, so the time of day is dropped and equals
        // matches the whole day.
        this.date = CalendarDay.from(date);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.calendar_selected_day_bg));
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.calendar_selected_day_text)));
    }
}
