/*
 * Binds GuestSettingFragment's title view and connects its back button to onViewClicked through a
 * debounced listener, in the way Butter Knife binding classes do. unbind clears both, and it
 * throws if called a second time.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class GuestSettingFragment_ViewBinding implements Unbinder {
    private GuestSettingFragment target;

    /**
     * Kept only so unbind can remove the back button's listener, because the fragment has no field
     * for it.
     */
    private View ibBackView;

    public GuestSettingFragment_ViewBinding(final GuestSettingFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        final GuestSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvTitle = null;

        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
