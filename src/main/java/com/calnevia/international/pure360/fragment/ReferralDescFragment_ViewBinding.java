/*
 * Binds ReferralDescFragment's five view fields to views in its inflated layout. unbind clears
 * them. No click handlers are attached.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ReferralDescFragment_ViewBinding implements Unbinder {
  private ReferralDescFragment target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here.
   */
  public ReferralDescFragment_ViewBinding(ReferralDescFragment target, View source) {
    this.target = target;

    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tvTopLeft, "field 'tvTopLeft'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tvTopRight, "field 'tvTopRight'", TextView.class);
    target.tvPointForGift = Utils.findRequiredViewAsType(source, R.id.tvPointForGift, "field 'tvPointForGift'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.imReferralArrow = Utils.findRequiredViewAsType(source, R.id.imReferralArrow, "field 'imReferralArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReferralDescFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calls to setReferralInfo find null fields and skip every view.
    target.tvTopLeft = null;
    target.tvTopRight = null;
    target.tvPointForGift = null;
    target.tvGiftName = null;
    target.imReferralArrow = null;
  }
}
