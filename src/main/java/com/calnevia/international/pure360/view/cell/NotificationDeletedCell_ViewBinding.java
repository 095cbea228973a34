/*
 * Fills the package-private view fields of a NotificationDeletedCell from a view hierarchy, and
 * later clears them. The constructor looks up each of the eleven views by id and casts it to the
 * field's type. unbind() nulls every field so the cell no longer holds those views. The
 * constructor must run first, and unbind() may succeed only once per instance.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.calnevia.international.pure360.R;

public class NotificationDeletedCell_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private NotificationDeletedCell target;

  public NotificationDeletedCell_ViewBinding(NotificationDeletedCell target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source hierarchy or the view has another
    // type, and the quoted field name goes into that error message. Every id below must therefore
    // exist in the inflated layout with a matching widget type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.ivUnread, "field 'ivUnread'", ImageView.class);
    target.tvRightAction = Utils.findRequiredViewAsType(source, R.id.tvRightAction, "field 'tvRightAction'", TextView.class);
    target.llRightAction = Utils.findRequiredViewAsType(source, R.id.llRightAction, "field 'llRightAction'", LinearLayout.class);
    target.tvLeftAction = Utils.findRequiredViewAsType(source, R.id.tvLeftAction, "field 'tvLeftAction'", TextView.class);
    target.llLeftAction = Utils.findRequiredViewAsType(source, R.id.llLeftAction, "field 'llLeftAction'", LinearLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NotificationDeletedCell target = this.target;
    // Reading into a local and then nulling the field makes a second unbind() call throw instead
    // of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.swipeLayout = null;
    target.rlContent = null;
    target.tvDate = null;
    target.ivUnread = null;
    target.tvRightAction = null;
    target.llRightAction = null;
    target.tvLeftAction = null;
    target.llLeftAction = null;
    target.cbSelect = null;
  }
}
