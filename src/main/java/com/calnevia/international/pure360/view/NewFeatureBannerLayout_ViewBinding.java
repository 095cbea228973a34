/*
 * Connects NewFeatureBannerLayout to its views. The constructor finds the container, slider and
 * page indicator by ID in the source view and sets them on the target. A view that is missing or
 * of the wrong type fails right away. unbind sets those three fields back to null, and calling it
 * a second time throws.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.calnevia.international.pure360.R;

public class NewFeatureBannerLayout_ViewBinding implements Unbinder {
  private NewFeatureBannerLayout target;

  public NewFeatureBannerLayout_ViewBinding(NewFeatureBannerLayout target, View source) {
    this.target = target;

    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", RelativeLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", PagerIndicator.class);
  }

  @Override
  public void unbind() {
    NewFeatureBannerLayout target = this.target;
    // The first unbind clears target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnContainer = null;
    target.slider = null;
    target.pagerIndicator = null;
  }
}
