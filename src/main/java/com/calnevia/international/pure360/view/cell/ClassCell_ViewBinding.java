/*
 * Assigns ClassCell's six view fields from a source hierarchy and nulls them on unbind. The typed
 * lookups throw if an id is missing or the view has another type. unbind can run only once.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.calnevia.international.pure360.R;

public class ClassCell_ViewBinding implements Unbinder {
  private ClassCell target;

  public ClassCell_ViewBinding(ClassCell target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", ShadowLayout.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
    target.btnSchedule = Utils.findRequiredViewAsType(source, R.id.btnSchedule, "field 'btnSchedule'", Button.class);
    // The spacer is looked up without a type check because its field is a plain View, but the
    // lookup still throws if the id is missing.
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
  }

  @Override
  public void unbind() {
    ClassCell target = this.target;
    // Clearing this.target before the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.llContainer = null;
    target.ivFav = null;
    target.btnSchedule = null;
    target.spacer = null;
  }
}
