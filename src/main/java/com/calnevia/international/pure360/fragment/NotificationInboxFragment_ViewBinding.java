/*
 * Binds the inbox fragment's views to its fields and its click handling, and later undoes that
 * binding. The constructor looks up nine views by id in the inflated layout and stores them on the
 * fragment. It also attaches listeners to the mark-all-read and delete-all buttons, and both
 * listeners forward to the fragment's single onViewClicked. unbind clears the fields and
 * listeners, and it may run only once for each binding.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class NotificationInboxFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private NotificationInboxFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment has no field for this
   * button.
   */
  private View btnMarkAsAllReadView;

  private View btnDeleteAllView;

  public NotificationInboxFragment_ViewBinding(final NotificationInboxFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is missing from the layout or the
    // view has another type, so the layout and the fields must stay in step.
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tvNoMessage, "field 'tvNoMessage'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.hsvCategoryButton = Utils.findRequiredViewAsType(source, R.id.hsvCategoryButton, "field 'hsvCategoryButton'", HorizontalScrollView.class);
    target.lvCategoryButtonView = Utils.findRequiredViewAsType(source, R.id.lvCategoryButtonView, "field 'lvCategoryButtonView'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.srRefresh, "field 'srRefresh'", SwipeRefreshLayout.class);
    target.llInboxNotice = Utils.findRequiredViewAsType(source, R.id.llInboxNotice, "field 'llInboxNotice'", LinearLayout.class);
    target.tvInboxNotice = Utils.findRequiredViewAsType(source, R.id.tvInboxNotice, "field 'tvInboxNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMarkAsAllRead, "method 'onViewClicked'");
    btnMarkAsAllReadView = view;
    // Both buttons call the same onViewClicked, so the fragment must tell them apart by the id of
    // the view passed in. The debouncing listener drops a repeat click that arrives before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeleteAll, "method 'onViewClicked'");
    btnDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationInboxFragment target = this.target;
    // The target is cleared before any other work, so a second call to unbind throws here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoMessage = null;
    target.rlContent = null;
    target.rvNotification = null;
    target.hsvCategoryButton = null;
    target.lvCategoryButtonView = null;
    target.pbLoading = null;
    target.srRefresh = null;
    target.llInboxNotice = null;
    target.tvInboxNotice = null;

    // Removing the listeners lets go of the anonymous classes that capture the fragment, so these
    // views no longer keep it reachable.
    btnMarkAsAllReadView.setOnClickListener(null);
    btnMarkAsAllReadView = null;
    btnDeleteAllView.setOnClickListener(null);
    btnDeleteAllView = null;
  }
}
