/*
 * Assigns ContactView's tvName, rvPhone and ivRemove from the views under source with matching
 * ids, and throws an exception when one is missing or has another type. unbind drops the target
 * and nulls those fields; calling it twice throws IllegalStateException.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ContactView_ViewBinding implements Unbinder {
  private ContactView target;

  public ContactView_ViewBinding(ContactView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rvPhone, "field 'rvPhone'", RecyclerView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvPhone = null;
    target.ivRemove = null;
  }
}
