/*
 * Assigns FeatureItemView's tvTitle, ivImage and ivWhiteGlow from source by id. Each view must
 * exist and have the declared TextView or ImageView type, or an exception is thrown. unbind clears
 * the target and all three fields, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class FeatureItemView_ViewBinding implements Unbinder {
  private FeatureItemView target;

  public FeatureItemView_ViewBinding(FeatureItemView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivWhiteGlow = Utils.findRequiredViewAsType(source, R.id.ivWhiteGlow, "field 'ivWhiteGlow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeatureItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.ivWhiteGlow = null;
  }
}
