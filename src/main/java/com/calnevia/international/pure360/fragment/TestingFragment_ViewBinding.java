/*
 * Binds TestingFragment's rvSchedule field to the RecyclerView with that id, failing if it is
 * missing or of another type, and nulls it again in unbind, which throws if called a second time.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class TestingFragment_ViewBinding implements Unbinder {
  private TestingFragment target;

  public TestingFragment_ViewBinding(TestingFragment target, View source) {
    this.target = target;

    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rvSchedule, "field 'rvSchedule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchedule = null;
  }
}
