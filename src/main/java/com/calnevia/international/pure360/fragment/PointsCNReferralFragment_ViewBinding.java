/*
 * Connects PointsCNReferralFragment to its layout. The constructor looks up the title, client
 * view, both buttons and the location frame. Clicks on the rewards, refer and back buttons all go
 * to the single onViewClicked(View) handler, which tells them apart by id. unbind reverses this by
 * clearing the fragment's fields and the three click listeners. It may run only once, since a
 * second call finds target null and throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.ReferralClientView;

public class PointsCNReferralFragment_ViewBinding implements Unbinder {
  private PointsCNReferralFragment target;

  private View viewMyReward;

  private View viewReferFriend;

  private View viewBack;

  @UiThread
  public PointsCNReferralFragment_ViewBinding(final PointsCNReferralFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vReferralClients = Utils.findRequiredViewAsType(source, R.id.vReferralClients, "field 'vReferralClients'", ReferralClientView.class);
    // Each clickable view is looked up once, used for both the field and the listener, and kept in
    // its own field so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btnMyReward, "field 'btnMyReward' and method 'onViewClicked'");
    target.btnMyReward = Utils.castView(view, R.id.btnMyReward, "field 'btnMyReward'", Button.class);
    viewMyReward = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap on a button opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReferFriend, "field 'btnReferFriend' and method 'onViewClicked'");
    target.btnReferFriend = Utils.castView(view, R.id.btnReferFriend, "field 'btnReferFriend'", Button.class);
    viewReferFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flLocationCr = Utils.findRequiredViewAsType(source, R.id.flLocationCr, "field 'flLocationCr'", FrameLayout.class);
    // ibBack has no field in the fragment and serves only as a click source.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsCNReferralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vReferralClients = null;
    target.btnMyReward = null;
    target.btnReferFriend = null;
    target.flLocationCr = null;

    // Clearing the listeners means the views no longer hold a reference to the fragment after
    // unbinding.
    viewMyReward.setOnClickListener(null);
    viewMyReward = null;
    viewReferFriend.setOnClickListener(null);
    viewReferFriend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
