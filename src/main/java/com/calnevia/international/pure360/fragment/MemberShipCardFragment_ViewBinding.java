/*
 * Connects a MemberShipCardFragment to its inflated card layout. It looks up each required view by
 * id, casts it, and stores it in the matching fragment field. It also attaches debounced click
 * listeners that send the refresh, punch-in, my-locker and daily-locker taps to the fragment's
 * onViewClicked. unbind nulls those fields and removes the listeners, and it may be called only
 * once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class MemberShipCardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings were already cleared.
   */
  private MemberShipCardFragment target;

  /**
   * The four click views are kept only so unbind can detach their listeners.
   */
  private View btnRefreshQrClickView;

  private View btnPunchInClickView;

  private View btnMyLockerClickView;

  private View btnDailyLockerClickView;

  public MemberShipCardFragment_ViewBinding(final MemberShipCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, naming the field in the error. A layout
    // missing any of these views therefore fails at bind time, not later.
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.tvRssid = Utils.findRequiredViewAsType(source, R.id.tvRssid, "field 'tvRssid'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRefreshQr, "field 'btnRefreshQr' and method 'onViewClicked'");
    target.btnRefreshQr = Utils.castView(view, R.id.btnRefreshQr, "field 'btnRefreshQr'", Button.class);
    btnRefreshQrClickView = view;
    // Debouncing drops rapid repeat taps, so one refresh tap issues one QR request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sector bars are bound as plain View, so no cast is needed.
    target.vSector1 = Utils.findRequiredView(source, R.id.vSector1, "field 'vSector1'");
    target.vSector2 = Utils.findRequiredView(source, R.id.vSector2, "field 'vSector2'");
    target.llSector = Utils.findRequiredViewAsType(source, R.id.llSector, "field 'llSector'", LinearLayout.class);
    target.tvAppTipTitle = Utils.findRequiredViewAsType(source, R.id.tvAppTipTitle, "field 'tvAppTipTitle'", TextView.class);
    target.tvAppTipMsg = Utils.findRequiredViewAsType(source, R.id.tvAppTipMsg, "field 'tvAppTipMsg'", TextView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.srRefresh, "field 'srRefresh'", SwipeRefreshLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPunchInChallenge, "field 'btnPunchInChallenge' and method 'onViewClicked'");
    target.btnPunchInChallenge = Utils.castView(view, R.id.btnPunchInChallenge, "field 'btnPunchInChallenge'", Button.class);
    btnPunchInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAppTips = Utils.findRequiredViewAsType(source, R.id.llAppTips, "field 'llAppTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnMyLocker, "field 'btnMyLocker' and method 'onViewClicked'");
    target.btnMyLocker = Utils.castView(view, R.id.btnMyLocker, "field 'btnMyLocker'", Button.class);
    btnMyLockerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDailyLocker, "field 'btnDailyLocker' and method 'onViewClicked'");
    // The daily locker target is a RelativeLayout, not a Button, matching the fragment's field
    // type.
    target.btnDailyLocker = Utils.castView(view, R.id.btnDailyLocker, "field 'btnDailyLocker'", RelativeLayout.class);
    btnDailyLockerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberShipCardFragment target = this.target;
    // A second unbind call throws here, before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen view fields of the fragment are set to null. Any code that touches them
    // afterwards gets null.
    target.tvClientName = null;
    target.tvRssid = null;
    target.tvTimer = null;
    target.tvRegion = null;
    target.pbLoading = null;
    target.ivQrCode = null;
    target.btnRefreshQr = null;
    target.vSector1 = null;
    target.vSector2 = null;
    target.llSector = null;
    target.tvAppTipTitle = null;
    target.tvAppTipMsg = null;
    target.srRefresh = null;
    target.tvDes = null;
    target.btnPunchInChallenge = null;
    target.llAppTips = null;
    target.btnMyLocker = null;
    target.btnDailyLocker = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the fragment.
    btnRefreshQrClickView.setOnClickListener(null);
    btnRefreshQrClickView = null;
    btnPunchInClickView.setOnClickListener(null);
    btnPunchInClickView = null;
    btnMyLockerClickView.setOnClickListener(null);
    btnMyLockerClickView = null;
    btnDailyLockerClickView.setOnClickListener(null);
    btnDailyLockerClickView = null;
  }
}
