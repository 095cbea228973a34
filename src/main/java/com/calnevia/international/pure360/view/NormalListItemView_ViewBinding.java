/*
 * Connects NormalListItemView to its row views. The constructor resolves the icon, title, value
 * and arrow views by ID in the source view and assigns them to the target. A view that is missing
 * or mistyped fails at once. unbind nulls all four fields, and a repeated call throws.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class NormalListItemView_ViewBinding implements Unbinder {
  private NormalListItemView target;

  public NormalListItemView_ViewBinding(NormalListItemView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    NormalListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so later unbind calls hit the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvValue = null;
    target.ivArrow = null;
  }
}
