/*
 * Binds tvTitle and rvList into MyPurchaseFragment and routes ibBack clicks to its no-argument
 * onViewClicked(). unbind() nulls those fields and detaches the listener, and it succeeds only
 * once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class MyPurchaseFragment_ViewBinding implements Unbinder {
    private MyPurchaseFragment target;
    /**
     * ibBack has no field on the fragment; this reference exists only so unbind() can remove its
     * listener.
     */
    private View ibBackView;

    public MyPurchaseFragment_ViewBinding(final MyPurchaseFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the target method takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyPurchaseFragment target = this.target;
        // A second call throws here, before ibBackView, which is already null, is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;

        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
