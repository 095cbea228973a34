/*
 * Finds the location list and refresh layout in the inflated view and stores them in
 * FavLocationFragment's package-visible fields. unbind nulls them again so the fragment no longer
 * holds the views. Both ids must exist in the view, and calling unbind a second time throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FavLocationFragment_ViewBinding implements Unbinder {
  private FavLocationFragment target;

  public FavLocationFragment_ViewBinding(FavLocationFragment target, View source) {
    this.target = target;

    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.rvLocation = null;
    target.srRefreshClasses = null;
  }
}
