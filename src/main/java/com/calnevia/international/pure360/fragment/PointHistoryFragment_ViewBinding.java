/*
 * Binds the history fragment's six views to its fields and gives the back button a click listener
 * that calls the fragment's onViewClicked. Each lookup fails with an exception when an id is
 * absent or has the wrong view type, so the layout must provide all seven ids. unbind releases
 * everything and may run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PointHistoryFragment_ViewBinding implements Unbinder {
  private PointHistoryFragment target;

  private View backButtonView;

  public PointHistoryFragment_ViewBinding(final PointHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tvCurrentPoint, "field 'tvCurrentPoint'", TextView.class);
    target.tvEarned = Utils.findRequiredViewAsType(source, R.id.tvEarned, "field 'tvEarned'", TextView.class);
    target.tvRedeemed = Utils.findRequiredViewAsType(source, R.id.tvRedeemed, "field 'tvRedeemed'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tvExpired, "field 'tvExpired'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    // The back button has no field in the fragment, so this reference is the only one kept, and
    // unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PointHistoryFragment target = this.target;
    // A repeated unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCurrentPoint = null;
    target.tvEarned = null;
    target.tvRedeemed = null;
    target.tvExpired = null;
    target.rvHistory = null;

    // Removing the listener drops the anonymous listener's hold on the fragment through the
    // still-existing button view.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
