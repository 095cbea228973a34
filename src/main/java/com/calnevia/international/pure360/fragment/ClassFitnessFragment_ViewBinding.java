/*
 * Generated ButterKnife binding: the constructor looks up the three views by id in the inflated
 * layout and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ClassFitnessFragment_ViewBinding implements Unbinder {
  private ClassFitnessFragment target;

  public ClassFitnessFragment_ViewBinding(ClassFitnessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, naming the field
    // in its message.
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.llPillar = Utils.findRequiredViewAsType(source, R.id.llPillar, "field 'llPillar'", LinearLayout.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassFitnessFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClasses = null;
    target.llPillar = null;
    target.srRefreshClasses = null;
  }
}
