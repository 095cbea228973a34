/*
 * Binds the referral location/CR fragment's views and clicks to the fragment. The constructor
 * looks up each required view in the inflated source and assigns it to the fragment's fields.
 * Clicks on the choose-CR row, the three share rows and the choose-location row all go to the
 * fragment's single onViewClicked handler, which tells them apart by the view it receives. The
 * clickable views are also kept in this object so unbind can detach their listeners. unbind must
 * follow construction and may run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ReferralLocationCRFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ReferralLocationCRFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can clear their
   * listeners after it has nulled those fields.
   */
  private View rlChooseCrView;

  private View llWechatFriendsView;

  private View llWechatCircleView;

  private View llSmsView;

  /**
   * The choose-location row is bound for clicks only and no fragment field receives it, so this
   * reference is the only handle unbind has on it.
   */
  private View rlChooseLocationView;

  public ReferralLocationCRFragment_ViewBinding(final ReferralLocationCRFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field from the description string if the
    // layout lacks the id or the view has another type.
    target.tvLocationValue = Utils.findRequiredViewAsType(source, R.id.tvLocationValue, "field 'tvLocationValue'", TextView.class);
    target.tvCrValue = Utils.findRequiredViewAsType(source, R.id.tvCrValue, "field 'tvCrValue'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlChooseCr, "field 'rlChooseCr' and method 'onViewClicked'");
    target.rlChooseCr = Utils.castView(view, R.id.rlChooseCr, "field 'rlChooseCr'", RelativeLayout.class);
    rlChooseCrView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWechatFriends, "field 'llWechatFriends' and method 'onViewClicked'");
    target.llWechatFriends = Utils.castView(view, R.id.llWechatFriends, "field 'llWechatFriends'", LinearLayout.class);
    llWechatFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWechatCircle, "field 'llWechatCircle' and method 'onViewClicked'");
    target.llWechatCircle = Utils.castView(view, R.id.llWechatCircle, "field 'llWechatCircle'", LinearLayout.class);
    llWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSms, "field 'llSms' and method 'onViewClicked'");
    target.llSms = Utils.castView(view, R.id.llSms, "field 'llSms'", LinearLayout.class);
    llSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMethod = Utils.findRequiredViewAsType(source, R.id.llMethod, "field 'llMethod'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlChooseLocation, "method 'onViewClicked'");
    rlChooseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralLocationCRFragment target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationValue = null;
    target.tvCrValue = null;
    target.rlChooseCr = null;
    target.llWechatFriends = null;
    target.llWechatCircle = null;
    target.llSms = null;
    target.llMethod = null;

    // Removing the listeners stops these views from holding on to the fragment through the click
    // callbacks once unbound.
    rlChooseCrView.setOnClickListener(null);
    rlChooseCrView = null;
    llWechatFriendsView.setOnClickListener(null);
    llWechatFriendsView = null;
    llWechatCircleView.setOnClickListener(null);
    llWechatCircleView = null;
    llSmsView.setOnClickListener(null);
    llSmsView = null;
    rlChooseLocationView.setOnClickListener(null);
    rlChooseLocationView = null;
  }
}
