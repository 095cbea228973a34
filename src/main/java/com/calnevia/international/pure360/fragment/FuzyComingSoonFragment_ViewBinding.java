/*
 * Connects FuzyComingSoonFragment's text view and info button to the fragment. The constructor
 * finds the required views and routes info-button clicks to onViewClicked(). unbind() clears the
 * field and the listener, and throws if it is called twice.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FuzyComingSoonFragment_ViewBinding implements Unbinder {
  private FuzyComingSoonFragment target;

  private View viewBtnFuzeInfo;

  /**
   * Both lookups are required, so a layout missing either id throws here.
   */
  public FuzyComingSoonFragment_ViewBinding(final FuzyComingSoonFragment target, View source) {
    this.target = target;

    View view;
    target.tvComingSoon = Utils.findRequiredViewAsType(source, R.id.tvComingSoon, "field 'tvComingSoon'", TextView.class);
    // The button has no field on the fragment, so only this binding keeps it for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btnFuzeInfo, "method 'onViewClicked'");
    viewBtnFuzeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FuzyComingSoonFragment target = this.target;
    // The target being null marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComingSoon = null;

    viewBtnFuzeInfo.setOnClickListener(null);
    viewBtnFuzeInfo = null;
  }
}
