/*
 * Binds the dialog's title and message fields and routes clicks on the yes, no and ok buttons to
 * FeedbackDialogFragment.onViewClicked, which tells them apart by view id. The button views are
 * kept in fields so unbind can detach their listeners as well as null the text fields.
 * Construction needs all five ids in the view, and unbind may run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FeedbackDialogFragment_ViewBinding implements Unbinder {
  private FeedbackDialogFragment target;

  /**
   * Held only so unbind can remove this button's listener.
   */
  private View btnYesView;

  private View btnNoView;

  private View btnOkView;

  public FeedbackDialogFragment_ViewBinding(final FeedbackDialogFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    // findRequiredView throws if the button is missing, naming the method it was meant for.
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onViewClicked'");
    btnYesView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onViewClicked'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackDialogFragment target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;

    // Removing the listeners stops later clicks from reaching a fragment whose bound fields are
    // already null.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
