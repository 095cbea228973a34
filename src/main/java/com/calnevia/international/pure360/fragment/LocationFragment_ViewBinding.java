/*
 * Connects LocationFragment to its inflated layout. The constructor requires etChooseDistrict,
 * rvLocation, srRefreshClasses, rlFuzeInfo and btnFuzeInfo to be present and fails through Utils
 * otherwise. It assigns the first four to the fragment's fields and sends clicks on
 * etChooseDistrict and btnFuzeInfo through debouncing listeners to the single onViewClicked, which
 * tells them apart by view id. unbind clears those fields and both listeners, and throws
 * IllegalStateException if it has already run.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  private View etChooseDistrictView;

  private View btnFuzeInfoView;

  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etChooseDistrict, "field 'etChooseDistrict' and method 'onViewClicked'");
    // The district view is looked up once and serves both as a TextView field and as a click
    // source, so castView checks its type.
    target.etChooseDistrict = Utils.castView(view, R.id.etChooseDistrict, "field 'etChooseDistrict'", TextView.class);
    etChooseDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
    target.srRefreshClasses = Utils.findRequiredViewAsType(source, R.id.srRefreshClasses, "field 'srRefreshClasses'", SwipeRefreshLayout.class);
    target.rlFuzeInfo = Utils.findRequiredViewAsType(source, R.id.rlFuzeInfo, "field 'rlFuzeInfo'", RelativeLayout.class);
    // btnFuzeInfo is only a click source and gets no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btnFuzeInfo, "method 'onViewClicked'");
    btnFuzeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChooseDistrict = null;
    target.rvLocation = null;
    target.srRefreshClasses = null;
    target.rlFuzeInfo = null;

    // Both click listeners are detached, so the views no longer call into the fragment after
    // unbind.
    etChooseDistrictView.setOnClickListener(null);
    etChooseDistrictView = null;
    btnFuzeInfoView.setOnClickListener(null);
    btnFuzeInfoView = null;
  }
}
