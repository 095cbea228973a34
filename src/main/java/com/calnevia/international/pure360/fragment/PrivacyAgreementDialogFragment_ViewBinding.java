/*
 * Connects PrivacyAgreementDialogFragment's title and content TextViews to its layout by id, with
 * no click bindings. Either lookup throws if the id is missing or the view is not a TextView.
 * unbind clears both fields and throws on a second call.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class PrivacyAgreementDialogFragment_ViewBinding implements Unbinder {
  private PrivacyAgreementDialogFragment target;

  public PrivacyAgreementDialogFragment_ViewBinding(PrivacyAgreementDialogFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyAgreementDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
