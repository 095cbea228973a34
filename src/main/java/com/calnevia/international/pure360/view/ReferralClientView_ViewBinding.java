/*
 * Wires ReferralClientView's four view fields to views found in a source hierarchy, and clears
 * them again. The constructor looks up each id and assigns the result to the target's field.
 * unbind drops the target and nulls those same fields, and it may run only once.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ReferralClientView_ViewBinding implements Unbinder {
  private ReferralClientView target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type; the quoted
   * field name goes into that error message.
   */
  public ReferralClientView_ViewBinding(ReferralClientView target, View source) {
    this.target = target;

    target.rvReferralClients = Utils.findRequiredViewAsType(source, R.id.rvReferralClients, "field 'rvReferralClients'", RecyclerView.class);
    target.tvSuccessCount = Utils.findRequiredViewAsType(source, R.id.tvSuccessCount, "field 'tvSuccessCount'", TextView.class);
    target.tvSuccessfulReferral = Utils.findRequiredViewAsType(source, R.id.tvSuccessfulReferral, "field 'tvSuccessfulReferral'", TextView.class);
    target.tvSuccessfulReferralTitle = Utils.findRequiredViewAsType(source, R.id.tvSuccessfulReferralTitle, "field 'tvSuccessfulReferralTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferralClientView target = this.target;
    // Because this.target is cleared before the fields, a second unbind call fails here instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReferralClients = null;
    target.tvSuccessCount = null;
    target.tvSuccessfulReferral = null;
    target.tvSuccessfulReferralTitle = null;
  }
}
