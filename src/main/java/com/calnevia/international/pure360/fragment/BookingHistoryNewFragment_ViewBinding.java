/*
 * Binds BookingHistoryNewFragment's tlContainer and wires the ibBack view to onViewClicked. The
 * back view is kept so unbind can detach its listener, and a second unbind throws
 * IllegalStateException.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class BookingHistoryNewFragment_ViewBinding implements Unbinder {
    private BookingHistoryNewFragment target;
    private View backButtonView;

    public BookingHistoryNewFragment_ViewBinding(final BookingHistoryNewFragment target, View source) {
        this.target = target;

        View view;
        target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
        this.backButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked and its back
        // navigation are not run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BookingHistoryNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tlContainer = null;

        // Clearing the listener stops the view from calling back into the released fragment.
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }
}
