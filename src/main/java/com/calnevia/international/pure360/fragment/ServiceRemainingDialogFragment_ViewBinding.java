/*
 * Binds the six TextView fields of a ServiceRemainingDialogFragment and routes taps on btnOk to
 * its onViewClicked method; unbind undoes both.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ServiceRemainingDialogFragment_ViewBinding implements Unbinder {
    private ServiceRemainingDialogFragment target;

    /**
     * Kept only so unbind can detach the click listener, because the fragment has no field for
     * this button.
     */
    private View okButtonView;

    public ServiceRemainingDialogFragment_ViewBinding(final ServiceRemainingDialogFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
        target.tvRemainingBookableSessions = Utils.findRequiredViewAsType(source, R.id.tvRemainingBookableSessions, "field 'tvRemainingBookableSessions'", TextView.class);
        target.tvBookedSessions = Utils.findRequiredViewAsType(source, R.id.tvBookedSessions, "field 'tvBookedSessions'", TextView.class);
        target.tvCompletedSessions = Utils.findRequiredViewAsType(source, R.id.tvCompletedSessions, "field 'tvCompletedSessions'", TextView.class);
        target.tvTotalSessions = Utils.findRequiredViewAsType(source, R.id.tvTotalSessions, "field 'tvTotalSessions'", TextView.class);

        View view;
        // Looked up without a type cast because only a click method, not a field, is bound to this
        // view; a missing view throws.
        okButtonView = view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap calls dismiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                  target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceRemainingDialogFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRemaining = null;
        target.tvRemainingBookableSessions = null;
        target.tvBookedSessions = null;
        target.tvCompletedSessions = null;
        target.tvTotalSessions = null;

        // Removing the listener releases the anonymous listener's reference to the fragment.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
