/*
 * Connects a RedeemRewardResultFragment to its layout: the constructor finds the message, close
 * button, reward name, icon, description, voucher container, voucher button and badge by id and
 * stores them in the fragment's fields. Close and voucher clicks reach onViewClicked through
 * debouncing listeners. unbind clears the fragment reference first so a second call throws, then
 * nulls the eight fields and removes both listeners.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class RedeemRewardResultFragment_ViewBinding implements Unbinder {
  private RedeemRewardResultFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove their listeners after those
   * fields are nulled.
   */
  private View btnCloseView;

  private View btnVoucherView;

  public RedeemRewardResultFragment_ViewBinding(final RedeemRewardResultFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes this throw during onCreateView, with the
    // quoted field named in the message.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // Debounced so rapid repeated taps do not finish the activity or broadcast more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRewardName = Utils.findRequiredViewAsType(source, R.id.tvRewardName, "field 'tvRewardName'", TextView.class);
    target.ivRewardIcon = Utils.findRequiredViewAsType(source, R.id.ivRewardIcon, "field 'ivRewardIcon'", ImageView.class);
    target.tvWhatsNextDescription = Utils.findRequiredViewAsType(source, R.id.tvWhatsNextDescription, "field 'tvWhatsNextDescription'", TextView.class);
    target.rlVoucherBtn = Utils.findRequiredViewAsType(source, R.id.rlVoucherBtn, "field 'rlVoucherBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVoucher, "field 'btnVoucher' and method 'onViewClicked'");
    target.btnVoucher = Utils.castView(view, R.id.btnVoucher, "field 'btnVoucher'", Button.class);
    btnVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyRewardBadge = Utils.findRequiredViewAsType(source, R.id.tvMyRewardBadge, "field 'tvMyRewardBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemRewardResultFragment target = this.target;
    // Every call after the first throws, since target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.btnClose = null;
    target.tvRewardName = null;
    target.ivRewardIcon = null;
    target.tvWhatsNextDescription = null;
    target.rlVoucherBtn = null;
    target.btnVoucher = null;
    target.tvMyRewardBadge = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnVoucherView.setOnClickListener(null);
    btnVoucherView = null;
  }
}
