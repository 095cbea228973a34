/*
 * Binds ivTeacher, tvName and tvDes of a TeacherListItemCell by id, requiring an ImageView and two
 * TextViews, and clears them on unbind.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class TeacherListItemCell_ViewBinding implements Unbinder {
  private TeacherListItemCell target;

  public TeacherListItemCell_ViewBinding(TeacherListItemCell target, View view) {
    this.target = target;

    target.ivTeacher = Utils.findRequiredViewAsType(view, R.id.ivTeacher, "field 'ivTeacher'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(view, R.id.tvDes, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherListItemCell target = this.target;
    // The target becoming null is the only record that unbind already ran, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacher = null;
    target.tvName = null;
    target.tvDes = null;
  }
}
