/*
 * Looks up tvWeekDay, tvDateNum and vSelected under source by id and assigns them to
 * DateSelectView, throwing when one is missing; vSelected is taken as a plain View with no type
 * check. unbind nulls them and the target, and a second call throws IllegalStateException.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class DateSelectView_ViewBinding implements Unbinder {
  private DateSelectView target;

  public DateSelectView_ViewBinding(DateSelectView target, View source) {
    this.target = target;

    target.tvWeekDay = Utils.findRequiredViewAsType(source, R.id.tvWeekDay, "field 'tvWeekDay'", TextView.class);
    target.tvDateNum = Utils.findRequiredViewAsType(source, R.id.tvDateNum, "field 'tvDateNum'", TextView.class);
    target.vSelected = Utils.findRequiredView(source, R.id.vSelected, "field 'vSelected'");
  }

  @Override
  public void unbind() {
    DateSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekDay = null;
    target.tvDateNum = null;
    target.vSelected = null;
  }
}
