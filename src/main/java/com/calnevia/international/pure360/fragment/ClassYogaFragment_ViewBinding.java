/*
 * Attaches a ClassYogaFragment to its inflated layout: the constructor finds the class list, the
 * pillar toggle row and the pull-to-refresh view by id and writes them into the fragment's fields,
 * and unbind clears those fields.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ClassYogaFragment_ViewBinding implements Unbinder {
  private ClassYogaFragment target;

  public ClassYogaFragment_ViewBinding(ClassYogaFragment target, View source) {
    this.target = target;

    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.llPillar = Utils.findRequiredViewAsType(source, R.id.llPillar, "field 'llPillar'", LinearLayout.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassYogaFragment target = this.target;
    // Unbinding is allowed once per binding; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClasses = null;
    target.llPillar = null;
    target.srRefreshClasses = null;
  }
}
