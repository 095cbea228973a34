/*
 * Assigns LandingFragment's logo ImageView from the inflated layout, and clears that field on
 * unbind.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LandingFragment_ViewBinding implements Unbinder {
  private LandingFragment target;

  public LandingFragment_ViewBinding(LandingFragment target, View source) {
    this.target = target;

    // Throws if ivLogo is missing or is not an ImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LandingFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
  }
}
