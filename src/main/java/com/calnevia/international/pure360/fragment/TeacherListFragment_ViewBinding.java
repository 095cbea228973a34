/*
 * Connects TeacherListFragment's two view fields to views in the inflated layout and clears them
 * later. The constructor looks up rvTeacher and srRefreshClasses by id and fails if either is
 * missing or of another type; unbind nulls both and throws if called a second time.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class TeacherListFragment_ViewBinding implements Unbinder {
  private TeacherListFragment target;

  public TeacherListFragment_ViewBinding(TeacherListFragment target, View source) {
    this.target = target;

    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
    target.srRefreshClasses = null;
  }
}
