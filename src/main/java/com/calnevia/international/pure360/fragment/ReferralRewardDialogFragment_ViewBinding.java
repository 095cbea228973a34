/*
 * Connects the reward dialog's layout to its fields and click handling. The constructor finds each
 * required view in the source and stores it in the dialog's annotated fields. Clicks on the terms
 * header, the OK button, the back arrow and the redeem button are sent to the dialog's
 * onViewClicked. Only the terms header is both a field and clickable; the OK button, the back
 * arrow and the redeem button are bound for clicks alone. unbind clears the fields and listeners
 * once, and calling it again throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ReferralRewardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private ReferralRewardDialogFragment target;

  /**
   * References to the four clickable views, kept so unbind can remove their listeners even though
   * three of them have no field in the dialog.
   */
  private View tvTermsView;

  private View btnOkView;

  private View ivBackToRewardListView;

  private View btnRedeemView;

  public ReferralRewardDialogFragment_ViewBinding(final ReferralRewardDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field or method from the description when the id
    // is missing or the view has a different type.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRewardList = Utils.findRequiredViewAsType(source, R.id.llRewardList, "field 'llRewardList'", LinearLayout.class);
    target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tvRewardTitle, "field 'tvRewardTitle'", TextView.class);
    target.tvRewardDes = Utils.findRequiredViewAsType(source, R.id.tvRewardDes, "field 'tvRewardDes'", TextView.class);
    target.llRewardDetail = Utils.findRequiredViewAsType(source, R.id.llRewardDetail, "field 'llRewardDetail'", RelativeLayout.class);
    target.tvTermsContent = Utils.findRequiredViewAsType(source, R.id.tvTermsContent, "field 'tvTermsContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'onViewClicked'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    tvTermsView = view;
    // After one click, further clicks are ignored until a re-enable posted to the main thread
    // runs, so a rapid double tap on the header toggles the terms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svRewardList = Utils.findRequiredViewAsType(source, R.id.svRewardList, "field 'svRewardList'", NestedScrollView.class);
    // The OK button has no dialog field; its click closes the dialog through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackToRewardList, "method 'onViewClicked'");
    ivBackToRewardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedeem, "method 'onViewClicked'");
    btnRedeemView = view;
    // Debouncing means two taps before the re-enable runs start only one redeem request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralRewardDialogFragment target = this.target;
    // Fails at once on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.tvTitle = null;
    target.llRewardList = null;
    target.tvRewardTitle = null;
    target.tvRewardDes = null;
    target.llRewardDetail = null;
    target.tvTermsContent = null;
    target.tvTerms = null;
    target.svRewardList = null;

    // Removing the listeners stops these views from calling back into a dialog whose view fields
    // are now null.
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivBackToRewardListView.setOnClickListener(null);
    ivBackToRewardListView = null;
    btnRedeemView.setOnClickListener(null);
    btnRedeemView = null;
  }
}
