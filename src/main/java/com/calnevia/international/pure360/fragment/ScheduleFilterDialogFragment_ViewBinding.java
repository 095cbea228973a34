/*
 * Connects ScheduleFilterDialogFragment's annotated fields to views found under the given root,
 * and sends clicks on the nine tappable views to its onViewClicked. The constructor looks up each
 * view by id, throws when a required view is missing or has the wrong type, and keeps its own
 * reference to every view that gets a listener. unbind reverses this: it nulls the fragment's
 * fields and removes each click listener, and it can run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.PopUpOptionListView;
import com.calnevia.international.pure360.view.PopUpSettingView;

public class ScheduleFilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ScheduleFilterDialogFragment target;

  /**
   * Views with listeners are kept here so unbind can remove the listeners after the fragment's
   * fields are nulled; the three buttons have no fragment field at all.
   */
  private View viewFitnessType;

  private View viewTeacher;

  private View viewPillar;

  private View viewLevel;

  private View viewClasses;

  private View viewVaccinatedClasses;

  private View viewReset;

  private View viewApply;

  private View viewBack;

  public ScheduleFilterDialogFragment_ViewBinding(final ScheduleFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.optionView = Utils.findRequiredViewAsType(source, R.id.optionView, "field 'optionView'", PopUpOptionListView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vFitnessType, "field 'vFitnessType' and method 'onViewClicked'");
    target.vFitnessType = Utils.castView(view, R.id.vFitnessType, "field 'vFitnessType'", PopUpSettingView.class);
    viewFitnessType = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a fast double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vTeacher, "field 'vTeacher' and method 'onViewClicked'");
    target.vTeacher = Utils.castView(view, R.id.vTeacher, "field 'vTeacher'", PopUpSettingView.class);
    viewTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPillar, "field 'vPillar' and method 'onViewClicked'");
    target.vPillar = Utils.castView(view, R.id.vPillar, "field 'vPillar'", PopUpSettingView.class);
    viewPillar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vLevel, "field 'vLevel' and method 'onViewClicked'");
    target.vLevel = Utils.castView(view, R.id.vLevel, "field 'vLevel'", PopUpSettingView.class);
    viewLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vClasses, "field 'vClasses' and method 'onViewClicked'");
    target.vClasses = Utils.castView(view, R.id.vClasses, "field 'vClasses'", PopUpSettingView.class);
    viewClasses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider and the line are bound as plain View with no listener, since they are only shown
    // or hidden.
    target.dividerVaccinatedClass = Utils.findRequiredView(source, R.id.dividerVaccinatedClass, "field 'dividerVaccinatedClass'");
    view = Utils.findRequiredView(source, R.id.vVaccinatedClasses, "field 'vVaccinatedClasses' and method 'onViewClicked'");
    target.vVaccinatedClasses = Utils.castView(view, R.id.vVaccinatedClasses, "field 'vVaccinatedClasses'", PopUpSettingView.class);
    viewVaccinatedClasses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLineFitnessType = Utils.findRequiredView(source, R.id.vLineFitnessType, "field 'vLineFitnessType'");
    // The buttons are looked up only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'onViewClicked'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleFilterDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionView = null;
    target.llContent = null;
    target.llContainer = null;
    target.vFitnessType = null;
    target.vTeacher = null;
    target.vPillar = null;
    target.vLevel = null;
    target.vClasses = null;
    target.dividerVaccinatedClass = null;
    target.vVaccinatedClasses = null;
    target.vLineFitnessType = null;

    // Removing each listener drops the view's reference back to the fragment through target.
    viewFitnessType.setOnClickListener(null);
    viewFitnessType = null;
    viewTeacher.setOnClickListener(null);
    viewTeacher = null;
    viewPillar.setOnClickListener(null);
    viewPillar = null;
    viewLevel.setOnClickListener(null);
    viewLevel = null;
    viewClasses.setOnClickListener(null);
    viewClasses = null;
    viewVaccinatedClasses.setOnClickListener(null);
    viewVaccinatedClasses = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
