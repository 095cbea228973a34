/*
 * Connects GuestLoginFragment's tab bar and back button to the fragment. The constructor finds
 * both required views, stores the tab layout and routes back-button clicks to onViewClicked().
 * unbind() clears them and throws if the bindings are already cleared.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class GuestLoginFragment_ViewBinding implements Unbinder {
  private GuestLoginFragment target;

  private View viewIbBack;

  public GuestLoginFragment_ViewBinding(final GuestLoginFragment target, View source) {
    this.target = target;

    View view;
    target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TabLayout.class);
    // The back button is bound for its click only, and this field keeps it so unbind() can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuestLoginFragment target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlContainer = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
