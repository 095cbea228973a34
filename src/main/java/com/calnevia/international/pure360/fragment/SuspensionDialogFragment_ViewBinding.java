/*
 * Binds the three text views and wires the OK button's debouncing listener to the no-argument
 * onViewClicked. The button is not stored on the fragment, only in btnOkView, so unbind can detach
 * it. unbind clears the fields and the listener and throws if it is called twice.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class SuspensionDialogFragment_ViewBinding implements Unbinder {
  private SuspensionDialogFragment target;

  private View btnOkView;

  public SuspensionDialogFragment_ViewBinding(final SuspensionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tvDateRange, "field 'tvDateRange'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The description names only the method, since no fragment field holds this button.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the fragment's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuspensionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.tvDateRange = null;
    target.tvContent = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
