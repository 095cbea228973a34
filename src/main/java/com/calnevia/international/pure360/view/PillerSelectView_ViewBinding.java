/*
 * Connects PillerSelectView to its icon and name views. The constructor finds both by ID in the
 * source view, failing if either is missing or mistyped. unbind nulls them, and a second call
 * throws.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PillerSelectView_ViewBinding implements Unbinder {
  private PillerSelectView target;

  public PillerSelectView_ViewBinding(PillerSelectView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    PillerSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw.
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
