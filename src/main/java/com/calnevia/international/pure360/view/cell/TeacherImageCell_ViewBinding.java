/*
 * Sets TeacherImageCell's one image field from R.id.ivImage. It throws if that id is missing or is
 * not a PolygonImageView. unbind nulls the field and the target.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.PolygonImageView;

public class TeacherImageCell_ViewBinding implements Unbinder {
  private TeacherImageCell target;

  public TeacherImageCell_ViewBinding(TeacherImageCell target, View view) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", PolygonImageView.class);
  }

  @Override
  public void unbind() {
    TeacherImageCell target = this.target;
    // A second unbind throws because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
