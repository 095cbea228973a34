/*
 * Connects a NotificationDeletedFragment to the views of its inflated layout through Butter Knife.
 * The constructor looks up each required view under source and stores it in the fragment's fields.
 * It also routes clicks on the clear-all, cancel and move-to-inbox buttons to the fragment's
 * onViewClicked. unbind reverses this by nulling the fragment's fields and detaching the
 * listeners; it may run once after construction, and a second call throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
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

public class NotificationDeletedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a repeated
   * call.
   */
  private NotificationDeletedFragment target;

  /**
   * Held only so unbind can remove this button's click listener; the other two button view fields
   * serve the same purpose.
   */
  private View viewBtnClearAllDeleted;

  private View viewBtnCancel;

  private View viewBtnMoveToInbox;

  public NotificationDeletedFragment_ViewBinding(final NotificationDeletedFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnClearAllDeleted, "field 'btnClearAllDeleted' and method 'onViewClicked'");
    target.btnClearAllDeleted = Utils.castView(view, R.id.btnClearAllDeleted, "field 'btnClearAllDeleted'", Button.class);
    viewBtnClearAllDeleted = view;
    // All three buttons share one handler that receives the clicked view, so onViewClicked must
    // tell them apart from v; the debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.hsvCategoryButton = Utils.findRequiredViewAsType(source, R.id.hsvCategoryButton, "field 'hsvCategoryButton'", HorizontalScrollView.class);
    target.lvCategoryButtonView = Utils.findRequiredViewAsType(source, R.id.lvCategoryButtonView, "field 'lvCategoryButtonView'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.srRefresh, "field 'srRefresh'", SwipeRefreshLayout.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tvNoMessage, "field 'tvNoMessage'", TextView.class);
    target.llInboxNotice = Utils.findRequiredViewAsType(source, R.id.llInboxNotice, "field 'llInboxNotice'", LinearLayout.class);
    target.tvInboxNotice = Utils.findRequiredViewAsType(source, R.id.tvInboxNotice, "field 'tvInboxNotice'", TextView.class);
    // btnMoveToInbox has no fragment field, so it is looked up only to attach the click handler,
    // with no castView call.
    view = Utils.findRequiredView(source, R.id.btnMoveToInbox, "method 'onViewClicked'");
    viewBtnMoveToInbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationDeletedFragment target = this.target;
    // A second unbind fails here, before the listener fields, already null by then, could be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClearAllDeleted = null;
    target.btnCancel = null;
    target.rlContent = null;
    target.rvNotification = null;
    target.hsvCategoryButton = null;
    target.lvCategoryButtonView = null;
    target.pbLoading = null;
    target.srRefresh = null;
    target.tvNoMessage = null;
    target.llInboxNotice = null;
    target.tvInboxNotice = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so views
    // that outlive the binding no longer keep it reachable.
    viewBtnClearAllDeleted.setOnClickListener(null);
    viewBtnClearAllDeleted = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnMoveToInbox.setOnClickListener(null);
    viewBtnMoveToInbox = null;
  }
}
