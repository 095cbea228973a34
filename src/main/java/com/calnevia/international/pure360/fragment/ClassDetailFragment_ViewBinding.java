/*
 * Binds ClassDetailFragment's twenty view fields to views found by id in an inflated layout, and
 * routes clicks on three views to target.onViewClicked. Only llFav is both a field and a click
 * target; btnClose and llSchedule are bound for clicks alone. unbind reverses the work: it nulls
 * target, clears every field, removes the three listeners and drops the saved view references, and
 * it throws if called twice.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ClassDetailFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and the check at the start of unbind relies on that.
   */
  private ClassDetailFragment target;

  /**
   * These references are held only so unbind can detach each listener from the same view it was
   * set on.
   */
  private View llFavView;

  private View llScheduleView;

  private View btnCloseView;

  public ClassDetailFragment_ViewBinding(final ClassDetailFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type makes the lookup throw IllegalStateException with this
    // description, so the layout must contain every one of these ids with the listed class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.tvSpecialName, "field 'tvSpecialName'", TextView.class);
    target.tvPillar = Utils.findRequiredViewAsType(source, R.id.tvPillar, "field 'tvPillar'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
    target.llVaccinatedInformation = Utils.findRequiredViewAsType(source, R.id.llVaccinatedInformation, "field 'llVaccinatedInformation'", LinearLayout.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
    // llFav is found untyped, cast for the field, and reused for the listener, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'onViewClicked'");
    target.llFav = Utils.castView(view, R.id.llFav, "field 'llFav'", LinearLayout.class);
    llFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVaccinatedIcon = Utils.findRequiredViewAsType(source, R.id.ivVaccinatedIcon, "field 'ivVaccinatedIcon'", ImageView.class);
    target.ivPillar = Utils.findRequiredViewAsType(source, R.id.ivPillar, "field 'ivPillar'", ImageView.class);
    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rvSchedule, "field 'rvSchedule'", RecyclerView.class);
    target.llRecommendation = Utils.findRequiredViewAsType(source, R.id.llRecommendation, "field 'llRecommendation'", LinearLayout.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.llInformation, "field 'llInformation'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", NestedScrollView.class);
    // The cast requires the view with id rlButton to be a LinearLayout, or the lookup throws.
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rlButton, "field 'rlButton'", LinearLayout.class);
    target.tvMood = Utils.findRequiredViewAsType(source, R.id.tvMood, "field 'tvMood'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'tvDot'", TextView.class);
    target.rlBottomLine = Utils.findRequiredViewAsType(source, R.id.rlBottomLine, "field 'rlBottomLine'", RelativeLayout.class);
    // btnClose and llSchedule have no field, but findRequiredView still requires both to be in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    btnCloseView = view;
    // Every listener forwards to the single onViewClicked, which must tell the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSchedule, "method 'onViewClicked'");
    llScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassDetailFragment target = this.target;
    // The first unbind sets target to null, so a repeat call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLevel = null;
    target.tvSpecialName = null;
    target.tvPillar = null;
    target.tvDes = null;
    target.tvLocationName = null;
    target.llVaccinatedInformation = null;
    target.ivFav = null;
    target.llFav = null;
    target.ivVaccinatedIcon = null;
    target.ivPillar = null;
    target.rvSchedule = null;
    target.llRecommendation = null;
    target.llInformation = null;
    target.llLocation = null;
    target.svContainer = null;
    target.rlButton = null;
    target.tvMood = null;
    target.tvDot = null;
    target.rlBottomLine = null;

    // Listeners are removed before the saved references are dropped, because these fields are the
    // only way unbind can reach the views.
    llFavView.setOnClickListener(null);
    llFavView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    llScheduleView.setOnClickListener(null);
    llScheduleView = null;
  }
}
