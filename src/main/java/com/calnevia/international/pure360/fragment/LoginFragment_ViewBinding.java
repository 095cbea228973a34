/*
 * Wires LoginFragment's annotated fields and handlers to its inflated layout. The constructor
 * looks up each required view, casts it into the matching field, and attaches listeners that
 * forward clicks to onViewClicked and username edits to onEmailTextChanged. It also keeps its own
 * reference to each view that received a listener, so unbind can detach those listeners after
 * clearing the fragment's fields. unbind works once per instance.
 */
package com.calnevia.international.pure360.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also serves as the marker that the bindings are already cleared.
   */
  private LoginFragment target;

  /**
   * Views that received listeners are kept here separately, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View viewEtUserName;

  private TextWatcher etUserNameTextWatcher;

  private View viewEtRegion;

  private View viewLlWeChatLogin;

  private View viewBtnForgotPassword;

  private View viewBtnSignUp;

  private View viewBtnUseBiometric;

  private View viewBtnChangeUser;

  private View viewBtnLogin;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout. The description string names the field and the
    // method so the failure message points at them.
    view = Utils.findRequiredView(source, R.id.etUserName, "field 'etUserName' and method 'onEmailTextChanged'");
    target.etUserName = Utils.castView(view, R.id.etUserName, "field 'etUserName'", EditText.class);
    viewEtUserName = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks are left empty.
    etUserNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etUserNameTextWatcher);
    // Fields without handlers use findRequiredViewAsType, which looks up the view and casts it in
    // one step.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.llLoginInfo = Utils.findRequiredViewAsType(source, R.id.llLoginInfo, "field 'llLoginInfo'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.etRegion, "field 'etRegion' and method 'onViewClicked'");
    target.etRegion = Utils.castView(view, R.id.etRegion, "field 'etRegion'", EditText.class);
    viewEtRegion = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChatLogin, "field 'llWeChatLogin' and method 'onViewClicked'");
    target.llWeChatLogin = Utils.castView(view, R.id.llWeChatLogin, "field 'llWeChatLogin'", LinearLayout.class);
    viewLlWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginContainer = Utils.findRequiredViewAsType(source, R.id.llLoginContainer, "field 'llLoginContainer'", LinearLayout.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.llUseBiometric = Utils.findRequiredViewAsType(source, R.id.llUseBiometric, "field 'llUseBiometric'", LinearLayout.class);
    target.llBiometric = Utils.findRequiredViewAsType(source, R.id.llBiometric, "field 'llBiometric'", LinearLayout.class);
    target.cbUserTouchId = Utils.findRequiredViewAsType(source, R.id.cbUserTouchId, "field 'cbUserTouchId'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "field 'btnForgotPassword' and method 'onViewClicked'");
    target.btnForgotPassword = Utils.castView(view, R.id.btnForgotPassword, "field 'btnForgotPassword'", Button.class);
    viewBtnForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSignUp = Utils.findRequiredViewAsType(source, R.id.llSignUp, "field 'llSignUp'", LinearLayout.class);
    target.cvUserImage = Utils.findRequiredViewAsType(source, R.id.cvUserImage, "field 'cvUserImage'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btnUseBiometric, "field 'btnUseBiometric' and method 'onViewClicked'");
    target.btnUseBiometric = Utils.castView(view, R.id.btnUseBiometric, "field 'btnUseBiometric'", RelativeLayout.class);
    viewBtnUseBiometric = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeUser, "field 'btnChangeUser' and method 'onViewClicked'");
    target.btnChangeUser = Utils.castView(view, R.id.btnChangeUser, "field 'btnChangeUser'", Button.class);
    viewBtnChangeUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUseTouchId = Utils.findRequiredViewAsType(source, R.id.llUseTouchId, "field 'llUseTouchId'", LinearLayout.class);
    // btnLogin has no field in LoginFragment, so only its listener is bound, and viewBtnLogin
    // alone holds the view.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing its fields after this.target is set
    // to null.
    LoginFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views that belong to a discarded
    // layout.
    target.etUserName = null;
    target.etPassword = null;
    target.llLoginInfo = null;
    target.ivLogo = null;
    target.etRegion = null;
    target.llWeChatLogin = null;
    target.llLoginContainer = null;
    target.ivUserImage = null;
    target.tvUserName = null;
    target.llUseBiometric = null;
    target.llBiometric = null;
    target.cbUserTouchId = null;
    target.btnForgotPassword = null;
    target.btnSignUp = null;
    target.llSignUp = null;
    target.cvUserImage = null;
    target.btnUseBiometric = null;
    target.btnChangeUser = null;
    target.llUseTouchId = null;

    ((TextView) viewEtUserName).removeTextChangedListener(etUserNameTextWatcher);
    // The watcher and the view are dropped only after the listener has been removed through the
    // kept reference.
    etUserNameTextWatcher = null;
    viewEtUserName = null;
    viewEtRegion.setOnClickListener(null);
    viewEtRegion = null;
    viewLlWeChatLogin.setOnClickListener(null);
    viewLlWeChatLogin = null;
    viewBtnForgotPassword.setOnClickListener(null);
    viewBtnForgotPassword = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewBtnUseBiometric.setOnClickListener(null);
    viewBtnUseBiometric = null;
    viewBtnChangeUser.setOnClickListener(null);
    viewBtnChangeUser = null;
    // btnLogin is cleared here as well, because its listener was attached even though it has no
    // field.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
