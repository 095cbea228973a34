/*
 * Connects ChangePasswordFragment's view fields and its click handler to the views in an inflated
 * layout, and undoes that link on unbind. The constructor looks up each view by id in source and
 * assigns the nine view fields on the target. It gives the three eye icons, the two back controls
 * and the submit button a DebouncingOnClickListener that forwards to target.onViewClicked. Those
 * six clickable views are also kept in private fields, so unbind can detach their listeners after
 * clearing the target's fields.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ChangePasswordFragment target;

  /**
   * These references to clickable views exist only so unbind can remove their listeners; the back
   * and submit views have no field on the target.
   */
  private View ivHideNewPasswordView;

  private View btnSubmitView;

  private View btnBackView;

  private View ibBackView;

  private View ivHideOldPasswordView;

  private View ivHideConfirmNewPasswordView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is missing from source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmNewPassword, "field 'etConfirmNewPassword'", EditText.class);
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.llChangePassword, "field 'llChangePassword'", LinearLayout.class);
    target.rlPasswordUpdated = Utils.findRequiredViewAsType(source, R.id.rlPasswordUpdated, "field 'rlPasswordUpdated'", RelativeLayout.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the same View object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivHideOldPassword, "field 'ivHideOldPassword' and method 'onViewClicked'");
    target.ivHideOldPassword = Utils.castView(view, R.id.ivHideOldPassword, "field 'ivHideOldPassword'", ImageView.class);
    ivHideOldPasswordView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click's debounce is
    // still pending. It then calls doClick, which forwards the view to onViewClicked for dispatch
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHideNewPassword, "field 'ivHideNewPassword' and method 'onViewClicked'");
    target.ivHideNewPassword = Utils.castView(view, R.id.ivHideNewPassword, "field 'ivHideNewPassword'", ImageView.class);
    ivHideNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHideConfirmNewPassword, "field 'ivHideConfirmNewPassword' and method 'onViewClicked'");
    target.ivHideConfirmNewPassword = Utils.castView(view, R.id.ivHideConfirmNewPassword, "field 'ivHideConfirmNewPassword'", ImageView.class);
    ivHideConfirmNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and submit views have no field on the target, so only the listener is bound, but
    // the layout must still contain them.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the view tree, so any later use of
    // them hits null.
    target.tvTitle = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.llChangePassword = null;
    target.rlPasswordUpdated = null;
    target.ivHideOldPassword = null;
    target.ivHideNewPassword = null;
    target.ivHideConfirmNewPassword = null;

    // Each listener is removed before its reference is dropped, so these views can no longer send
    // clicks to the fragment.
    ivHideOldPasswordView.setOnClickListener(null);
    ivHideOldPasswordView = null;
    ivHideNewPasswordView.setOnClickListener(null);
    ivHideNewPasswordView = null;
    ivHideConfirmNewPasswordView.setOnClickListener(null);
    ivHideConfirmNewPasswordView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
