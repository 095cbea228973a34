/*
 * Connects a PunchInChallengeFragment to its inflated layout: the constructor looks up the title,
 * detail view, web view, terms link and check-in button by id and stores them in the fragment's
 * fields. Clicks on the terms link, check-in button and back button all reach onViewClicked
 * through debouncing listeners. unbind clears the fragment reference first so a second call
 * throws, then nulls the five view fields and removes the three listeners.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.PunchInChallengeDetailView;

public class PunchInChallengeFragment_ViewBinding implements Unbinder {
  private PunchInChallengeFragment target;

  /**
   * The listener-bearing views are kept here, apart from the fragment's fields, so unbind can
   * still remove their listeners after those fields are nulled.
   */
  private View tvTermsView;

  private View btnCheckInNowView;

  private View ibBackView;

  public PunchInChallengeFragment_ViewBinding(final PunchInChallengeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type throws at bind time, and the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vPunchInChallengeDetail = Utils.findRequiredViewAsType(source, R.id.vPunchInChallengeDetail, "field 'vPunchInChallengeDetail'", PunchInChallengeDetailView.class);
    target.wvPunchInDes = Utils.findRequiredViewAsType(source, R.id.wvPunchInDes, "field 'wvPunchInDes'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'onViewClicked'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    tvTermsView = view;
    // Debouncing drops clicks that come in quick succession, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckInNow, "field 'btnCheckInNow' and method 'onViewClicked'");
    target.btnCheckInNow = Utils.castView(view, R.id.btnCheckInNow, "field 'btnCheckInNow'", Button.class);
    btnCheckInNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field in the fragment, so it is looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PunchInChallengeFragment target = this.target;
    // Reading and clearing target first turns a second unbind into an exception rather than a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vPunchInChallengeDetail = null;
    target.wvPunchInDes = null;
    target.tvTerms = null;
    target.btnCheckInNow = null;

    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    btnCheckInNowView.setOnClickListener(null);
    btnCheckInNowView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
