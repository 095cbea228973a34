/*
 * Copies the class list, pillar row and refresh layout from an inflated view into the
 * favourite-classes fragment's fields, and nulls them again on unbind. The constructor needs a
 * view that contains all three ids, and each binding can be unbound only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FavClassFragment_ViewBinding implements Unbinder {
  private FavClassFragment target;

  public FavClassFragment_ViewBinding(FavClassFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.llPillar = Utils.findRequiredViewAsType(source, R.id.llPillar, "field 'llPillar'", LinearLayout.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavClassFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClasses = null;
    target.llPillar = null;
    target.srRefreshClasses = null;
  }
}
