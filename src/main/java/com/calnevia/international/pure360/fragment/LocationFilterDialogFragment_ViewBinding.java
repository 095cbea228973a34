/*
 * Connects LocationFilterDialogFragment to its inflated layout. The constructor looks up rvItems
 * and tvTitle by id and fails through Utils if either is missing or of the wrong type. Clicks on
 * btnOk go through a debouncing listener to onViewClicked. unbind clears the fields and the
 * listener, and throws IllegalStateException if it has already run.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LocationFilterDialogFragment_ViewBinding implements Unbinder {
  private LocationFilterDialogFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View btnOkView;

  public LocationFilterDialogFragment_ViewBinding(final LocationFilterDialogFragment target,
      View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationFilterDialogFragment target = this.target;
    // target is set to null below, which marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.tvTitle = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
