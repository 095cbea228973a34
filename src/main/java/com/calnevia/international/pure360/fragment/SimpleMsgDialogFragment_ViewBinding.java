/*
 * Looks up, by id in the inflated layout, each view the fragment's fields need and casts it to the
 * field's type. It also attaches a debouncing click listener to the OK button that forwards to
 * onViewClicked. unbind clears the fragment's view fields and that listener, and it can succeed
 * only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.NewFeatureBannerLayout;

public class SimpleMsgDialogFragment_ViewBinding implements Unbinder {
  private SimpleMsgDialogFragment target;

  private View btnOkView;

  public SimpleMsgDialogFragment_ViewBinding(final SimpleMsgDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleIcon = Utils.findRequiredViewAsType(source, R.id.tvTitleIcon, "field 'tvTitleIcon'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvWebMessage = Utils.findRequiredViewAsType(source, R.id.tvWebMessage, "field 'tvWebMessage'", TextView.class);
    target.vBanner = Utils.findRequiredViewAsType(source, R.id.vBanner, "field 'vBanner'", NewFeatureBannerLayout.class);
    target.tvAddOn = Utils.findRequiredViewAsType(source, R.id.tvAddOn, "field 'tvAddOn'", TextView.class);
    // The button is both a field and a click target, so it is found once, then cast and stored.
    // btnOkView keeps a separate reference so unbind can detach the listener after the fragment's
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleMsgDialogFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw rather than touch the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleIcon = null;
    target.tvMessage = null;
    target.tvWebMessage = null;
    target.vBanner = null;
    target.tvAddOn = null;
    target.btnOk = null;

    // Detaching the listener stops a later click from reaching the fragment.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
