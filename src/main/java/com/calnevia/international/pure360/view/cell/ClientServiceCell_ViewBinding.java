/*
 * Wires ClientServiceCell's eight view fields to views in a source hierarchy and nulls them on
 * unbind. The constructor resolves each id in turn, so a missing or mistyped view stops the bind
 * at that field with an exception that names it. unbind drops the target reference before clearing
 * the fields, so calling it twice throws IllegalStateException.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ClientServiceCell_ViewBinding implements Unbinder {
  private ClientServiceCell target;

  public ClientServiceCell_ViewBinding(ClientServiceCell target, View source) {
    this.target = target;

    // Lookups run in this order; if one throws, the fields after it stay unassigned.
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
    target.tvStartDateValue = Utils.findRequiredViewAsType(source, R.id.tvStartDateValue, "field 'tvStartDateValue'", TextView.class);
    target.tvExpiryDateValue = Utils.findRequiredViewAsType(source, R.id.tvExpiryDateValue, "field 'tvExpiryDateValue'", TextView.class);
    target.ivAppointmentTips = Utils.findRequiredViewAsType(source, R.id.ivAppointmentTips, "field 'ivAppointmentTips'", ImageView.class);
    target.llRemainingDetail = Utils.findRequiredViewAsType(source, R.id.llRemainingDetail, "field 'llRemainingDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientServiceCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binder's view references while the cell object itself remains.
    target.tvServiceName = null;
    target.tvStartDate = null;
    target.tvExpiryDate = null;
    target.tvRemaining = null;
    target.tvStartDateValue = null;
    target.tvExpiryDateValue = null;
    target.ivAppointmentTips = null;
    target.llRemainingDetail = null;
  }
}
