/*
 * A rounded-width image carousel for new-feature screens. Images come from a list of URLs. The
 * slider box is the screen width minus a 20 dp margin on each side, and its height comes from a
 * fixed aspect ratio. setLayoutPadding can widen that margin and add extra height below the
 * images. Slide taps and page changes are received but ignored. A single image hides the indicator
 * and turns off the page transition.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.util.DensityUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.util.List;

public class NewFeatureBannerLayout extends LinearLayout
    implements ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderClickListener {
  @BindView(R.id.ln_container) RelativeLayout lnContainer;
  @BindView(R.id.slider) SliderLayout slider;
  @BindView(R.id.pagerIndicator) PagerIndicator pagerIndicator;
  /**
   * With 1.5, a 960 px wide box is 640 px tall.
   */
  float aspectRatio = 1.5f;

  private View rootView;

  private List<String> images;

  private Context context;

  public NewFeatureBannerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView();
    updateLayoutParams();
  }

  private void initView() {
    // The layout is inflated into this view, and the bound fields are ready before
    // updateLayoutParams runs.
    rootView = LayoutInflater.from(context).inflate(R.layout.layout_new_feature_banner, this);
    ButterKnife.bind(this, rootView);
  }

  private void updateLayoutParams() {
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // If 20 dp is 60 px on the device, a 1080 px screen gives 1080 - 120 = 960 px of width.
    params.width = (int) (DisplayHelper.getInstance(context).getScreenWidth() - 2 * DensityUtil.dpToPx(getContext(), 20));
    params.height = (int) (params.width / aspectRatio);
    lnContainer.setLayoutParams(params);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the slider's own cycling when the view leaves the window.
    slider.stopAutoCycle();
  }

  public void setLayoutPadding(int padding) {
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // Adds the padding to the 20 dp side margin. With padding 10 at 3 px per dp, the width is 1080
    // - 2 × 90 = 900 px.
    params.width =
        (int) (DisplayHelper.getInstance(context).getScreenWidth() - 2 * DensityUtil.dpToPx(getContext(), padding + 20));
    // The height is 900 / 1.5 = 600 plus a fixed 78 px, so 678 px in that example.
    params.height = (int) (params.width / aspectRatio) + 78;
    lnContainer.setLayoutParams(params);
  }

  @Override public void onSliderClick(BaseSliderView baseSliderView) {
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onPageSelected(int position) {
  }

  @Override public void onPageScrollStateChanged(int state) {
  }

  /**
   * Cycling is stopped before slides are added. Each URL becomes one slide that loads through its
   * own Picasso instance and is fitted, not cropped.
   */
  public void setupUI(List<String> images) {
    this.images = images;
    slider.setCustomIndicator(pagerIndicator);
    slider.stopAutoCycle();
    for (String url : images) {
      BaseSliderView textSliderView = new BannerSliderView(context);
      Picasso.Builder builder = new Picasso.Builder(context);
      builder.downloader(new UrlConnectionDownloader(context));
      textSliderView.setPicasso(builder.build());
      textSliderView.image(url).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(this);
      slider.addSlider(textSliderView);
    }

    // The animation and the page listener are added whatever the number of images.
    slider.setCustomAnimation(new DescriptionAnimation());
    slider.addOnPageChangeListener(this);

    // With exactly one image the indicator is hidden, and a transformer that does nothing removes
    // the page transition effect.
    if (images.size() == 1) {
      slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
      slider.setPagerTransformer(false, new BaseTransformer() {
        @Override
        protected void onTransform(View view, float v) {
        }
      });
    }
  }
}
