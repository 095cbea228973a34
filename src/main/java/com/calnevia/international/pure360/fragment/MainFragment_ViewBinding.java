/*
 * Connects a MainFragment's view fields to views found by id inside a source view, and sends
 * clicks on ten of those views to the fragment's single onViewClicked method. The constructor runs
 * the lookup once, in order, and each required view that is missing or of the wrong class makes
 * Utils fail with a message built from the quoted description. Views that take a click listener
 * are also kept in this object's own fields, so unbind can detach the listeners after the
 * fragment's fields are gone. unbind reverses everything and may run only once per binding.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.MainBannerLayout;
import com.calnevia.international.pure360.view.MyBookingViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class MainFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; a null value means the bindings are cleared, so
	 * a second unbind throws.
	 */
	private MainFragment target;

	/**
	 * This field and the nine view fields below keep each clickable view so unbind can remove its
	 * listener. For the clickable views other than tvMyClasses, the fragment has a matching field,
	 * but unbind nulls that field first.
	 */
	private View viewBtnNext;

	private View viewBtnPrev;

	private View viewLlSetting;

	private View viewBtnReferral;

	private View viewBtnMyReward;

	private View viewRlPromotion;

	private View viewRlForceUpdate;

	private View viewIvExpandAlert;

	private View viewBtnPureOnline;

	private View viewTvMyClasses;

	/**
	 * Every id looked up here must exist in source's hierarchy with the stated class, otherwise
	 * construction stops at the first failing lookup and later fields stay unset.
	 */
	public MainFragment_ViewBinding(final MainFragment target, View source) {
		this.target = target;

		View view;
		target.vBanner = Utils.findRequiredViewAsType(source, R.id.vBanner, "field 'vBanner'", MainBannerLayout.class);
		target.llMyClasses = Utils.findRequiredViewAsType(source, R.id.llMyClasses, "field 'llMyClasses'", LinearLayout.class);
		target.vpBookingHistory = Utils.findRequiredViewAsType(source, R.id.vpBookingHistory, "field 'vpBookingHistory'", MyBookingViewPager.class);
		// For a view that is both a field and a click target, it is found once as a plain View,
		// cast for the field, and kept in viewBtnNext for unbind.
		view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
		target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
		viewBtnNext = view;
		// All ten listeners call the same target.onViewClicked, so that method must tell the views
		// apart by id; the debouncing base class drops rapid repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'onViewClicked'");
		target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", Button.class);
		viewBtnPrev = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Plain fields use findRequiredViewAsType, which finds and casts in one step because no
		// listener or extra reference is needed.
		target.bookingHistoryPagerIndicator = Utils.findRequiredViewAsType(source, R.id.bookingHistoryPagerIndicator, "field 'bookingHistoryPagerIndicator'", CirclePageIndicator.class);
		target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
		target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
		target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
		target.srRefreshBookingHistory = Utils.findRequiredViewAsType(source, R.id.srRefreshBookingHistory, "field 'srRefreshBookingHistory'", SwipeRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.llSetting, "field 'llSetting' and method 'onViewClicked'");
		target.llSetting = Utils.castView(view, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
		viewLlSetting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnReferral, "field 'btnReferral' and method 'onViewClicked'");
		target.btnReferral = Utils.castView(view, R.id.btnReferral, "field 'btnReferral'", Button.class);
		viewBtnReferral = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnMyReward, "field 'btnMyReward' and method 'onViewClicked'");
		target.btnMyReward = Utils.castView(view, R.id.btnMyReward, "field 'btnMyReward'", Button.class);
		viewBtnMyReward = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvReferralBadge = Utils.findRequiredViewAsType(source, R.id.tvReferralBadge, "field 'tvReferralBadge'", TextView.class);
		target.tvAlerts = Utils.findRequiredViewAsType(source, R.id.tvAlerts, "field 'tvAlerts'", TextView.class);
		target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tvAlertTitle, "field 'tvAlertTitle'", TextView.class);
		target.tvAlertContent = Utils.findRequiredViewAsType(source, R.id.tvAlertContent, "field 'tvAlertContent'", TextView.class);
		target.btnAlertDetail = Utils.findRequiredViewAsType(source, R.id.btnAlertDetail, "field 'btnAlertDetail'", Button.class);
		target.llAlerts = Utils.findRequiredViewAsType(source, R.id.llAlerts, "field 'llAlerts'", LinearLayout.class);
		// The cast follows the class given here, LinearLayout, not the prefix of the field name;
		// the layout's view must be of this class or castView fails.
		target.rlAlertContentContainer = Utils.findRequiredViewAsType(source, R.id.rlAlertContentContainer, "field 'rlAlertContentContainer'", LinearLayout.class);
		target.tvPromotionText = Utils.findRequiredViewAsType(source, R.id.tvPromotionText, "field 'tvPromotionText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rlPromotion, "field 'rlPromotion' and method 'onViewClicked'");
		target.rlPromotion = Utils.castView(view, R.id.rlPromotion, "field 'rlPromotion'", RelativeLayout.class);
		viewRlPromotion = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ivPromotionIcon = Utils.findRequiredViewAsType(source, R.id.ivPromotionIcon, "field 'ivPromotionIcon'", ImageView.class);
		target.ivPromotionArrow = Utils.findRequiredViewAsType(source, R.id.ivPromotionArrow, "field 'ivPromotionArrow'", ImageView.class);
		target.tvMyRewardBadge = Utils.findRequiredViewAsType(source, R.id.tvMyRewardBadge, "field 'tvMyRewardBadge'", TextView.class);
		target.tvForceUpdate = Utils.findRequiredViewAsType(source, R.id.tvForceUpdate, "field 'tvForceUpdate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rlForceUpdate, "field 'rlForceUpdate' and method 'onViewClicked'");
		target.rlForceUpdate = Utils.castView(view, R.id.rlForceUpdate, "field 'rlForceUpdate'", RelativeLayout.class);
		viewRlForceUpdate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivExpandAlert, "field 'ivExpandAlert' and method 'onViewClicked'");
		target.ivExpandAlert = Utils.castView(view, R.id.ivExpandAlert, "field 'ivExpandAlert'", ImageView.class);
		viewIvExpandAlert = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rlAlertBar = Utils.findRequiredViewAsType(source, R.id.rlAlertBar, "field 'rlAlertBar'", RelativeLayout.class);
		target.flPoint = Utils.findRequiredViewAsType(source, R.id.flPoint, "field 'flPoint'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.btnPureOnline, "field 'btnPureOnline' and method 'onViewClicked'");
		target.btnPureOnline = Utils.castView(view, R.id.btnPureOnline, "field 'btnPureOnline'", Button.class);
		viewBtnPureOnline = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// tvMyClasses only gets a click listener and has no field on the fragment, so its
		// description names the method alone and unbind only clears the listener.
		view = Utils.findRequiredView(source, R.id.tvMyClasses, "method 'onViewClicked'");
		viewTvMyClasses = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		// Copying the target and nulling the field before any other work makes a repeated call
		// fail at the check below instead of touching the views again.
		MainFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears each fragment field set in the constructor so the fragment no longer refers to
		// the inflated views; tvMyClasses is absent because it was never assigned.
		target.vBanner = null;
		target.llMyClasses = null;
		target.vpBookingHistory = null;
		target.btnNext = null;
		target.btnPrev = null;
		target.bookingHistoryPagerIndicator = null;
		target.tvRegion = null;
		target.tvLanguage = null;
		target.tvHeader = null;
		target.srRefreshBookingHistory = null;
		target.llSetting = null;
		target.btnReferral = null;
		target.btnMyReward = null;
		target.tvReferralBadge = null;
		target.tvAlerts = null;
		target.tvAlertTitle = null;
		target.tvAlertContent = null;
		target.btnAlertDetail = null;
		target.llAlerts = null;
		target.rlAlertContentContainer = null;
		target.tvPromotionText = null;
		target.rlPromotion = null;
		target.ivPromotionIcon = null;
		target.ivPromotionArrow = null;
		target.tvMyRewardBadge = null;
		target.tvForceUpdate = null;
		target.rlForceUpdate = null;
		target.ivExpandAlert = null;
		target.rlAlertBar = null;
		target.flPoint = null;
		target.btnPureOnline = null;

		// Removing each listener drops the anonymous listener's reference to the fragment from the
		// view. The view field is then nulled, so this block cannot run twice without failing.
		viewBtnNext.setOnClickListener(null);
		viewBtnNext = null;
		viewBtnPrev.setOnClickListener(null);
		viewBtnPrev = null;
		viewLlSetting.setOnClickListener(null);
		viewLlSetting = null;
		viewBtnReferral.setOnClickListener(null);
		viewBtnReferral = null;
		viewBtnMyReward.setOnClickListener(null);
		viewBtnMyReward = null;
		viewRlPromotion.setOnClickListener(null);
		viewRlPromotion = null;
		viewRlForceUpdate.setOnClickListener(null);
		viewRlForceUpdate = null;
		viewIvExpandAlert.setOnClickListener(null);
		viewIvExpandAlert = null;
		viewBtnPureOnline.setOnClickListener(null);
		viewBtnPureOnline = null;
		viewTvMyClasses.setOnClickListener(null);
		viewTvMyClasses = null;
	}
}
