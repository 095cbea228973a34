/*
 * Connects ReferralsNewFragment's annotated fields to views in the inflated layout and sends
 * clicks on tvTerms, btnReferFriend and ibBack to its onViewClicked. The constructor looks up each
 * id as a required view of the field's type, so a missing or mistyped view fails at bind time with
 * the field name in the message. unbind nulls every field and then detaches the three click
 * listeners.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.international.pure360.R;

public class ReferralsNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ReferralsNewFragment target;

  /**
   * The click target views are kept apart from the fragment's fields so unbind can still reach
   * them after those fields are nulled.
   */
  private View viewBtnReferFriend;

  private View viewTvTerms;

  private View viewIbBack;

  public ReferralsNewFragment_ViewBinding(final ReferralsNewFragment target, View source) {
    this.target = target;

    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // tvTerms is both a field and a click target, so it is looked up once, cast and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'onViewClicked'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    viewTvTerms = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTAndC = Utils.findRequiredViewAsType(source, R.id.tvTAndC, "field 'tvTAndC'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", WebView.class);
    target.tvDPeriod = Utils.findRequiredViewAsType(source, R.id.tvDPeriod, "field 'tvDPeriod'", TextView.class);
    target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.ivTopImage, "field 'ivTopImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnReferFriend, "field 'btnReferFriend' and method 'onViewClicked'");
    target.btnReferFriend = Utils.castView(view, R.id.btnReferFriend, "field 'btnReferFriend'", Button.class);
    viewBtnReferFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flDescContainer = Utils.findRequiredViewAsType(source, R.id.flDescContainer, "field 'flDescContainer'", FrameLayout.class);
    target.llContainer2 = Utils.findRequiredViewAsType(source, R.id.llContainer2, "field 'llContainer2'", LinearLayout.class);
    target.llReferralList = Utils.findRequiredViewAsType(source, R.id.llReferralList, "field 'llReferralList'", LinearLayout.class);
    target.rvReferralList = Utils.findRequiredViewAsType(source, R.id.rvReferralList, "field 'rvReferralList'", RecyclerView.class);
    target.tvSuccessCount = Utils.findRequiredViewAsType(source, R.id.tvSuccessCount, "field 'tvSuccessCount'", TextView.class);
    target.llSuccessfulReferral = Utils.findRequiredViewAsType(source, R.id.llSuccessfulReferral, "field 'llSuccessfulReferral'", LinearLayout.class);
    target.llSuccessfulReferralCount = Utils.findRequiredViewAsType(source, R.id.llSuccessfulReferralCount, "field 'llSuccessfulReferralCount'", LinearLayout.class);
    // ibBack has no field in the fragment; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralsNewFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.tvTerms = null;
    target.tvTAndC = null;
    target.tvTitle = null;
    target.tvHeader = null;
    target.tvDescription = null;
    target.tvDPeriod = null;
    target.ivTopImage = null;
    target.btnReferFriend = null;
    target.flDescContainer = null;
    target.llContainer2 = null;
    target.llReferralList = null;
    target.rvReferralList = null;
    target.tvSuccessCount = null;
    target.llSuccessfulReferral = null;
    target.llSuccessfulReferralCount = null;

    // Detaching the listeners stops the views from calling back into the fragment once it is
    // unbound.
    viewTvTerms.setOnClickListener(null);
    viewTvTerms = null;
    viewBtnReferFriend.setOnClickListener(null);
    viewBtnReferFriend = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
