/*
 * Holds InfoFragment's three view bindings: the constructor looks up each view in the inflated
 * layout and assigns it to its field, and unbind sets those fields back to null.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    // findRequiredView... throws if the id is missing from the layout, and the description string
    // is used in that error message.
    target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vSeparator = Utils.findRequiredView(source, R.id.vSeparator, "field 'vSeparator'");
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // Unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlContainer = null;
    target.appbar = null;
    target.vSeparator = null;
  }
}
