/*
 * Binds a TeacherDetailFragment's view fields to views found under a given root view and routes
 * clicks on three of them to the fragment's onViewClicked; unbind undoes all of this. The
 * constructor looks up each view by resource id through ButterKnife's Utils, which throws if a
 * required view is missing or has the wrong type, so the layout must contain every id used here.
 * The three clickable views are also kept in this object's own fields so unbind can detach their
 * listeners after the fragment's fields are cleared. A second unbind call on the same instance
 * throws.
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

public class TeacherDetailFragment_ViewBinding implements Unbinder {
  private TeacherDetailFragment target;

  /**
   * Refers to the same view as target.llFav, kept here because unbind nulls the fragment's field
   * before removing this view's listener.
   */
  private View viewLlFav;

  private View viewLlSchedule;

  /**
   * btnClose has no field on the fragment, so this is the only reference through which its
   * listener is later removed.
   */
  private View viewBtnClose;

  public TeacherDetailFragment_ViewBinding(final TeacherDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvNewTeacher = Utils.findRequiredViewAsType(source, R.id.tvNewTeacher, "field 'tvNewTeacher'", TextView.class);
    target.tvTeacherOnLeave = Utils.findRequiredViewAsType(source, R.id.tvTeacherOnLeave, "field 'tvTeacherOnLeave'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
    // The view is fetched untyped first so it can both be cast into llFav and receive the click
    // listener; the description string names both uses for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'onViewClicked'");
    target.llFav = Utils.castView(view, R.id.llFav, "field 'llFav'", LinearLayout.class);
    viewLlFav = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession after one
    // is handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share onViewClicked, so the fragment must tell them apart by
        // v, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rvSchedule, "field 'rvSchedule'", RecyclerView.class);
    target.llRecommendation = Utils.findRequiredViewAsType(source, R.id.llRecommendation, "field 'llRecommendation'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rvTeachers, "field 'rvTeachers'", RecyclerView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.llSchedule, "field 'llSchedule' and method 'onViewClicked'");
    target.llSchedule = Utils.castView(view, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
    viewLlSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlButton is looked up as a LinearLayout, so the layout's rlButton view must be a
    // LinearLayout or the lookup throws.
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rlButton, "field 'rlButton'", LinearLayout.class);
    target.rlBottomLine = Utils.findRequiredViewAsType(source, R.id.rlBottomLine, "field 'rlBottomLine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherDetailFragment target = this.target;
    // A second unbind fails here instead of dereferencing the listener views that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
    target.tvNewTeacher = null;
    target.tvTeacherOnLeave = null;
    target.tvLocationName = null;
    target.ivFav = null;
    target.llFav = null;
    target.rvSchedule = null;
    target.llRecommendation = null;
    target.llLocation = null;
    target.rvTeachers = null;
    target.svContainer = null;
    target.llSchedule = null;
    target.rlButton = null;
    target.rlBottomLine = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // captures the fragment.
    viewLlFav.setOnClickListener(null);
    viewLlFav = null;
    viewLlSchedule.setOnClickListener(null);
    viewLlSchedule = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
