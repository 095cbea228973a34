/*
 * Fills the view fields of a ScheduleCell from an inflated view tree, and later clears them. The
 * constructor finds each view by its resource id and writes it straight into the target's
 * package-visible fields, so the target's layout must already be inflated when this runs. unbind
 * nulls the same fields and drops the target reference, which makes a second unbind fail. Both
 * methods name the same 26 fields; a field added to only one of them stays either unset or still
 * referenced.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.PolygonImageView;

public class ScheduleCell_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private ScheduleCell target;

  /**
   * Every lookup searches below view. If an id is absent, ButterKnife's Utils throws
   * IllegalStateException with the quoted field text in its message. findRequiredViewAsType also
   * throws when the view found is not of the given class. So a layout without, for example,
   * R.id.vllColor fails the whole bind instead of leaving one field null.
   */
  public ScheduleCell_ViewBinding(ScheduleCell target, View view) {
    this.target = target;

    // vColor, vDivider, vDurationSeparator and vMoodSeparator use findRequiredView with no class,
    // so any view type under these ids is accepted and the fields stay plain View.
    target.vColor = Utils.findRequiredView(view, R.id.vColor, "field 'vColor'");
    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(view, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(view, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.btnBooking = Utils.findRequiredViewAsType(view, R.id.btnBooking, "field 'btnBooking'", Button.class);
    target.questionMarkBadge = Utils.findRequiredViewAsType(view, R.id.questionMarkBadge, "field 'questionMarkBadge'", ImageView.class);
    // ivTeacherMood and ivTeacher are checked as PolygonImageView, so a plain ImageView under
    // either id makes binding throw.
    target.ivTeacherMood = Utils.findRequiredViewAsType(view, R.id.ivTeacherMood, "field 'ivTeacherMood'", PolygonImageView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(view, R.id.ivTeacher, "field 'ivTeacher'", PolygonImageView.class);
    // ivFree is checked as a TextView, so the layout must declare a TextView (or subclass) under
    // this id.
    target.ivFree = Utils.findRequiredViewAsType(view, R.id.ivFree, "field 'ivFree'", TextView.class);
    target.llClassInfo = Utils.findRequiredViewAsType(view, R.id.llClassInfo, "field 'llClassInfo'", LinearLayout.class);
    target.tvClassDes = Utils.findRequiredViewAsType(view, R.id.tvClassDes, "field 'tvClassDes'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.rlSchedule = Utils.findRequiredViewAsType(view, R.id.rlSchedule, "field 'rlSchedule'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(view, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvDateHeader = Utils.findRequiredViewAsType(view, R.id.tvDateHeader, "field 'tvDateHeader'", TextView.class);
    target.llSchedule = Utils.findRequiredViewAsType(view, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
    target.ivFuze = Utils.findRequiredViewAsType(view, R.id.ivFuze, "field 'ivFuze'", ImageView.class);
    target.ivVaccinatedClass = Utils.findRequiredViewAsType(view, R.id.ivVaccinatedClass, "field 'ivVaccinatedClass'", ImageView.class);
    target.vDivider = Utils.findRequiredView(view, R.id.vDivider, "field 'vDivider'");
    target.vDurationSeparator = Utils.findRequiredView(view, R.id.vDurationSeparator, "field 'vDurationSeparator'");
    target.vMoodSeparator = Utils.findRequiredView(view, R.id.vMoodSeparator, "field 'vMoodSeparator'");
    target.tvMoodName = Utils.findRequiredViewAsType(view, R.id.tvMoodName, "field 'tvMoodName'", TextView.class);
    target.ivWatchLivebtn = Utils.findRequiredViewAsType(view, R.id.ivWatchLivebtn, "field 'ivWatchLivebtn'", ImageView.class);
    target.tvGifBtnText = Utils.findRequiredViewAsType(view, R.id.tvGifBtnText, "field 'tvGifBtnText'", TextView.class);
    target.vllColor = Utils.findRequiredViewAsType(view, R.id.vllColor, "field 'vllColor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local lets the field be cleared first while the old target is still reachable
    // for nulling its views below.
    ScheduleCell target = this.target;
    // A repeated unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any ScheduleCell code that reads these fields gets null instead of a view.
    target.vColor = null;
    target.tvDate = null;
    target.tvTeacherName = null;
    target.tvClassName = null;
    target.tvLocation = null;
    target.btnBooking = null;
    target.questionMarkBadge = null;
    target.ivTeacherMood = null;
    target.ivTeacher = null;
    target.ivFree = null;
    target.llClassInfo = null;
    target.tvClassDes = null;
    target.rlContainer = null;
    target.rlSchedule = null;
    target.tvDuration = null;
    target.tvDateHeader = null;
    target.llSchedule = null;
    target.ivFuze = null;
    target.ivVaccinatedClass = null;
    target.vDivider = null;
    target.vDurationSeparator = null;
    target.vMoodSeparator = null;
    target.tvMoodName = null;
    target.ivWatchLivebtn = null;
    target.tvGifBtnText = null;
    target.vllColor = null;
  }
}
