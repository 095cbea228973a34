/*
 * Binds BookingHistoryNoShowFragment's rvClasses field to the required list view and nulls it on
 * unbind. The target is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class BookingHistoryNoShowFragment_ViewBinding implements Unbinder {
    private BookingHistoryNoShowFragment target;

    public BookingHistoryNoShowFragment_ViewBinding(BookingHistoryNoShowFragment target, View source) {
        this.target = target;

        // Fails at bind time if R.id.rvClasses is missing or is not an
        // ExpandableStickyListHeadersListView.
        target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", ExpandableStickyListHeadersListView.class);
    }

    @Override
    public void unbind() {
        BookingHistoryNoShowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvClasses = null;
    }
}
