/*
 * Connects ReferCompletedFragment's title field and its two back controls to views inside the
 * given root. The fragment has no fields for the back controls, so only the local references kept
 * here let unbind remove their debounced listeners. unbind also clears tvTitle, and it throws if
 * called a second time.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ReferCompletedFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ReferCompletedFragment target;

  private View ibBackView;

  private View btnBackView;

  @UiThread
  public ReferCompletedFragment_ViewBinding(final ReferCompletedFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Only a method is bound for ibBack, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReferCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
