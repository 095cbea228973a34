/*
 * Looks up MainActivity's views by id in the source view, stores each one in a field of the
 * activity, and sends clicks on the advert, book, check-in and force-update views to the
 * activity's onViewClicked. The constructor does all of the binding in one pass and also keeps the
 * four clickable views in fields of its own. unbind later nulls every activity field and detaches
 * the four listeners. unbind may run only once: a second call finds no target and throws.
 */
package com.calnevia.international.pure360.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

/**
 * Binds MainActivity's views by id and routes the book, check-in, force-update and advert clicks
 * to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and that null is what marks the bindings
   * as cleared.
   */
  private MainActivity target;

  /**
   * Each of these four is the same view that goes into the matching activity field, kept here so
   * unbind can still reach it after the activity's field is nulled.
   */
  private View rlAdsClickView;

  private View btnBookClickView;

  private View btnCheckInClickView;

  private View rlForceUpdateClickView;

  /**
   * Every lookup is required: if an id is missing from source, Utils throws with the quoted field
   * name in its message, and no later view is bound.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, then cast into its field and given
    // its listener.
    View view;
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countDown, "field 'tvCountDown'", TextView.class);
    // Found as a plain View first because it both fills a field and takes a listener; castView
    // then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlAds, "field 'rlAds' and method 'onViewClicked'");
    target.rlAds = Utils.castView(view, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    rlAdsClickView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after a handled one, so a
    // fast double tap on any of these views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share this one handler, so onViewClicked must tell them apart by v.
        target.onViewClicked(v);
      }
    });
    target.llMemberFullTab = Utils.findRequiredViewAsType(source, R.id.ll_member_full_tab, "field 'llMemberFullTab'", LinearLayout.class);
    target.llMemberLeftTab = Utils.findRequiredViewAsType(source, R.id.ll_member_left_tab, "field 'llMemberLeftTab'", LinearLayout.class);
    target.llMemberRightTab = Utils.findRequiredViewAsType(source, R.id.ll_member_right_tab, "field 'llMemberRightTab'", LinearLayout.class);
    target.llGuestTabBar = Utils.findRequiredViewAsType(source, R.id.ll_guest_tab_bar, "field 'llGuestTabBar'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'onViewClicked'");
    target.btnBook = Utils.castView(view, R.id.btnBook, "field 'btnBook'", Button.class);
    btnBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckIn, "field 'btnCheckIn' and method 'onViewClicked'");
    target.btnCheckIn = Utils.castView(view, R.id.btnCheckIn, "field 'btnCheckIn'", Button.class);
    btnCheckInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlForceUpdate, "field 'rlForceUpdate' and method 'onViewClicked'");
    target.rlForceUpdate = Utils.castView(view, R.id.rlForceUpdate, "field 'rlForceUpdate'", RelativeLayout.class);
    rlForceUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvForceUpdate = Utils.findRequiredViewAsType(source, R.id.tvForceUpdate, "field 'tvForceUpdate'", TextView.class);
    target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tvCurrentPoint, "field 'tvCurrentPoint'", TextView.class);
    target.ivCurrentPoint = Utils.findRequiredViewAsType(source, R.id.iv_current_point, "field 'ivCurrentPoint'", ImageView.class);
    target.rlMemberTabBar = Utils.findRequiredViewAsType(source, R.id.rl_member_tab_bar, "field 'rlMemberTabBar'", RelativeLayout.class);
    // Bound as a plain View, so its type is not checked.
    target.vSeparator = Utils.findRequiredView(source, R.id.v_separator, "field 'vSeparator'");
    target.llMemberCenterTab = Utils.findRequiredViewAsType(source, R.id.ll_member_center_tab, "field 'llMemberCenterTab'", ConstraintLayout.class);
    target.centerGuidelineHorizontal = Utils.findRequiredViewAsType(source, R.id.center_guideline_horizontal, "field 'centerGuidelineHorizontal'", Guideline.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.ivAds = null;
    target.tvCountDown = null;
    target.rlAds = null;
    target.llMemberFullTab = null;
    target.llMemberLeftTab = null;
    target.llMemberRightTab = null;
    target.llGuestTabBar = null;
    target.fragmentContainer = null;
    target.btnBook = null;
    target.btnCheckIn = null;
    target.rlForceUpdate = null;
    target.tvForceUpdate = null;
    target.tvCurrentPoint = null;
    target.ivCurrentPoint = null;
    target.rlMemberTabBar = null;
    target.vSeparator = null;
    target.llMemberCenterTab = null;
    target.centerGuidelineHorizontal = null;

    // The anonymous listeners capture the activity, so they are taken off the kept views before
    // those views are released.
    rlAdsClickView.setOnClickListener(null);
    rlAdsClickView = null;
    btnBookClickView.setOnClickListener(null);
    btnBookClickView = null;
    btnCheckInClickView.setOnClickListener(null);
    btnCheckInClickView = null;
    rlForceUpdateClickView.setOnClickListener(null);
    rlForceUpdateClickView = null;
  }
}
