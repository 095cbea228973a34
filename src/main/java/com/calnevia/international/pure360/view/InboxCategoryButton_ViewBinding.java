/*
 * Assigns the Button with id inbox_category_button to InboxCategoryButton.mButton, throwing if it
 * is missing or not a Button; unbind nulls the field and the target, and throws if called twice.
 */
package com.calnevia.international.pure360.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class InboxCategoryButton_ViewBinding implements Unbinder {
  private InboxCategoryButton target;

  public InboxCategoryButton_ViewBinding(InboxCategoryButton target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.inbox_category_button, "field 'mButton'", Button.class);
  }

  @Override
  public void unbind() {
    InboxCategoryButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
