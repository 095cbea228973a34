/*
 * Binds the nine view fields of a PrivilegePartnerCell and attaches click handlers to the terms
 * and website rows that call onTermsClick() and onWebsiteClick(). unbind() nulls the fields and
 * detaches both handlers. It must be called at most once.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PrivilegePartnerCell_ViewBinding implements Unbinder {
  private PrivilegePartnerCell target;

  /**
   * Kept separately from the cell's fields because unbind() nulls those fields and still needs
   * these views to remove their click listeners.
   */
  private View termsView;
  private View websiteView;

  public PrivilegePartnerCell_ViewBinding(final PrivilegePartnerCell target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPromoDate = Utils.findRequiredViewAsType(source, R.id.tvPromoDate, "field 'tvPromoDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    // The lookup is split from the cast so that the same view instance serves both as the field
    // and as the click source. The description names the field and the method, and it appears in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.llTerms, "field 'llTerms' and method 'onTermsClick'");
    target.llTerms = Utils.castView(view, R.id.llTerms, "field 'llTerms'", LinearLayout.class);
    termsView = view;
    // The debouncing listener drops a repeat tap that arrives before the first tap has been
    // handled, then forwards to the cell's handler. It captures the final target, so it keeps
    // calling into the cell until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    // Same pattern as the terms row: the website row is bound, remembered in websiteView, and
    // wired to onWebsiteClick().
    view = Utils.findRequiredView(source, R.id.llWebsite, "field 'llWebsite' and method 'onWebsiteClick'");
    target.llWebsite = Utils.castView(view, R.id.llWebsite, "field 'llWebsite'", LinearLayout.class);
    websiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsiteClick();
      }
    });
    target.ivExpandArrow = Utils.findRequiredViewAsType(source, R.id.ivExpandArrow, "field 'ivExpandArrow'", ImageView.class);
    target.wvTerms = Utils.findRequiredViewAsType(source, R.id.wvTerms, "field 'wvTerms'", WebView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivilegePartnerCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvPromoDate = null;
    target.tvContent = null;
    target.llTerms = null;
    target.llWebsite = null;
    target.ivExpandArrow = null;
    target.wvTerms = null;
    target.tvNew = null;

    // Detaching the listeners drops their reference to the cell; without this, the rows would
    // still call back into an unbound cell.
    termsView.setOnClickListener(null);
    termsView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
  }
}
