/*
 * Finds the teacher grid and refresh layout in the inflated view and stores them in
 * FavTeacherFragment's package-visible fields, then nulls them on unbind. Both ids must be present
 * when the binding is built, and unbind may run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FavTeacherFragment_ViewBinding implements Unbinder {
  private FavTeacherFragment target;

  public FavTeacherFragment_ViewBinding(FavTeacherFragment target, View source) {
    this.target = target;

    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavTeacherFragment target = this.target;
    // A second unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
    target.srRefreshClasses = null;
  }
}
