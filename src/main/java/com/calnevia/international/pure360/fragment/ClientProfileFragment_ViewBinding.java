/*
 * Attaches a ClientProfileFragment to its layout: the constructor finds the tab bar and both back
 * buttons by id and routes clicks on ibBack to onViewClicked; unbind clears the fields and that
 * click listener.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class ClientProfileFragment_ViewBinding implements Unbinder {
  private ClientProfileFragment target;

  /**
   * Holds ibBack separately so unbind can remove its click listener after the fragment's field is
   * nulled.
   */
  private View ibBackView;

  public ClientProfileFragment_ViewBinding(final ClientProfileFragment target, View source) {
    this.target = target;

    View view;
    target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession and calls doClick for
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ibBackInvisible = Utils.findRequiredViewAsType(source, R.id.ibBackInvisible, "field 'ibBackInvisible'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ClientProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlContainer = null;
    target.ibBack = null;
    target.ibBackInvisible = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
