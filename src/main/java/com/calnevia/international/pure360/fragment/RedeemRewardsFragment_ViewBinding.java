/*
 * Connects RedeemRewardsFragment's view fields and click handler to the views inside a given root
 * view. The constructor looks up each view by id and fails if a view is missing or of the wrong
 * type. It also registers debounced listeners on both buttons, and these forward to onViewClicked.
 * unbind reverses this only once: it clears the target's fields and removes both listeners, and a
 * second call throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class RedeemRewardsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private RedeemRewardsFragment target;

  /**
   * Kept here so unbind can remove the listener even after the target's button field has been
   * cleared.
   */
  private View btnCloseView;

  private View btnRedeemNowView;

  @UiThread
  public RedeemRewardsFragment_ViewBinding(final RedeemRewardsFragment target, View source) {
    this.target = target;

    View view;
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tvRewardTitle, "field 'tvRewardTitle'", TextView.class);
    target.tvRewardSubTitle = Utils.findRequiredViewAsType(source, R.id.tvRewardSubTitle, "field 'tvRewardSubTitle'", TextView.class);
    target.tvRewardNotice = Utils.findRequiredViewAsType(source, R.id.tvRewardNotice, "field 'tvRewardNotice'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset after the previous
    // click runs, so a quick double tap cannot open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedeemNow, "field 'btnRedeemNow' and method 'onViewClicked'");
    target.btnRedeemNow = Utils.castView(view, R.id.btnRedeemNow, "field 'btnRedeemNow'", Button.class);
    btnRedeemNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPointsUnit = Utils.findRequiredViewAsType(source, R.id.tvPointsUnit, "field 'tvPointsUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemRewardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoints = null;
    target.ivImage = null;
    target.tvRewardTitle = null;
    target.tvRewardSubTitle = null;
    target.tvRewardNotice = null;
    target.tvNotice = null;
    target.btnClose = null;
    target.btnRedeemNow = null;
    target.tvPointsUnit = null;

    // Removing the listeners means the buttons no longer hold a reference back to the fragment.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnRedeemNowView.setOnClickListener(null);
    btnRedeemNowView = null;
  }
}
