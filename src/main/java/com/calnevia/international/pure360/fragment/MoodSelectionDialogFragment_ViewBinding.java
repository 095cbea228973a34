/*
 * Connects a MoodSelectionDialogFragment to its view. It binds the item list and title fields and
 * sends clicks on the reset and cancel buttons to onViewClicked. The buttons have no fragment
 * fields, so only their references are kept, for unbind to detach them. unbind works once and
 * throws on a second call.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class MoodSelectionDialogFragment_ViewBinding implements Unbinder {
  private MoodSelectionDialogFragment target;

  private View btnResetView;

  private View btnCancelView;

  public MoodSelectionDialogFragment_ViewBinding(final MoodSelectionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel shares onViewClicked with reset, so the handler must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoodSelectionDialogFragment target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes that reference the dialog fragment.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
