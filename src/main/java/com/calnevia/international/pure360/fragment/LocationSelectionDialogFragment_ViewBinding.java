/*
 * Connects the dialog's layout to its fields and its OK button. The constructor finds rvItems and
 * tvTitle in the source view and assigns them to the target, then routes clicks on btnOk to
 * onViewClicked. unbind undoes all of this once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LocationSelectionDialogFragment_ViewBinding implements Unbinder {
    private LocationSelectionDialogFragment target;
    private View btnOkView;

    public LocationSelectionDialogFragment_ViewBinding(LocationSelectionDialogFragment target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // Fails at once if the layout has no btnOk, rather than leaving a null view.
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
        btnOkView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LocationSelectionDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;

        target.rvItems = null;
        target.tvTitle = null;
        
        btnOkView.setOnClickListener((View.OnClickListener) null);
        btnOkView = null;
    }
}
