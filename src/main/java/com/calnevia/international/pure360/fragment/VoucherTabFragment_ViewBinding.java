/*
 * Wires VoucherTabFragment's tab layout field and back button to the fragment. The constructor
 * looks up tlContainer and ibBack by id and sends ibBack clicks to onViewClicked through
 * DebouncingOnClickListener, which ignores clicks arriving right after another. unbind clears the
 * field and the click listener.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class VoucherTabFragment_ViewBinding implements Unbinder {
  private VoucherTabFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ibBack;

  public VoucherTabFragment_ViewBinding(final VoucherTabFragment target, View source) {
    this.target = target;

    target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherTabFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlContainer = null;

    ibBack.setOnClickListener(null);
    ibBack = null;
  }
}
