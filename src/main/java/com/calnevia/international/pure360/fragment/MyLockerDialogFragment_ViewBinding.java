/*
 * Binds MyLockerDialogFragment's four view fields to views in the inflated layout and routes
 * clicks on the hide-password icon, the scan icon and the back button to its onViewClicked. The
 * constructor does every lookup at once and throws if a required id is missing, putting the quoted
 * field or method names in the error message. The three clicked views are kept so unbind can
 * detach their listeners, and the target is nulled so a second unbind fails fast.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class MyLockerDialogFragment_ViewBinding implements Unbinder {
    private MyLockerDialogFragment target;

    private View hidePasswordView;
    private View scanQrView;
    private View backView;

    public MyLockerDialogFragment_ViewBinding(final MyLockerDialogFragment target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.tvLockerName = Utils.findRequiredViewAsType(source, R.id.tvLockerName, "field 'tvLockerName'", TextView.class);
        // ivHidePassword is both a field and a click source, so one lookup is cast for the field
        // and also receives the listener.
        view = Utils.findRequiredView(source, R.id.ivHidePassword, "field 'ivHidePassword' and method 'onViewClicked'");
        target.ivHidePassword = Utils.castView(view, R.id.ivHidePassword, "field 'ivHidePassword'", ImageView.class);
        hidePasswordView = view;
        // The debouncing listener ignores further clicks until the next frame, so a quick double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        // The scan icon and back button have no fields; the binding keeps them only to clear their
        // listeners later.
        view = Utils.findRequiredView(source, R.id.ivScanQr, "method 'onViewClicked'");
        scanQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyLockerDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing makes any later unbind call hit the check above.
        this.target = null;


        target.etPassword = null;
        target.tvLockerName = null;
        target.ivHidePassword = null;
        target.llContainer = null;

        hidePasswordView.setOnClickListener(null);
        hidePasswordView = null;
        scanQrView.setOnClickListener(null);
        scanQrView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
