/*
 * Fills BannerLayout's three bound fields and clears them again. The constructor looks up each
 * view under source by id with Utils.findRequiredViewAsType, which throws when the id is missing
 * or the view has another type, so the layout must contain ln_container, slider and
 * pagerIndicator. unbind nulls the fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.calnevia.international.pure360.R;

public class BannerLayout_ViewBinding implements Unbinder {
  private BannerLayout target;

  public BannerLayout_ViewBinding(BannerLayout target, View source) {
    this.target = target;

    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", RelativeLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", PagerIndicator.class);
  }

  @Override
  public void unbind() {
    BannerLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnContainer = null;
    target.slider = null;
    target.pagerIndicator = null;
  }
}
