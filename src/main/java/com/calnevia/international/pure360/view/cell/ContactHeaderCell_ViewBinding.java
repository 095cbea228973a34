/*
 * Binds ContactHeaderCell's header text view from a source hierarchy and clears it on unbind. The
 * lookup throws if the id is missing or the view is not a TextView, and a second unbind throws
 * IllegalStateException.
 */
package com.calnevia.international.pure360.view.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ContactHeaderCell_ViewBinding implements Unbinder {
  private ContactHeaderCell target;

  public ContactHeaderCell_ViewBinding(ContactHeaderCell target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactHeaderCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
