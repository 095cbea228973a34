/*
 * Binds every view field of the summary fragment from its inflated layout and makes the three
 * category cards clickable, with each click going to the fragment's onViewClicked. Each card view
 * is looked up once, cast to ConstraintLayout for the fragment's field, and also kept in this
 * binding because unbind needs it to remove the listener. The lookups run in the order written and
 * throw on the first missing id or wrong view type, leaving the fields assigned before that point
 * in place. unbind clears every field and listener and may run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

/**
 * Holds the fragment until unbind; null afterwards marks the binding as released.
 */
public class PointSummaryFragment_ViewBinding implements Unbinder {
  private PointSummaryFragment target;

  private View earnPointsView;

  private View purePointsView;

  private View pointsVouchersView;

  /**
   * source is the root inflated in the fragment's onCreateView, and each id below must exist under
   * it.
   */
  public PointSummaryFragment_ViewBinding(final PointSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // The error text names both the field and the method, so a missing card id reports that both
    // depend on it.
    view = Utils.findRequiredView(source, R.id.llEarnPoints, "field 'llEarnPoints' and method 'onViewClicked'");
    target.llEarnPoints = Utils.castView(view, R.id.llEarnPoints, "field 'llEarnPoints'", ConstraintLayout.class);
    earnPointsView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a fast double tap reports the category once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These title and content rows are the views the fragment fades in its reveal passes.
    target.llEarnPointsTitle = Utils.findRequiredViewAsType(source, R.id.llEarnPointsTitle, "field 'llEarnPointsTitle'", LinearLayout.class);
    target.llEarnPointsContent = Utils.findRequiredViewAsType(source, R.id.llEarnPointsContent, "field 'llEarnPointsContent'", LinearLayout.class);
    target.tvEarnPointTitle = Utils.findRequiredViewAsType(source, R.id.tvEarnPointTitle, "field 'tvEarnPointTitle'", TextView.class);
    target.tvEarnPointSubTitle = Utils.findRequiredViewAsType(source, R.id.tvEarnPointSubTitle, "field 'tvEarnPointSubTitle'", TextView.class);
    target.tvEarnPointBtnText = Utils.findRequiredViewAsType(source, R.id.tvEarnPointBtnText, "field 'tvEarnPointBtnText'", TextView.class);
    target.ivEarnPointBtnIcon = Utils.findRequiredViewAsType(source, R.id.ivEarnPointBtnIcon, "field 'ivEarnPointBtnIcon'", ImageView.class);
    target.ivEarnPointsTitleIcon = Utils.findRequiredViewAsType(source, R.id.ivEarnPointsTitleIcon, "field 'ivEarnPointsTitleIcon'", ImageView.class);
    // Same pattern as the earn card: one lookup serves both the typed field and the listener, here
    // for category 1.
    view = Utils.findRequiredView(source, R.id.llPurePoints, "field 'llPurePoints' and method 'onViewClicked'");
    target.llPurePoints = Utils.castView(view, R.id.llPurePoints, "field 'llPurePoints'", ConstraintLayout.class);
    purePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPurePointsTitle = Utils.findRequiredViewAsType(source, R.id.llPurePointsTitle, "field 'llPurePointsTitle'", LinearLayout.class);
    target.llPurePointsContent = Utils.findRequiredViewAsType(source, R.id.llPurePointsContent, "field 'llPurePointsContent'", LinearLayout.class);
    target.tvPurePointsTitle = Utils.findRequiredViewAsType(source, R.id.tvPurePointsTitle, "field 'tvPurePointsTitle'", TextView.class);
    target.tvPointForGift = Utils.findRequiredViewAsType(source, R.id.tvPointForGift, "field 'tvPointForGift'", TextView.class);
    // findRequiredViewAsType fails if pointBar's id belongs to a view that is not a ProgressBar.
    target.pointBar = Utils.findRequiredViewAsType(source, R.id.pointBar, "field 'pointBar'", ProgressBar.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.tvPurePointsBtnText = Utils.findRequiredViewAsType(source, R.id.tvPurePointsBtnText, "field 'tvPurePointsBtnText'", TextView.class);
    target.ivPurePointsBtnIcon = Utils.findRequiredViewAsType(source, R.id.ivPurePointsBtnIcon, "field 'ivPurePointsBtnIcon'", ImageView.class);
    target.ivPurePointsTitleIcon = Utils.findRequiredViewAsType(source, R.id.ivPurePointsTitleIcon, "field 'ivPurePointsTitleIcon'", ImageView.class);
    // The vouchers card, reported as category 2, is the last view that gets a listener; the
    // lookups after it only fill fields.
    view = Utils.findRequiredView(source, R.id.llPointsVouchers, "field 'llPointsVouchers' and method 'onViewClicked'");
    target.llPointsVouchers = Utils.castView(view, R.id.llPointsVouchers, "field 'llPointsVouchers'", ConstraintLayout.class);
    pointsVouchersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPointsVouchersTitle = Utils.findRequiredViewAsType(source, R.id.llPointsVouchersTitle, "field 'llPointsVouchersTitle'", LinearLayout.class);
    target.llPointsVouchersContent = Utils.findRequiredViewAsType(source, R.id.llPointsVouchersContent, "field 'llPointsVouchersContent'", LinearLayout.class);
    target.tvPointsVouchersTitle = Utils.findRequiredViewAsType(source, R.id.tvPointsVouchersTitle, "field 'tvPointsVouchersTitle'", TextView.class);
    target.tvPointsVouchersSubTitle = Utils.findRequiredViewAsType(source, R.id.tvPointsVouchersSubTitle, "field 'tvPointsVouchersSubTitle'", TextView.class);
    target.tvPointsVouchersBtnText = Utils.findRequiredViewAsType(source, R.id.tvPointsVouchersBtnText, "field 'tvPointsVouchersBtnText'", TextView.class);
    target.ivPointsVouchersBtnIcon = Utils.findRequiredViewAsType(source, R.id.ivPointsVouchersBtnIcon, "field 'ivPointsVouchersBtnIcon'", ImageView.class);
    target.ivPointsVouchersTitleIcon = Utils.findRequiredViewAsType(source, R.id.ivPointsVouchersTitleIcon, "field 'ivPointsVouchersTitleIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PointSummaryFragment target = this.target;
    // A second unbind throws instead of clearing again; the fragment calls it once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view tree be collected while the fragment object lives
    // on, and makes a later setter call fail at once.
    target.llContainer = null;
    target.llEarnPoints = null;
    target.llEarnPointsTitle = null;
    target.llEarnPointsContent = null;
    target.tvEarnPointTitle = null;
    target.tvEarnPointSubTitle = null;
    target.tvEarnPointBtnText = null;
    target.ivEarnPointBtnIcon = null;
    target.ivEarnPointsTitleIcon = null;
    target.llPurePoints = null;
    target.llPurePointsTitle = null;
    target.llPurePointsContent = null;
    target.tvPurePointsTitle = null;
    target.tvPointForGift = null;
    target.pointBar = null;
    target.tvGiftName = null;
    target.tvPurePointsBtnText = null;
    target.ivPurePointsBtnIcon = null;
    target.ivPurePointsTitleIcon = null;
    target.llPointsVouchers = null;
    target.llPointsVouchersTitle = null;
    target.llPointsVouchersContent = null;
    target.tvPointsVouchersTitle = null;
    target.tvPointsVouchersSubTitle = null;
    target.tvPointsVouchersBtnText = null;
    target.ivPointsVouchersBtnIcon = null;
    target.ivPointsVouchersTitleIcon = null;

    // The listeners are removed from the card views themselves, so those views no longer hold the
    // fragment through the anonymous listeners.
    earnPointsView.setOnClickListener(null);
    earnPointsView = null;
    purePointsView.setOnClickListener(null);
    purePointsView = null;
    pointsVouchersView.setOnClickListener(null);
    pointsVouchersView = null;
  }
}
