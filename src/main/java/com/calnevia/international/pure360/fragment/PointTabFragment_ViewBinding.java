/*
 * Connects PointTabFragment to its layout. The constructor looks up the tab bar and the hidden
 * back button and wires ibBack clicks to onViewClicked; unbind clears those links. unbind may run
 * only once, because a second call finds target already null and throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class PointTabFragment_ViewBinding implements Unbinder {
  private PointTabFragment target;

  private View viewBack;

  @UiThread
  public PointTabFragment_ViewBinding(final PointTabFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, so the layout
    // must contain both views.
    target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TabLayout.class);
    target.ibBackInvisible = Utils.findRequiredViewAsType(source, R.id.ibBackInvisible, "field 'ibBackInvisible'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap triggers one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlContainer = null;
    target.ibBackInvisible = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
