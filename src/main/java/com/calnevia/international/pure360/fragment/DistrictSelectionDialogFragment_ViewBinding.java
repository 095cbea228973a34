/*
 * Binds DistrictSelectionDialogFragment's list, title and OK button to the inflated layout and
 * forwards OK clicks to onViewClicked; unbind, called from the fragment's onDestroyView, reverses
 * this and throws if called a second time.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class DistrictSelectionDialogFragment_ViewBinding implements Unbinder {

    private DistrictSelectionDialogFragment target;

    private View btnOkView;

    public DistrictSelectionDialogFragment_ViewBinding(DistrictSelectionDialogFragment target,
                                                       View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field \'rvItems\'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        View view;
        // Only OK gets a listener, so btnOkView is the one view kept for unbind to detach; the
        // list and title are found with findRequiredViewAsType, which throws naming the field if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.btnOk, "field \'btnOk\' and method \'onViewClicked\'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field \'btnOk\'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DistrictSelectionDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvItems = null;
        target.tvTitle = null;
        target.btnOk = null;

        // Detaching the listener drops the view's reference back to the fragment; the fields were
        // already nulled above.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
