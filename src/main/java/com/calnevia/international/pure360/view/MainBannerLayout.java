/*
 * A full-width banner carousel that sizes itself to the screen width at a fixed aspect ratio and
 * sends banner taps to in-app screens, web pages or deep links. setupUI fills the slider from the
 * banner list and stores each banner's redirect data in a Bundle on its slide. onSliderClick reads
 * that Bundle back to choose where to go. scheduleAutoCycle must be called after setupUI, because
 * it reads the stored list. It starts paging five seconds later, and only when there are at least
 * two banners. Detaching the view cancels that pending start and stops cycling.
 */
package com.calnevia.international.pure360.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.fragment.AdvertisementTemplateFragment;
import com.calnevia.international.pure360.fragment.FuzeInfoFragment;
import com.calnevia.international.pure360.fragment.PowerPackWebFragment;
import com.calnevia.international.pure360.fragment.ReferralsFragment;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.restful.model.response.BannersResponse;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.util.List;

public class MainBannerLayout extends LinearLayout implements ViewPagerEx.OnPageChangeListener,
    BaseSliderView.OnSliderClickListener {
  private static final String TAG = MainBannerLayout.class.getSimpleName();
  @SuppressLint("NonConstantResourceId") @BindView(R.id.ln_container) RelativeLayout lnContainer;
  @SuppressLint("NonConstantResourceId") @BindView(R.id.slider) SliderLayout slider;
  @SuppressLint("NonConstantResourceId") @BindView(R.id.pagerIndicator) PagerIndicator pagerIndicator;
  /**
   * Height is screen width divided by this ratio; at 1.5 a 1080 px wide screen gives a 720 px tall
   * banner. It is static, so it is shared by every instance, and it is read only in the
   * constructor, so a change affects only views built afterwards.
   */
  public static float aspectRatio = 1.5f;

  /**
   * Set by setupUI and null until then; scheduleAutoCycle depends on it.
   */
  private List<BannersResponse.Banner> banners;

  private Context context;

  /**
   * Holds the delayed auto-cycle start so that onDetachedFromWindow can cancel it.
   */
  private final Handler handler = new Handler();

  public MainBannerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    // Binding has to happen before updateLayoutParams, which uses the bound lnContainer.
    initView();
    updateLayoutParams();
  }

  private void initView() {
    // Passing this view as the parent attaches the inflated layout directly inside it.
    View rootView = LayoutInflater.from(context).inflate(R.layout.layout_main_banner, this);
    ButterKnife.bind(this, rootView);
  }

  private void startAutoCycle() {
    // Five seconds between page changes.
    slider.setDuration(5000);
    slider.startAutoCycle();
  }

  private void updateLayoutParams() {
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    params.width = (int) DisplayHelper.getInstance(context).getScreenWidth();
    params.height = (int) (DisplayHelper.getInstance(context).getScreenWidth() / aspectRatio);
    lnContainer.setLayoutParams(params);
  }

  public void scheduleAutoCycle() {
    // Both a slide added by setupUI and more than one banner are needed before cycling starts.
    if (slider.getChildCount() > 0 && banners.size() > 1) {
      slider.setDuration(5000);
      // The first automatic page change therefore comes about five seconds after the delayed
      // start, so roughly ten seconds after this call.
      handler.postDelayed(this::startAutoCycle, 5000);
    } else {
      // A single banner gets no page transition effect.
      slider.setPagerTransformer(false, new BaseTransformer() {
        @Override protected void onTransform(View view, float v) {
        }
      });
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // A null token removes every pending callback, so a start queued by scheduleAutoCycle cannot
    // run after the view has left the window.
    handler.removeCallbacksAndMessages(null);
    slider.stopAutoCycle();
  }

  @Override public void onSliderClick(BaseSliderView sliderView) {
    // Guests and members are counted under separate analytics event names.
    if (UserSession.isGuest()) {
      AnalyticsTracker.trackEvent((Activity) context, "GM_Home_BannerClick");
    } else {
      AnalyticsTracker.trackEvent((Activity) context, "MM_Home_BannerClick");
    }

    // These keys match the ones setupUI writes into each slide's Bundle. A missing template id
    // reads as 0.
    String redirectType = sliderView.getBundle().getString("redirectType");
    String redirectUrl = sliderView.getBundle().getString("redirectUrl");
    String username = sliderView.getBundle().getString("username");
    int advertisementTemplateId = sliderView.getBundle().getInt("advertisementTemplateId");
    // Without a redirect type, a tap is only tracked. A type that matches no case below also does
    // nothing.
    if (redirectType != null) {
      Log.d(TAG, "redirectType=" + redirectType + " redirectUrl=" + redirectUrl);
      FragmentTransaction transaction;
      switch (redirectType) {
        case "template":
          // The context must be an AppCompatActivity whose layout contains fragment_container. The
          // fragment is added on top rather than replacing the current one, and it goes on the
          // back stack so that Back removes it.
          transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
          transaction.add(R.id.fragment_container,
              AdvertisementTemplateFragment.newInstance(advertisementTemplateId),
              AdvertisementTemplateFragment.class.getName());
          transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
          transaction.addToBackStack(null);
          transaction.commit();
          break;
        case "referral":
          transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
          transaction.add(R.id.fragment_container, ReferralsFragment.newInstance(),
              ReferralsFragment.class.getName());
          transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
          transaction.addToBackStack(null);
          transaction.commit();
          break;
        case "web":
          AppUtils.openWebPage(context, null, redirectUrl);
          break;
        case "powerPack":
          // The event is recorded before the URL check, so it is counted even when nothing opens.
          AnalyticsTracker.trackEvent((Activity) context, "MM_Home_PPackBannerClick");
          // Only a region with a store page opens it, as the powerpack link does.
          if (AppPreferences.getInstance().getPowerPackUrl() == null) {
            break;
          }
          transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
          transaction.add(R.id.fragment_container, PowerPackWebFragment.newInstance(),
              PowerPackWebFragment.class.getName());
          transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
          transaction.addToBackStack(null);
          transaction.commit();
          break;
        case "wechat_mini_program":
          AppUtils.openWeChatMiniProgram(getContext(), redirectUrl, username);
          break;
        case "fuze":
          transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
          transaction.add(R.id.fragment_container, FuzeInfoFragment.newInstance(),
              FuzeInfoFragment.class.getName());
          transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
          transaction.addToBackStack(null);
          transaction.commit();
          break;
        case "video":
          AppUtils.openVideo(getContext(), redirectUrl);
          break;
        case "deeplink":
          // The link is saved as pending before the activity starts. The new-task and clear-task
          // flags discard the current activity stack.
          AppPreferences.getInstance().setPendingDeepLink(redirectUrl);
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(redirectUrl));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          context.startActivity(intent);
          break;
      }
    }
  }

  /**
   * The page callbacks are registered only when there are several banners, and none of them does
   * anything.
   */
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  public void setupUI(List<BannersResponse.Banner> banners) {
    this.banners = banners;
    slider.setCustomIndicator(pagerIndicator);
    // Cycling is stopped while slides are added; scheduleAutoCycle restarts it.
    slider.stopAutoCycle();
    for (BannersResponse.Banner banner : banners) {
      BaseSliderView textSliderView = new BannerSliderView(context);
      // Every slide gets its own Picasso instance that loads through UrlConnectionDownloader.
      Picasso.Builder builder = new Picasso.Builder(context);
      builder.downloader(new UrlConnectionDownloader(context));
      textSliderView.setPicasso(builder.build());
      textSliderView.image(banner.getImage())
          .setScaleType(BaseSliderView.ScaleType.CenterCrop)
          .setOnSliderClickListener(this);
      Bundle bundle = new Bundle();
      bundle.putString("redirectType", banner.getRedirectType());
      bundle.putString("redirectUrl", banner.getRedirectUrl());
      bundle.putInt("advertisementTemplateId", banner.getAdvertisementTemplateId());
      bundle.putString("bannerImage", banner.getImage());
      bundle.putString("username", banner.getUsername());
      textSliderView.bundle(bundle);

      // A banner with no image gets no slide, even though its Bundle was already built. It still
      // counts in banners.size(), so two banners with one missing image produce one slide, yet the
      // checks below and in scheduleAutoCycle treat the list as multi-banner.
      if (banner.getImage() == null) {
        continue;
      }

      slider.addSlider(textSliderView);
    }

    // The description animation and the page listener are added only when there is more than one
    // banner.
    if (banners.size() > 1) {
      slider.setCustomAnimation(new DescriptionAnimation());

      slider.addOnPageChangeListener(this);
    }
  }
}
