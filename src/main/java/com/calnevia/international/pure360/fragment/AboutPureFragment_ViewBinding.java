/*
 * Binds AboutPureFragment's llContent field to the view with that id in the fragment's layout, and
 * unbind sets it back to null.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class AboutPureFragment_ViewBinding implements Unbinder {
  private AboutPureFragment target;

  public AboutPureFragment_ViewBinding(AboutPureFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutPureFragment target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
  }
}
