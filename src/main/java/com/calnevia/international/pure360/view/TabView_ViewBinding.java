/*
 * Binds TabView's icon, name and count views from a source hierarchy and nulls them on unbind.
 * Each lookup throws if its id is missing or the view has the wrong type. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class TabView_ViewBinding implements Unbinder {
  private TabView target;

  public TabView_ViewBinding(TabView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.tvCount = null;
  }
}
