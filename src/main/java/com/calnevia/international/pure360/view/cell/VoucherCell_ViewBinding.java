/*
 * Assigns the eleven view fields of a VoucherCell by resource id and clears them on unbind. Each
 * lookup checks that the view exists and has the expected class, and the first failure throws
 * IllegalStateException from the constructor. unbind nulls the same eleven fields and the target,
 * so it can run only once.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.calnevia.international.pure360.R;

public class VoucherCell_ViewBinding implements Unbinder {
  private VoucherCell target;

  public VoucherCell_ViewBinding(VoucherCell target, View view) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(view, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(view, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // rlContent is checked as a ShadowLayout, so the layout must declare that class under
    // R.id.rlContent even though the two RelativeLayout fields below use a different class.
    target.rlContent = Utils.findRequiredViewAsType(view, R.id.rlContent, "field 'rlContent'", ShadowLayout.class);
    target.tvTermAndCons = Utils.findRequiredViewAsType(view, R.id.tvTermAndCons, "field 'tvTermAndCons'", TextView.class);
    target.ivRemove = Utils.findRequiredViewAsType(view, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(view, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.rlVoucherContent = Utils.findRequiredViewAsType(view, R.id.rlVoucherContent, "field 'rlVoucherContent'", RelativeLayout.class);
    target.tvVoucherDateStatus = Utils.findRequiredViewAsType(view, R.id.tvVoucherDateStatus, "field 'tvVoucherDateStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherCell target = this.target;
    // A repeated unbind throws here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, VoucherCell's getters return null, and a click listener that bindVoucher already
    // set on the old rlContent is no longer reachable through the cell.
    target.ivIcon = null;
    target.tvBalance = null;
    target.tvTitle = null;
    target.tvExpiryDate = null;
    target.tvStatus = null;
    target.rlContent = null;
    target.tvTermAndCons = null;
    target.ivRemove = null;
    target.rlHeader = null;
    target.rlVoucherContent = null;
    target.tvVoucherDateStatus = null;
  }
}
