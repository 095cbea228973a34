/*
 * Connects PowerPackWebFragment's WebView, title and progress bar to the views in its layout by
 * id, and sends clicks on the back button to onViewClicked. Lookups throw if an id is missing or a
 * view has another type. unbind clears the fields and the back button's listener, and throws if
 * called a second time.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PowerPackWebFragment_ViewBinding implements Unbinder {
  private PowerPackWebFragment target;

  private View ibBackView;

  public PowerPackWebFragment_ViewBinding(final PowerPackWebFragment target, View source) {
    this.target = target;

    View view;
    target.wvMain = Utils.findRequiredViewAsType(source, R.id.wvMain, "field 'wvMain'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    // The debouncing listener ignores repeat taps until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PowerPackWebFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvMain = null;
    target.tvTitle = null;
    target.pbLoading = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
