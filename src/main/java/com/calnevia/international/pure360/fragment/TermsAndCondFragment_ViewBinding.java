/*
 * Binds TermsAndCondFragment's title and WebView fields and routes clicks on ibBack to
 * onViewClicked, passing the clicked view. The constructor fails if any of the three views is
 * missing or of the wrong type; unbind can run only once and clears the fields.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class TermsAndCondFragment_ViewBinding implements Unbinder {
  private TermsAndCondFragment target;

  private View viewIbBack;

  public TermsAndCondFragment_ViewBinding(final TermsAndCondFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewIbBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndCondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // The click listener is removed as well, because it holds a reference to the fragment.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
