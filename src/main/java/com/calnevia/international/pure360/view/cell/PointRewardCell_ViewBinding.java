/*
 * Fills the five view fields of a PointRewardCell from its inflated layout and nulls them in
 * unbind(). Each id must exist in that layout with a compatible widget type, or construction
 * throws.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PointRewardCell_ViewBinding implements Unbinder {
  private PointRewardCell target;

  public PointRewardCell_ViewBinding(PointRewardCell target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvBtnTop = Utils.findRequiredViewAsType(source, R.id.tvBtnTop, "field 'tvBtnTop'", TextView.class);
    // The redeem control is checked only as a TextView, so any TextView subclass in the layout,
    // such as a Button, satisfies the lookup.
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btnRedeem, "field 'btnRedeem'", TextView.class);
  }

  @Override
  public void unbind() {
    PointRewardCell target = this.target;
    // Throws on a second call because the first unbind() nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvBtnTop = null;
    target.btnRedeem = null;
  }
}
