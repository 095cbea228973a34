/*
 * Connects ForceUpdateDialogFragment to its inflated layout. The constructor finds each view by
 * id, stores the typed views in the fragment's fields and routes clicks on btnOk and btnUpdateNow
 * to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ForceUpdateDialogFragment_ViewBinding implements Unbinder {
    private ForceUpdateDialogFragment target;

    private View btnOkView;
    private View btnUpdateNowView;

    public ForceUpdateDialogFragment_ViewBinding(final ForceUpdateDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the quoted field or method when the id is
        // missing from the layout, so a layout without one of these views fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDayLeft = Utils.findRequiredViewAsType(source, R.id.tvDayLeft, "field 'tvDayLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUpdateNow, "method 'onViewClicked'");
        // btnUpdateNow has no field in the fragment; this reference is kept only so unbind can
        // detach its listener.
        btnUpdateNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ForceUpdateDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of touching the fragment
        // again.
        this.target = null;

        target.tvTitle = null;
        target.tvDayLeft = null;
        target.btnOk = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnUpdateNowView.setOnClickListener(null);
        btnUpdateNowView = null;
    }
}
