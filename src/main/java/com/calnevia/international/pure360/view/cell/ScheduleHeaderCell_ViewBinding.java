/*
 * Assigns the three view fields of a ScheduleHeaderCell by resource id and clears them on unbind.
 * The constructor throws IllegalStateException if any id is missing or holds a view of another
 * class.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ScheduleHeaderCell_ViewBinding implements Unbinder {
  private ScheduleHeaderCell target;

  public ScheduleHeaderCell_ViewBinding(ScheduleHeaderCell target, View view) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(view, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(view, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvRssid = Utils.findRequiredViewAsType(view, R.id.tvRssid, "field 'tvRssid'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleHeaderCell target = this.target;
    // The target reference doubles as the bound flag, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.rlHeader = null;
    target.tvRssid = null;
  }
}
