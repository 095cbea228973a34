/*
 * Fills the rvHistory, rvResult and divider fields of a SearchFragment from its inflated view and
 * sets them back to null on unbind. Each lookup throws if the id is absent or the view has a
 * different type.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHistory = null;
        target.rvResult = null;
        target.divider = null;
    }
}
