/*
 * Connects VoucherInfoFragment to its inflated layout. The constructor looks up each of the twelve
 * annotated views by id, stores them in the fragment's fields and routes clicks on the back button
 * and the gift inquiry text to onViewClicked. unbind nulls those fields, detaches both listeners
 * and can run only once; the fragment calls it from onDestroyView.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class VoucherInfoFragment_ViewBinding implements Unbinder {
  private VoucherInfoFragment target;

  /**
   * Held only so unbind can remove the click listener, because the fragment has no field for this
   * view.
   */
  private View backButtonView;

  private View giftInquiryView;

  public VoucherInfoFragment_ViewBinding(final VoucherInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from
    // fragment_voucher_info or the view is not of the given class.
    target.ivVoucherQr = Utils.findRequiredViewAsType(source, R.id.ivVoucherQr, "field 'ivVoucherQr'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvTermAndCons = Utils.findRequiredViewAsType(source, R.id.tvTermAndCons, "field 'tvTermAndCons'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llVoucher = Utils.findRequiredViewAsType(source, R.id.llVoucher, "field 'llVoucher'", LinearLayout.class);
    target.tvVoucherType = Utils.findRequiredViewAsType(source, R.id.tvVoucherType, "field 'tvVoucherType'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cvContent, "field 'cvContent'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    backButtonView = view;
    // Debounced, so repeated fast taps on back call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGiftInquiry, "method 'onViewClicked'");
    giftInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherInfoFragment target = this.target;
    // A cleared target marks a finished unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these are nulled, fragment code that still runs, such as a late poll result, must
    // check for the view first, as fetchVoucher does with getView.
    target.ivVoucherQr = null;
    target.ivIcon = null;
    target.tvBalance = null;
    target.tvExpiryDate = null;
    target.tvTermAndCons = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvTitle = null;
    target.llVoucher = null;
    target.tvVoucherType = null;
    target.llHeader = null;
    target.cvContent = null;

    // The listeners are removed so the views no longer call back into the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    giftInquiryView.setOnClickListener(null);
    giftInquiryView = null;
  }
}
