/*
 * Binds ReferralsFragment's views by id and routes clicks on four of them to its onViewClicked
 * method, as ButterKnife.bind does for that fragment. The constructor fills the target's view
 * fields through Utils, which throws if a required id is missing or has the wrong type. It keeps
 * its own references to the four clickable views so that unbind can detach their listeners. unbind
 * nulls the fragment's fields and listeners and throws if called a second time.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.ReferralClientView;

public class ReferralsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReferralsFragment target;

  /**
   * This field and the three view fields below exist only so unbind can remove the click
   * listeners.
   */
  private View btnMyRewardView;

  private View tvTermsView;

  private View btnReferFriendView;

  private View ibBackView;

  public ReferralsFragment_ViewBinding(final ReferralsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vReferralClients = Utils.findRequiredViewAsType(source, R.id.vReferralClients, "field 'vReferralClients'", ReferralClientView.class);
    View view;
    // One lookup serves both the field and the click listener for this view.
    view = Utils.findRequiredView(source, R.id.btnMyReward, "field 'btnMyReward' and method 'onViewClicked'");
    target.btnMyReward = Utils.castView(view, R.id.btnMyReward, "field 'btnMyReward'", Button.class);
    btnMyRewardView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'onViewClicked'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTAndC = Utils.findRequiredViewAsType(source, R.id.tvTAndC, "field 'tvTAndC'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", WebView.class);
    target.tvDPeriod = Utils.findRequiredViewAsType(source, R.id.tvDPeriod, "field 'tvDPeriod'", TextView.class);
    target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.ivTopImage, "field 'ivTopImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnReferFriend, "field 'btnReferFriend' and method 'onViewClicked'");
    target.btnReferFriend = Utils.castView(view, R.id.btnReferFriend, "field 'btnReferFriend'", Button.class);
    btnReferFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flLocationCr = Utils.findRequiredViewAsType(source, R.id.flLocationCr, "field 'flLocationCr'", FrameLayout.class);
    target.flDescContainer = Utils.findRequiredViewAsType(source, R.id.flDescContainer, "field 'flDescContainer'", FrameLayout.class);
    // The back button has no field in the fragment and is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralsFragment target = this.target;
    // A second call finds target already null and fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vReferralClients = null;
    target.btnMyReward = null;
    target.tvTerms = null;
    target.tvTAndC = null;
    target.tvHeader = null;
    target.tvDescription = null;
    target.tvDPeriod = null;
    target.ivTopImage = null;
    target.btnReferFriend = null;
    target.flLocationCr = null;
    target.flDescContainer = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbind.
    btnMyRewardView.setOnClickListener(null);
    btnMyRewardView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    btnReferFriendView.setOnClickListener(null);
    btnReferFriendView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
