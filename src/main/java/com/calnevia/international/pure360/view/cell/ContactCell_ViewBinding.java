/*
 * Assigns ContactCell's name, container and select-icon fields from a source hierarchy and nulls
 * them on unbind. A missing id or a wrong view type throws during construction, and the error
 * names the field. unbind releases the target first, so a second call throws
 * IllegalStateException.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ContactCell_ViewBinding implements Unbinder {
  private ContactCell target;

  public ContactCell_ViewBinding(ContactCell target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rlContainer = null;
    target.ivSelect = null;
  }
}
