/*
 * Binds the button fragment's earn and redeem containers from its inflated layout and sends clicks
 * on both to the fragment's one onViewClicked, which must tell them apart by view id. The binding
 * keeps its own reference to each view so that unbind can remove its listener after clearing the
 * fragment's fields.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PointButtonFragment_ViewBinding implements Unbinder {
  private PointButtonFragment target;

  private View earnContainerView;

  private View redeemContainerView;

  public PointButtonFragment_ViewBinding(final PointButtonFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing from source, and castView fails if
    // the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llEarnContainer, "field 'llEarnContainer' and method 'onViewClicked'");
    target.llEarnContainer = Utils.castView(view, R.id.llEarnContainer, "field 'llEarnContainer'", LinearLayout.class);
    earnContainerView = view;
    // The debouncing listener drops a repeat click fired in quick succession, so one tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRedeemContainer, "field 'llRedeemContainer' and method 'onViewClicked'");
    target.llRedeemContainer = Utils.castView(view, R.id.llRedeemContainer, "field 'llRedeemContainer'", LinearLayout.class);
    redeemContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PointButtonFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEarnContainer = null;
    target.llRedeemContainer = null;

    earnContainerView.setOnClickListener(null);
    earnContainerView = null;
    redeemContainerView.setOnClickListener(null);
    redeemContainerView = null;
  }
}
