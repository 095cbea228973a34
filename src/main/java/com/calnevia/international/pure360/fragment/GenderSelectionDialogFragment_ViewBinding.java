/*
 * Attaches GenderSelectionDialogFragment's option list and OK button to the fragment. The
 * constructor finds both required views and routes OK clicks, with the clicked view, to
 * onViewClicked(View). unbind() nulls the list field and detaches the listener, and it throws on a
 * second call.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class GenderSelectionDialogFragment_ViewBinding implements Unbinder {
  private GenderSelectionDialogFragment target;

  private View viewBtnOk;

  public GenderSelectionDialogFragment_ViewBinding(
    final GenderSelectionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    // The OK button is needed only for its click, so it is kept here rather than on the fragment.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GenderSelectionDialogFragment target = this.target;
    // Guards against releasing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
