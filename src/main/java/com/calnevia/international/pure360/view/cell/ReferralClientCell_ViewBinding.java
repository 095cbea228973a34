/*
 * Fills the six view fields of a ReferralClientCell from its inflated layout and nulls them in
 * unbind(). Each lookup checks the widget type: btnRedeem must be a Button and llPoint a
 * ConstraintLayout. unbind() may run only once, and a second call throws because target is already
 * null.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ReferralClientCell_ViewBinding implements Unbinder {
  private ReferralClientCell target;

  public ReferralClientCell_ViewBinding(ReferralClientCell target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    // The stricter Button type here means a plain TextView under this id would make binding throw.
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btnRedeem, "field 'btnRedeem'", Button.class);
    target.tvSuccessDate = Utils.findRequiredViewAsType(source, R.id.tvSuccessDate, "field 'tvSuccessDate'", TextView.class);
    target.tvPointText = Utils.findRequiredViewAsType(source, R.id.tvPointText, "field 'tvPointText'", TextView.class);
    // The field order here differs from the declaration order; each lookup is independent, so the
    // order has no effect.
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.llPoint, "field 'llPoint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReferralClientCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
    target.btnRedeem = null;
    target.tvSuccessDate = null;
    target.tvPointText = null;
    target.llPoint = null;
  }
}
