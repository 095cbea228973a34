/*
 * Links ProfileFragment's annotated fields to views in its inflated layout and sends clicks on
 * four of them to onViewClicked. The constructor looks up each view by id, casts it and stores it
 * into the fragment. The four clickable views are also kept in this object so that unbind can
 * detach their listeners. unbind clears every field and listener, and it may run only once because
 * a second call throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the fragment's
   * own fields have been set to null.
   */
  private View btnLogoutView;

  private View ivCameraView;

  private View rlMemberStatusView;

  private View rlNoShowView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or has the wrong type, and the quoted
    // text names the field in that error.
    target.tvNoShowCount = Utils.findRequiredViewAsType(source, R.id.tvNoShowCount, "field 'tvNoShowCount'", TextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tvStatusValue, "field 'tvStatusValue'", TextView.class);
    target.llDetailItem = Utils.findRequiredViewAsType(source, R.id.llDetailItem, "field 'llDetailItem'", LinearLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    // Each clickable view gets its own listener instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoShow = Utils.findRequiredViewAsType(source, R.id.tvNoShow, "field 'tvNoShow'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rlGuestBg = Utils.findRequiredViewAsType(source, R.id.rlGuestBg, "field 'rlGuestBg'", RelativeLayout.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.ivCamera, "field 'ivCamera'", CircleImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMemberStatus, "field 'rlMemberStatus' and method 'onViewClicked'");
    target.rlMemberStatus = Utils.castView(view, R.id.rlMemberStatus, "field 'rlMemberStatus'", RelativeLayout.class);
    rlMemberStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoShow = Utils.findRequiredViewAsType(source, R.id.llNoShow, "field 'llNoShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNoShow, "field 'rlNoShow' and method 'onViewClicked'");
    target.rlNoShow = Utils.castView(view, R.id.rlNoShow, "field 'rlNoShow'", RelativeLayout.class);
    rlNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatusTips = Utils.findRequiredViewAsType(source, R.id.ivStatusTips, "field 'ivStatusTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // The target being null shows that unbind has already run, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoShowCount = null;
    target.tvStatusValue = null;
    target.llDetailItem = null;
    target.llStatus = null;
    target.btnLogout = null;
    target.tvNoShow = null;
    target.tvStatus = null;
    target.rlGuestBg = null;
    target.ivUserImage = null;
    target.ivCamera = null;
    target.tvName = null;
    target.rlMemberStatus = null;
    target.llNoShow = null;
    target.rlNoShow = null;
    target.ivStatusTips = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // listeners' captured target.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    rlMemberStatusView.setOnClickListener(null);
    rlMemberStatusView = null;
    rlNoShowView.setOnClickListener(null);
    rlNoShowView = null;
  }
}
