/*
 * Binds the six child views of a FilterLocationItemCell by id: the name label, the check,
 * favourite and online images, and the two LinearLayout containers. Utils.findRequiredViewAsType
 * throws if an id is absent or the view has a different type, so the layout must supply all six.
 * unbind nulls every field and the target; calling it after the bindings are cleared throws
 * IllegalStateException.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FilterLocationItemCell_ViewBinding implements Unbinder {
  private FilterLocationItemCell target;

  public FilterLocationItemCell_ViewBinding(FilterLocationItemCell target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.llFuze = Utils.findRequiredViewAsType(source, R.id.llFuze, "field 'llFuze'", LinearLayout.class);
    target.llPureOnlineIcon = Utils.findRequiredViewAsType(source, R.id.llPureOnlineIcon, "field 'llPureOnlineIcon'", LinearLayout.class);
    target.ivPureOnline = Utils.findRequiredViewAsType(source, R.id.ivPureOnline, "field 'ivPureOnline'", ImageView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterLocationItemCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
    target.llFuze = null;
    target.llPureOnlineIcon = null;
    target.ivPureOnline = null;
    target.ivFav = null;
  }
}
