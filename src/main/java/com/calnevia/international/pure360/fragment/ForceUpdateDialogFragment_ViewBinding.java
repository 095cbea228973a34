package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.calnevia.international.pure360.R;

/**
 * Binds the views of ForceUpdateDialogFragment and routes both button clicks to onViewClicked,
 * which dispatches by view id.
 */
public class ForceUpdateDialogFragment_ViewBinding implements Unbinder {
    private ForceUpdateDialogFragment target;

    private View btnOkView;
    private View btnUpdateNowView;

    public ForceUpdateDialogFragment_ViewBinding(final ForceUpdateDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = c.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDayLeft = c.c(source, R.id.tvDayLeft, "field 'tvDayLeft'", TextView.class);
        view = c.b(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = c.a(view, R.id.btnOk, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        // btnUpdateNow has no field on the target; its view is kept only so unbind can remove its
        // listener.
        view = c.b(source, R.id.btnUpdateNow, "method 'onViewClicked'");
        btnUpdateNowView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ForceUpdateDialogFragment target = this.target;
        // A second unbind throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDayLeft = null;
        target.btnOk = null;

        // Removing the listeners drops the references the anonymous listeners hold to target.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnUpdateNowView.setOnClickListener(null);
        btnUpdateNowView = null;
    }
}
