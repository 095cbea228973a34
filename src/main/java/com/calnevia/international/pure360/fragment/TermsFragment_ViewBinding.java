/*
 * Binds TermsFragment's title and WebView fields, the latter from R.id.wvContent, and sends ibBack
 * clicks to the no-argument onViewClicked. Missing or mistyped views make the constructor fail;
 * unbind can run once and clears the fields and the click listener.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class TermsFragment_ViewBinding implements Unbinder {
  private TermsFragment target;

  private View viewIbBack;

  public TermsFragment_ViewBinding(final TermsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.wtvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wtvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewIbBack = view;
    // Clicks pass through DebouncingOnClickListener, so quick repeat taps do not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TermsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wtvContent = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
