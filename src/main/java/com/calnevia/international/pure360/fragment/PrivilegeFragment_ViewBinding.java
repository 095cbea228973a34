/*
 * Attaches PrivilegeFragment to its inflated layout. The constructor fills the scroll view, the
 * four title and content TextViews, both RecyclerViews and the show-my-card button, and attaches
 * debouncing click listeners for show-my-card and contact-us. A missing view makes the lookup
 * throw, naming the field or method that needed it. unbind nulls every assigned field and detaches
 * both listeners, and the target field tells whether it has already run.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PrivilegeFragment_ViewBinding implements Unbinder {
  private PrivilegeFragment target;

  /**
   * These views are kept so unbind can remove their listeners; the contact button needs this
   * because the fragment has no field for it.
   */
  private View viewShowMyCard;

  private View viewContactUs;

  public PrivilegeFragment_ViewBinding(final PrivilegeFragment target, View source) {
    this.target = target;

    View view;
    target.svNested = Utils.findRequiredViewAsType(source, R.id.svNested, "field 'svNested'", NestedScrollView.class);
    target.tvWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tvWelcomeTitle, "field 'tvWelcomeTitle'", TextView.class);
    target.tvWelcomeContent = Utils.findRequiredViewAsType(source, R.id.tvWelcomeContent, "field 'tvWelcomeContent'", TextView.class);
    target.tvRegionTitle = Utils.findRequiredViewAsType(source, R.id.tvRegionTitle, "field 'tvRegionTitle'", TextView.class);
    target.rvRegion = Utils.findRequiredViewAsType(source, R.id.rvRegion, "field 'rvRegion'", RecyclerView.class);
    target.tvPartnerTitle = Utils.findRequiredViewAsType(source, R.id.tvPartnerTitle, "field 'tvPartnerTitle'", TextView.class);
    target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rvPartner, "field 'rvPartner'", RecyclerView.class);
    // btShowMyCard is both a field and a click target, so the view is found once and cast to
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.btShowMyCard, "field 'btShowMyCard' and method 'onShowMyCardClicked'");
    target.btShowMyCard = Utils.castView(view, R.id.btShowMyCard, "field 'btShowMyCard'", Button.class);
    viewShowMyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMyCardClicked(p0);
      }
    });
    // The contact button is looked up only for its click, so nothing is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.btContactUs, "method 'onViewClicked'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivilegeFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svNested = null;
    target.tvWelcomeTitle = null;
    target.tvWelcomeContent = null;
    target.tvRegionTitle = null;
    target.rvRegion = null;
    target.tvPartnerTitle = null;
    target.rvPartner = null;
    target.btShowMyCard = null;

    viewShowMyCard.setOnClickListener(null);
    viewShowMyCard = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
  }
}
