/*
 * Connects the fragment's three view fields to their views by id on creation and sets them back to
 * null on unbind. A missing view or a wrong type fails when binding.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.calnevia.international.pure360.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class BookingHistoryFragment_ViewBinding implements Unbinder {
    private BookingHistoryFragment target;

    public BookingHistoryFragment_ViewBinding(BookingHistoryFragment target, View source) {
        this.target = target;

        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", ExpandableStickyListHeadersListView.class);
        target.reminder = Utils.findRequiredViewAsType(source, R.id.cal_to_list_reminder, "field 'reminder'", TextView.class);
    }

    @Override
    public void unbind() {
        BookingHistoryFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.rvClasses = null;
        target.reminder = null;
    }
}
