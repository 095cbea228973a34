/*
 * Attaches a ClassPilatesFragment to its inflated layout: the constructor finds the class list and
 * the pull-to-refresh view by id and stores them in the fragment's fields, and unbind nulls those
 * fields again.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ClassPilatesFragment_ViewBinding implements Unbinder {
  private ClassPilatesFragment target;

  public ClassPilatesFragment_ViewBinding(ClassPilatesFragment target, View source) {
    this.target = target;

    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassPilatesFragment target = this.target;
    // Each binding can be cleared once; a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClasses = null;
    target.srRefreshClasses = null;
  }
}
