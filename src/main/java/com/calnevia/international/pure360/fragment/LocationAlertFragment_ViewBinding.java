/*
 * Connects LocationAlertFragment's seven view fields to the inflated layout and wires the ibBack
 * button to onViewClicked. The click listener is a DebouncingOnClickListener, which ignores a
 * further click that comes before its re-enable step runs on the main thread. unbind sets every
 * field back to null and removes that listener.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LocationAlertFragment_ViewBinding implements Unbinder {
  private LocationAlertFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View backButtonView;

  public LocationAlertFragment_ViewBinding(final LocationAlertFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tvAlertTitle, "field 'tvAlertTitle'", TextView.class);
    target.tvAlertContent = Utils.findRequiredViewAsType(source, R.id.tvAlertContent, "field 'tvAlertContent'", WebView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tvNoticeContent, "field 'tvNoticeContent'", WebView.class);
    target.llAlert = Utils.findRequiredViewAsType(source, R.id.llAlert, "field 'llAlert'", LinearLayout.class);
    // The button itself is not stored in a fragment field; the description names the handler
    // method so the error message points to it if the view is missing.
    View view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captured through the final parameter target, which unbind does not clear; after unbind
        // the listener is removed, so this line cannot run.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationAlertFragment target = this.target;
    // Unbind is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAlertTitle = null;
    target.tvAlertContent = null;
    target.tvLocationName = null;
    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.llAlert = null;

    // Removing the listener means the button no longer holds on to the fragment after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
