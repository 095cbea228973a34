/*
 * Binds the six views of a TeacherCell by id, checking each one's class, and nulls them again on
 * unbind.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.calnevia.international.pure360.R;

public class TeacherCell_ViewBinding implements Unbinder {
  private TeacherCell target;

  public TeacherCell_ViewBinding(TeacherCell target, View view) {
    this.target = target;

    // Assignment order differs from the field order in TeacherCell. That does not matter, since
    // each lookup is independent and any single failure aborts the constructor.
    target.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
    // ShadowLayout and CardView are checked by class cast, so the layout must declare these
    // classes or subclasses under llContainer and cvContainer. Otherwise IllegalStateException is
    // thrown.
    target.llContainer = Utils.findRequiredViewAsType(view, R.id.llContainer, "field 'llContainer'", ShadowLayout.class);
    target.ivFav = Utils.findRequiredViewAsType(view, R.id.ivFav, "field 'ivFav'", ImageView.class);
    target.ivFuze = Utils.findRequiredViewAsType(view, R.id.ivFuze, "field 'ivFuze'", ImageView.class);
    target.cvContainer = Utils.findRequiredViewAsType(view, R.id.cvContainer, "field 'cvContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    TeacherCell target = this.target;
    // Guards against unbinding twice; the target is set to null just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.llContainer = null;
    target.ivFav = null;
    target.ivFuze = null;
    target.cvContainer = null;
  }
}
