/*
 * Connects a PrivacyDialogFragment to its inflated layout. The constructor assigns the message
 * text view and sends clicks on both the yes and no buttons to the same onViewClicked handler,
 * passing the clicked view so the handler can tell them apart. unbind undoes all of this and may
 * run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PrivacyDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private PrivacyDialogFragment target;

  private View viewYes;

  private View viewNo;

  public PrivacyDialogFragment_ViewBinding(final PrivacyDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onViewClicked'");
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onViewClicked'");
    viewNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    viewYes.setOnClickListener(null);
    viewYes = null;
    viewNo.setOnClickListener(null);
    viewNo = null;
  }
}
