/*
 * Shows a swipeable image carousel sized to the screen width. The constructor inflates
 * layout_banner into this LinearLayout, binds the slider, its page indicator and the container,
 * and then fixes the container's size from the screen width and aspectRatio. setupUI must be
 * called with the image URLs before startAutoCycle, because it sets the images list that
 * startAutoCycle reads. Auto-cycling starts through a delayed post on cycleHandler, and detaching
 * from the window cancels that post and stops the slider.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Carousel
 */
public class BannerLayout extends LinearLayout implements ViewPagerEx.OnPageChangeListener,
    BaseSliderView.OnSliderClickListener
{

    /**
     * Width divided by height of the container; 1.5 gives a 3:2 box.
     */
    float aspectRatio = 1.5f;
    private View rootView;
    @BindView(R.id.slider) SliderLayout slider;
    @BindView(R.id.pagerIndicator) PagerIndicator pagerIndicator;
    @BindView(R.id.ln_container) RelativeLayout lnContainer;

    private List<String> images;
    private Context context;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view, and that thread must have one.
     */
    private final Handler cycleHandler = new Handler();

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        // Runs after initView because lnContainer is only set once the layout is bound.
        adjustContainerSize();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_banner, this);
        ButterKnife.bind(this, rootView);
    }

    private void adjustContainerSize() {
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Screen width less a 20 dp margin on each side; on a 1080 px screen where 20 dp is 60 px,
        // this gives 1080 - 120 = 960 px.
        params.width = (int) (DisplayHelper.getInstance(context).getScreenWidth() - DensityUtil.dpToPx(getContext(), 20) * 2);
        // Height follows from the ratio: 960 / 1.5 = 640 px, cut to an int.
        params.height = (int) (params.width / aspectRatio);
        lnContainer.setLayoutParams(params);
    }

    public void startAutoCycle() {

        // Cycling is set up only when there is more than one image; with zero or one image the
        // call does nothing.
        if (slider.getChildCount() > 1 && images.size() > 1) {
            slider.setDuration(5000);
            // The first automatic page change waits 5000 ms, and the duration is set again inside
            // the runnable before startAutoCycle runs.
            cycleHandler.postDelayed(new Runnable() {
                @Override public void run() {
                    slider.setDuration(5000);
                    slider.startAutoCycle();
                }
            }, 5000);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback of this handler, so a queued start cannot
        // run after the view is gone.
        cycleHandler.removeCallbacksAndMessages(null);
        slider.stopAutoCycle();
    }

    public void setupUI(List<String> imagesList) {
        // Kept for the size check in startAutoCycle.
        this.images = imagesList;

        slider.setCustomIndicator(pagerIndicator);
        // Cycling stays off while slides are added and only starts through startAutoCycle.
        slider.stopAutoCycle();

        for (String image : imagesList) {
            BannerSliderView textSliderView = new BannerSliderView(context);
            // Each slide gets its own Picasso instance built on a UrlConnectionDownloader.
            Picasso.Builder picassoBuilder = new Picasso.Builder(context);
            picassoBuilder.downloader(new UrlConnectionDownloader(context));
            textSliderView.setPicasso(picassoBuilder.build());
            // Images are scaled with Fit, and taps are passed to onSliderClick.
            textSliderView.image(image).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(this);
            slider.addSlider(textSliderView);
        }
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.addOnPageChangeListener(this);

        // With a single image the indicator is hidden and the page transformer leaves every page
        // unchanged.
        if (imagesList.size() == 1) {
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            slider.setPagerTransformer(false, new BaseTransformer() {
                @Override protected void onTransform(View view, float v) {
                    return;
                }
            });
        }
    }

    /**
     * The page and slide-click callbacks that setupUI registers do nothing here.
     */
    @Override public void onPageScrolled(int i, float v, int i1) {
    }

    @Override public void onPageSelected(int i) {
    }

    @Override public void onPageScrollStateChanged(int i) {
    }

    @Override public void onSliderClick(BaseSliderView baseSliderView) {
    }

}
