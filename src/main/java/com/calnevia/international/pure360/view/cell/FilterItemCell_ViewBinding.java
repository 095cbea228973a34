/*
 * Binds FilterItemCell's name, check and favorite views from a source hierarchy and nulls them on
 * unbind. Lookups throw if an id is missing or the view type differs. unbind clears the target
 * before the fields, so a second call throws IllegalStateException.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FilterItemCell_ViewBinding implements Unbinder {
  private FilterItemCell target;

  public FilterItemCell_ViewBinding(FilterItemCell target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterItemCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
    target.ivFav = null;
  }
}
