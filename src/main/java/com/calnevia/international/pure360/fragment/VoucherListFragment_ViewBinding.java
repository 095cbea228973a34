/*
 * Connects VoucherListFragment's three view fields to views found by id in the inflated layout,
 * and sets them back to null on unbind. The constructor fails if any of these views is missing or
 * has another type.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class VoucherListFragment_ViewBinding implements Unbinder {
  private VoucherListFragment target;

  public VoucherListFragment_ViewBinding(VoucherListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoVoucher = Utils.findRequiredViewAsType(source, R.id.tvNoVoucher, "field 'tvNoVoucher'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoucherListFragment target = this.target;
    // unbind may run only once; target is already null on a second call, which throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoVoucher = null;
    target.llContainer = null;
  }
}
