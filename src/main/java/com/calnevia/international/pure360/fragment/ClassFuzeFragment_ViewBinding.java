/*
 * Generated ButterKnife binding for the FUZE list: it assigns the list and swipe layout fields,
 * wires the info button to onViewClicked, and unbind undoes both.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ClassFuzeFragment_ViewBinding implements Unbinder {
  private ClassFuzeFragment target;

  /**
   * Kept so unbind can detach the click listener set on the button.
   */
  private View fuzeInfoButton;

  public ClassFuzeFragment_ViewBinding(final ClassFuzeFragment target, View source) {
    this.target = target;

    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
    View view;
    // Throws if btnFuzeInfo is missing from the layout, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.btnFuzeInfo, "method 'onViewClicked'");
    fuzeInfoButton = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassFuzeFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClasses = null;
    target.srRefreshClasses = null;

    // Removing the listener stops taps from reaching a fragment whose views have been unbound.
    fuzeInfoButton.setOnClickListener(null);
    fuzeInfoButton = null;
  }
}
