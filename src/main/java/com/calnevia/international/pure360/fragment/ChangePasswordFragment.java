/*
 * Lets the user change their password through three masked text fields, each with an eye icon that
 * switches that field between masked and plain text. The three hide flags record whether each
 * field is masked. The focus listeners show only the focused field's icon and re-mask the other
 * two fields, resetting their flags to true. A submit click checks the new password's format and
 * its match with the confirmation on the device, and only then sends the old and new passwords
 * through ApiClient2.changePassword. The callback either swaps the form for the updated panel or
 * reports the error.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ToastUtils;
import com.calnevia.international.pure360.restful.model.request.ChangePasswordRequest;
import com.calnevia.international.pure360.restful.model.response.ChangePasswordResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

import java.util.regex.Pattern;

/**
 * The fields marked with BindView stay null until ButterKnife.bind runs in onCreateView, so
 * nothing may touch them before the view is created.
 */
public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.ivHideOldPassword)
    ImageView ivHideOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.ivHideNewPassword)
    ImageView ivHideNewPassword;
    @BindView(R.id.etConfirmNewPassword)
    EditText etConfirmNewPassword;
    @BindView(R.id.ivHideConfirmNewPassword)
    ImageView ivHideConfirmNewPassword;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llChangePassword)
    LinearLayout llChangePassword;
    @BindView(R.id.rlPasswordUpdated)
    RelativeLayout rlPasswordUpdated;

    /**
     * Each flag is true while its field is masked. Starting at true matches the
     * PasswordTransformationMethod that onCreateView sets on all three fields, and every click or
     * focus change updates the flag, the icon and the transformation together.
     */
    boolean hideOldPassword = true;
    boolean hideNewPassword = true;
    boolean hideConfirmNewPassword = true;


    /**
     * Creates the fragment with no arguments bundle, because the screen reads no input state.
     */
    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // This must run before the bound fields are used below, since they stay null until bind
        // assigns them.
        ButterKnife.bind(this, view);
        tvTitle.setText(R.string.change_password);
        // Masking all three fields up front keeps the display in step with the hide flags, which
        // start true.
        etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // On focus, this field's eye icon appears and the other two fields go back to masked with
        // their flags reset, so moving focus re-hides whatever they showed. On focus loss the icon
        // goes INVISIBLE, which keeps its layout space.
        etOldPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivHideOldPassword.setVisibility(View.VISIBLE);
                    hideNewPassword = true;
                    ivHideNewPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hideConfirmNewPassword = true;
                    ivHideConfirmNewPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivHideOldPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This follows the same pattern as the old-password listener, with the new-password field
        // as the focused one.
        etNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivHideNewPassword.setVisibility(View.VISIBLE);
                    hideOldPassword = true;
                    ivHideOldPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hideConfirmNewPassword = true;
                    ivHideConfirmNewPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivHideNewPassword.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This follows the same pattern again, with the confirmation field as the focused one.
        etConfirmNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivHideConfirmNewPassword.setVisibility(View.VISIBLE);
                    hideOldPassword = true;
                    ivHideOldPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    hideNewPassword = true;
                    ivHideNewPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivHideConfirmNewPassword.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Focus is requested after the listeners are attached, so the old-password listener runs
        // and its eye icon shows on first display.
        etOldPassword.requestFocus();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * One handler serves all six clickable views and dispatches on the view id; ids not in this
     * list never reach it.
     */
    @OnClick({R.id.btnBack, R.id.ibBack, R.id.btnSubmit, R.id.ivHideOldPassword, R.id.ivHideNewPassword, R.id.ivHideConfirmNewPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.ibBack:
                // Both back controls hand off to the host activity's back handling.
                getActivity().onBackPressed();
                break;
            case R.id.btnSubmit:
                String password = etNewPassword.getText().toString();
                // Because matches() must fit the whole string, the leading and trailing (.)* let
                // the digit sit anywhere. The dot does not match line terminators, so a password
                // that contains one fails both patterns.
                Pattern p1 = Pattern.compile("(.)*(\\d)(.)*");//find at least 1 digit
                Pattern p2 = Pattern.compile(".*[a-zA-Z]+.*");//find at least 1 letter
                boolean b1 = p1.matcher(password).matches();
                boolean b2 = p2.matcher(password).matches();
                // Worked cases: "abc12345" has 8 characters, a digit and a letter, so it passes.
                // "abcdefgh" fails b1 and "12345678" fails b2, and each shows the toast. "ab1"
                // fails on length. Only ASCII letters satisfy p2.
                if (password.length() >= 8 && b1 && b2) {//at least 8 characters with 1 digit & 1 letter
                    String confirmNewPassword = etConfirmNewPassword.getText().toString();
                    // The comparison is exact and case-sensitive; a mismatch shows a dialog and
                    // sends nothing to the server.
                    if (!confirmNewPassword.equals(etNewPassword.getText().toString())) {
                        SimpleMsgDialogFragment simpleMsgDialogFragment = SimpleMsgDialogFragment.newWebInstance(null, getString(R.string.confirm_new_password_not_correct));
                        simpleMsgDialogFragment.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                    } else {
                        submitChangePassword();
                    }
                } else {
                    ToastUtils.show(getActivity(), getString(R.string.new_password_format_invalid));
                }
                break;
            case R.id.ivHideOldPassword:
                // This inverts the flag, and the icon and transformation below are then set to
                // match its new value; a null transformation shows plain text.
                hideOldPassword = false == hideOldPassword;
                if (hideOldPassword) {
                    ivHideOldPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivHideOldPassword.setImageResource(R.mipmap.ic_eye_opened);
                    etOldPassword.setTransformationMethod(null);
                }
                // Keep the cursor at the end of the text
                etOldPassword.setSelection(etOldPassword.length());
                break;
            case R.id.ivHideNewPassword:
                // This is the same toggle as the old-password case, applied to the new-password
                // field and its icon.
                hideNewPassword = false == hideNewPassword;
                if (hideNewPassword) {
                    ivHideNewPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    ivHideNewPassword.setImageResource(R.mipmap.ic_eye_opened);
                    etNewPassword.setTransformationMethod(null);
                }
                etNewPassword.setSelection(etNewPassword.length());
                break;
            case R.id.ivHideConfirmNewPassword:
                // This is the same toggle again, applied to the confirmation field and its icon.
                hideConfirmNewPassword = false == hideConfirmNewPassword;
                if (hideConfirmNewPassword) {
                    ivHideConfirmNewPassword.setImageResource(R.mipmap.ic_eye_closed);
                    etConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivHideConfirmNewPassword.setImageResource(R.mipmap.ic_eye_opened);
                    etConfirmNewPassword.setTransformationMethod(null);
                }
                etConfirmNewPassword.setSelection(etConfirmNewPassword.length());
                break;
        }

    }

    /**
     * Sends the old and new password to the server and shows the result.
     */
    private void submitChangePassword() {
        // Both callback branches hide the loading indicator shown here, but only while the
        // fragment still has an activity.
        showLoading();
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setOldPassword(etOldPassword.getText().toString());
        changePasswordRequest.setNewPassword(etNewPassword.getText().toString());

        ApiCallback<ChangePasswordResponse> callback = new ApiCallback<ChangePasswordResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // getActivity() is null once the fragment is detached, so a late reply leaves the
                // UI alone and skips the getString and dialog calls, which need an attached
                // fragment.
                if (getActivity() != null) {
                    hideLoading();
                    // The null checks send a missing response, or a response with no error, to
                    // ErrorHandler. Only error code 10003 gets the old_password_not_correct
                    // dialog.
                    if (errorResponse != null && errorResponse.getError() != null && errorResponse.getError().getCode() == 10003) {
                        SimpleMsgDialogFragment simpleMsgDialogFragment = SimpleMsgDialogFragment.newWebInstance(null, getString(R.string.old_password_not_correct));
                        simpleMsgDialogFragment.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                    } else {
                        ErrorHandler.handleError(errorResponse, getActivity());
                    }
                }
            }

            @Override
            public void onSuccess(ChangePasswordResponse response) {
                if (getActivity() != null) {
                    hideLoading();
                    // On success the form is hidden and the updated panel is shown in its place
                    // under a new title. Nothing in this class shows the form again.
                    llChangePassword.setVisibility(View.GONE);
                    rlPasswordUpdated.setVisibility(View.VISIBLE);
                    tvTitle.setText(R.string.password_updated);
                }
            }
        };
        // Hands the request and callback to ApiClient2; the getActivity checks inside the callback
        // cover a reply that arrives after the user has left.
        ApiClient2.changePassword(changePasswordRequest, callback);
    }

}
