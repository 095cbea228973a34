/*
 * Connects CommonSelectionDialogFragment to its inflated layout: the constructor looks up the list
 * and title views, stores them in the fragment's fields and routes OK-button clicks to
 * onViewClicked, and unbind reverses all of it once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class CommonSelectionDialogFragment_ViewBinding implements Unbinder {

    private CommonSelectionDialogFragment target;

    private View btnOkView;

    public CommonSelectionDialogFragment_ViewBinding(
            final CommonSelectionDialogFragment fragment, View source) {
        this.target = fragment;

        // Each lookup is required: a missing view, or one of another type, raises an error whose
        // text names the field.
        fragment.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CommonSelectionDialogFragment fragment = this.target;
        // A second unbind call fails here, since target is already null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        fragment.rvItems = null;
        fragment.tvTitle = null;

        // Clearing the listener stops the button from keeping the fragment reachable.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
