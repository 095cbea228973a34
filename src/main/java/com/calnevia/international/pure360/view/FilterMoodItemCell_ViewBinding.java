/*
 * Sets FilterMoodItemCell's tvName from the view with id tvName, throwing if it is missing or not
 * a TextView; unbind nulls it and the target, and throws if run twice.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FilterMoodItemCell_ViewBinding implements Unbinder {
  private FilterMoodItemCell target;

  public FilterMoodItemCell_ViewBinding(FilterMoodItemCell target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterMoodItemCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
