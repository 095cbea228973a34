package com.calnevia.international.pure360.view;

import android.content.Context;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

/**
 * One slide of the banner carousels: the slide's image filling the page, with the slider
 * library's loading bar while it loads.
 */
public class BannerSliderView extends DefaultSliderView {

    public BannerSliderView(Context context) {
        super(context);
    }
}
