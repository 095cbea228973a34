/*
 * Fills the ten package-private view fields of a NotificationHistoryCell from its inflated
 * hierarchy, and nulls them again in unbind(). Each lookup checks both the id and the widget type,
 * so the history row layout must provide every id listed here. unbind() works only once; the
 * target reference is the marker that tells whether clearing has already happened.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.calnevia.international.pure360.R;

public class NotificationHistoryCell_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  private NotificationHistoryCell target;

  public NotificationHistoryCell_ViewBinding(NotificationHistoryCell target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    // The content area is bound as a LinearLayout, and the cell attaches its item click listener
    // to it. A different widget type for this id makes binding throw.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.ivUnread, "field 'ivUnread'", ImageView.class);
    target.tvRightAction = Utils.findRequiredViewAsType(source, R.id.tvRightAction, "field 'tvRightAction'", TextView.class);
    target.llRightAction = Utils.findRequiredViewAsType(source, R.id.llRightAction, "field 'llRightAction'", LinearLayout.class);
    target.tvLeftAction = Utils.findRequiredViewAsType(source, R.id.tvLeftAction, "field 'tvLeftAction'", TextView.class);
    target.llLeftAction = Utils.findRequiredViewAsType(source, R.id.llLeftAction, "field 'llLeftAction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationHistoryCell target = this.target;
    // A second unbind() call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.swipeLayout = null;
    target.llContent = null;
    target.tvDate = null;
    target.ivUnread = null;
    target.tvRightAction = null;
    target.llRightAction = null;
    target.tvLeftAction = null;
    target.llLeftAction = null;
  }
}
