/*
 * Connects TutorialPageFragment to its inflated layout. The constructor looks up each annotated
 * view by id, stores it in the fragment's fields and routes clicks on the two clickable views to
 * onViewClicked. unbind reverses this and can run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class TutorialPageFragment_ViewBinding implements Unbinder {
  private TutorialPageFragment target;

  /**
   * Held so unbind can detach this view's click listener.
   */
  private View btnSwitchOnView;

  private View ivNextView;

  public TutorialPageFragment_ViewBinding(final TutorialPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id here must exist in fragment_tutorial.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSwitchOn, "field 'btnSwitchOn' and method 'onViewClicked'");
    target.btnSwitchOn = Utils.castView(view, R.id.btnSwitchOn, "field 'btnSwitchOn'", Button.class);
    btnSwitchOnView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // posted, so fast double taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTutBottom = Utils.findRequiredViewAsType(source, R.id.ivTutBottom, "field 'ivTutBottom'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // The next arrow has a click handler but no field, so the view is held only in ivNextView.
    view = Utils.findRequiredView(source, R.id.ivNext, "method 'onViewClicked'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TutorialPageFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.btnSwitchOn = null;
    target.ivTutBottom = null;
    target.llContent = null;

    btnSwitchOnView.setOnClickListener(null);
    btnSwitchOnView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
