/*
 * Connects PowerPackCheckOutConfirmFragment's annotated fields to the views in its layout and
 * routes clicks to its onViewClicked handler. The constructor looks each view up by id in the
 * given root and assigns it to the fragment's field. For the four clickable ids it also installs a
 * debouncing listener and keeps the view so that unbind can detach it. unbind may run only once;
 * it clears the fragment's view fields and the stored views.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PowerPackCheckOutConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private PowerPackCheckOutConfirmFragment target;

  /**
   * Views that received click listeners are kept only so that unbind can remove those listeners.
   */
  private View viewBtnPayment;

  private View viewApplyPromotion;

  private View viewBack;

  private View viewEdit;

  public PowerPackCheckOutConfirmFragment_ViewBinding(final PowerPackCheckOutConfirmFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into its field where one exists,
    // then given a listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every bound id.
    target.tvPowerPackName = Utils.findRequiredViewAsType(source, R.id.tvPowerPackName, "field 'tvPowerPackName'", TextView.class);
    target.tvPowerPackPrice = Utils.findRequiredViewAsType(source, R.id.tvPowerPackPrice, "field 'tvPowerPackPrice'", TextView.class);
    target.tvEgiftSendOutDate = Utils.findRequiredViewAsType(source, R.id.tvEgiftSendOutDate, "field 'tvEgiftSendOutDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRecipients = Utils.findRequiredViewAsType(source, R.id.llRecipients, "field 'llRecipients'", LinearLayout.class);
    target.llConfirmationRules = Utils.findRequiredViewAsType(source, R.id.llConfirmationRules, "field 'llConfirmationRules'", LinearLayout.class);
    target.confirmationTips = Utils.findRequiredViewAsType(source, R.id.confirmationTips, "field 'confirmationTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPayment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.btnPayment, "field 'btnPayment'", Button.class);
    viewBtnPayment = view;
    // DebouncingOnClickListener ignores a click that arrives straight after another one, which
    // limits double submits from btnPayment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExtraOptionPrice = Utils.findRequiredViewAsType(source, R.id.tvExtraOptionPrice, "field 'tvExtraOptionPrice'", TextView.class);
    target.tvExtraOptions = Utils.findRequiredViewAsType(source, R.id.tvExtraOptions, "field 'tvExtraOptions'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvDiscountType = Utils.findRequiredViewAsType(source, R.id.tvDiscountType, "field 'tvDiscountType'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
    target.etPromotionCode = Utils.findRequiredViewAsType(source, R.id.etPromotionCode, "field 'etPromotionCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvApplyPromotion, "field 'tvApplyPromotion' and method 'onViewClicked'");
    target.tvApplyPromotion = Utils.castView(view, R.id.tvApplyPromotion, "field 'tvApplyPromotion'", TextView.class);
    viewApplyPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ibBack and tvEdit have no field in the fragment; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'onViewClicked'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PowerPackCheckOutConfirmFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPowerPackName = null;
    target.tvPowerPackPrice = null;
    target.tvEgiftSendOutDate = null;
    target.tvTitle = null;
    target.llRecipients = null;
    target.llConfirmationRules = null;
    target.confirmationTips = null;
    target.btnPayment = null;
    target.tvExtraOptionPrice = null;
    target.tvExtraOptions = null;
    target.tvTotalPrice = null;
    target.tvDiscountType = null;
    target.tvExtra = null;
    target.etPromotionCode = null;
    target.tvApplyPromotion = null;

    // Detaching the listeners stops these views from keeping the anonymous listeners, which hold a
    // reference to the fragment.
    viewBtnPayment.setOnClickListener(null);
    viewBtnPayment = null;
    viewApplyPromotion.setOnClickListener(null);
    viewApplyPromotion = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
