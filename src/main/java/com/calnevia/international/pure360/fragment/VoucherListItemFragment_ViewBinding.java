/*
 * Binds VoucherListItemFragment's rvList to the view with that id when constructed, failing if the
 * view is absent or of another type, and sets it back to null on unbind.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class VoucherListItemFragment_ViewBinding implements Unbinder {
  private VoucherListItemFragment target;

  public VoucherListItemFragment_ViewBinding(VoucherListItemFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherListItemFragment target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
