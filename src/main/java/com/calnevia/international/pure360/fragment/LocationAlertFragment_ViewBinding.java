package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.calnevia.international.pure360.R;

/**
 * Binds LocationAlertFragment's views by id and routes ibBack clicks to onViewClicked.
 */
public class LocationAlertFragment_ViewBinding implements Unbinder {
  private LocationAlertFragment target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View backButtonView;

  public LocationAlertFragment_ViewBinding(final LocationAlertFragment target, View source) {
    this.target = target;

    target.tvTitle = c.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAlertTitle = c.c(source, R.id.tvAlertTitle, "field 'tvAlertTitle'", TextView.class);
    target.tvAlertContent = c.c(source, R.id.tvAlertContent, "field 'tvAlertContent'", WebView.class);
    target.tvLocationName = c.c(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
    target.tvNoticeTitle = c.c(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = c.c(source, R.id.tvNoticeContent, "field 'tvNoticeContent'", WebView.class);
    target.llAlert = c.c(source, R.id.llAlert, "field 'llAlert'", LinearLayout.class);
    View view = c.b(source, R.id.ibBack, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationAlertFragment target = this.target;
    // A second unbind throws. The fields are nulled and the back button's listener is removed, so
    // neither the views nor the listener keep the fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAlertTitle = null;
    target.tvAlertContent = null;
    target.tvLocationName = null;
    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.llAlert = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
