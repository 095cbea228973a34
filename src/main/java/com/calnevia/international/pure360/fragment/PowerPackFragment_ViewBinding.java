/*
 * Connects PowerPackFragment's view fields to the views in its inflated layout by id, and routes
 * clicks on five views to the fragment's onViewClicked. The constructor does all the lookups and
 * is what ButterKnife.bind runs. unbind undoes this: it clears the fragment's fields and the click
 * listeners, and a second call throws. Each lookup throws if the layout lacks the id or the view
 * has another type, so a layout change that removes or retypes one of these views fails at bind
 * time rather than later.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PowerPackFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private PowerPackFragment target;

  /**
   * These click-target views are kept only so unbind can remove their listeners.
   */
  private View ibBackView;

  private View rlQuantityView;

  private View btnCheckOutView;

  private View tvEmailEnquiryView;

  private View tvTermsView;

  public PowerPackFragment_ViewBinding(final PowerPackFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvPriceContent = Utils.findRequiredViewAsType(source, R.id.tvPriceContent, "field 'tvPriceContent'", TextView.class);
    target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wvDescription, "field 'wvDescription'", WebView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debouncing
    // listener, until its posted re-enable runs. This drops rapid double taps on, for example,
    // checkout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQuantity, "method 'onViewClicked'");
    rlQuantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckOut, "method 'onViewClicked'");
    btnCheckOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmailEnquiry, "method 'onViewClicked'");
    tvEmailEnquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTerms, "method 'onViewClicked'");
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PowerPackFragment target = this.target;
    // Reading into a local first lets the field be cleared before the remaining cleanup runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvContentTitle = null;
    target.tvSubTitle = null;
    target.tvPriceTitle = null;
    target.tvPriceContent = null;
    target.wvDescription = null;
    target.tvQuantity = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlQuantityView.setOnClickListener(null);
    rlQuantityView = null;
    btnCheckOutView.setOnClickListener(null);
    btnCheckOutView = null;
    tvEmailEnquiryView.setOnClickListener(null);
    tvEmailEnquiryView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
  }
}
