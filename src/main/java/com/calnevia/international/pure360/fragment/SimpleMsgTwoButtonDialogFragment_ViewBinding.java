/*
 * Binds the two-button dialog's views by looking up each field by id and casting it to its type.
 * Each of the four buttons gets its own debouncing listener that passes the clicked view to
 * onViewClicked, which tells the buttons apart by id. unbind clears all of this once, and a second
 * call throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class SimpleMsgTwoButtonDialogFragment_ViewBinding implements Unbinder {
  private SimpleMsgTwoButtonDialogFragment target;

  private View btnOkView;

  private View btnNoView;

  private View btnBookView;

  private View btnCancelView;

  public SimpleMsgTwoButtonDialogFragment_ViewBinding(
      final SimpleMsgTwoButtonDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etDelete = Utils.findRequiredViewAsType(source, R.id.etDelete, "field 'etDelete'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // Each button is found once, then both cast into the fragment's field and kept in this
    // binding's own View field, so unbind can still reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", Button.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every lookup here is required, so a layout without one of these ids makes binding fail
    // instead of leaving the field null.
    target.lLRedeem = Utils.findRequiredViewAsType(source, R.id.lLRedeem, "field 'lLRedeem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'onViewClicked'");
    target.btnBook = Utils.castView(view, R.id.btnBook, "field 'btnBook'", Button.class);
    btnBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lLLastChance = Utils.findRequiredViewAsType(source, R.id.lLLastChance, "field 'lLLastChance'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleMsgTwoButtonDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.etDelete = null;
    target.tvMessage = null;
    target.btnOk = null;
    target.btnNo = null;
    target.lLRedeem = null;
    target.btnBook = null;
    target.btnCancel = null;
    target.lLLastChance = null;

    // Each of the four listeners is removed separately, because each button was given its own.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnBookView.setOnClickListener(null);
    btnBookView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
