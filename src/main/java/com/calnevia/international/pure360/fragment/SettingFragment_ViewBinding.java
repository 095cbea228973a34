/*
 * Binds llSettingItem and btnDelete on a SettingFragment and sends taps on btnDelete, with the
 * tapped view, to onViewClicked(View); unbind clears both fields and the listener.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    private View btnDeleteView;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        target.llSettingItem = Utils.findRequiredViewAsType(source, R.id.llSettingItem, "field 'llSettingItem'", LinearLayout.class);
        // One lookup serves both the btnDelete field and the click handler, and castView then
        // checks that the view is a Button.
        View view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
        // Held so unbind can remove the listener after the fragment's field has been cleared.
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                  target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSettingItem = null;
        target.btnDelete = null;

        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
