/*
 * Shows a dialog for the user's locker: it loads the assigned locker from the server, lets the
 * user link a new locker by scanning its QR code, and keeps a locker password that is saved to app
 * preferences on every edit. onCreateView binds the views, starts fetchLocker and restores the
 * saved password. A scan result arrives in onActivityResult and is passed to addLocker. Both
 * server callbacks update the locker name, the password field's input type and the stored
 * password, and touch views only while the fragment still has an activity; the eye icon toggles
 * masking and onStart sizes the dialog.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ToastUtils;
import com.calnevia.international.pure360.restful.model.request.AddLockerRequest;
import com.calnevia.international.pure360.restful.model.request.GetLockerRequest;
import com.calnevia.international.pure360.restful.model.response.BaseResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetLockerResponse;

public class MyLockerDialogFragment extends BaseDialogFragment {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvLockerName)
    TextView tvLockerName;
    @BindView(R.id.ivHidePassword)
    ImageView ivHidePassword;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * call throws IllegalStateException, so it must run exactly once per created view.
     */
    Unbinder unbinder;
    /**
     * Starts true to match the masked transformation set in onCreateView; onViewClicked flips it
     * on each eye tap.
     */
    boolean passwordHidden = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_locker, container);
        unbinder = ButterKnife.bind(this, view);
        // Gives the container focus so the password field is not the focused view when the dialog
        // opens.
        llContainer.requestFocus();
        // The request is asynchronous, so its callback can change the password field's input type
        // and text after the watcher below is attached.
        fetchLocker();
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The saved password is restored before the watcher is registered, so this initial setText
        // is not written back to preferences.
        etPassword.setText(AppPreferences.getInstance().getLockerPassword());
        // Every edit of the field is saved as the locker password
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppPreferences.getInstance().setLockerPassword(etPassword.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners set up by the generated
        // binding.
        unbinder.unbind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ivScanQr,
    R.id.ivHidePassword,
    R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                dismiss();
                break;
            case R.id.ivScanQr:
                // forSupportFragment routes the scan result back to this fragment's
                // onActivityResult.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
                integrator.setPrompt(getString(R.string.please_scan_the_locker_qr_code));
                integrator.initiateScan();
                break;
            case R.id.ivHidePassword:
                // Flips the flag first; true means the password is masked
                if (passwordHidden ^= true) {
                    ivHidePassword.setImageResource(R.mipmap.ic_eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivHidePassword.setImageResource(R.mipmap.ic_eye_off);
                    // A null transformation method displays the raw characters.
                    etPassword.setTransformationMethod(null);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go on to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // A scanner result without contents only shows a toast; no locker request is sent.
            if (scanResult.getContents() == null) {
                ToastUtils.show(getActivity(), getString(R.string.read_qr_failed));

            } else {
                // The raw QR text is used as the locker identifier.
                addLocker(scanResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getDialog().getWindow()
                       .setBackgroundDrawableResource(android.R.color.transparent);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                     .getDefaultDisplay()
                     .getMetrics(displayMetrics);


        // Width is 95% of the screen width, truncated to int: a 1080 px wide display gives 1026
        // px; the height wraps the content.
        getDialog().getWindow()
                   .setLayout((int) (displayMetrics.widthPixels * 0.95), ViewGroup.LayoutParams
                                  .WRAP_CONTENT);


    }

    /**
     * Asks the server for the current locker. With a locker, its name is shown and the field
     * accepts digits; without one, the name shows the N/A string, the field is emptied and set to
     * TYPE_NULL so it cannot be typed into, and the stored password is cleared.
     */
    private void fetchLocker() {
        showLoading();
        GetLockerRequest request = new GetLockerRequest();
        ApiClient2.getLocker(request, new ApiCallback<GetLockerResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Skips all UI work, hiding the loader included, once the fragment has no
                // activity.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(GetLockerResponse getLockerResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    if (getLockerResponse.getData()
                                         .getLocker() != null) {
                        tvLockerName.setText(getLockerResponse.getData()
                                                              .getLocker());
                        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        tvLockerName.setText(getString(R.string.na));
                        // Emptying the text fires the watcher, which stores an empty string; the
                        // setLockerPassword(null) call after it then leaves null as the stored
                        // value.
                        etPassword.setText("");
                        etPassword.setInputType(InputType.TYPE_NULL);
                        AppPreferences.getInstance()
                                      .setLockerPassword(null);
                    }
                }
            }
        });
    }

    /**
     * Links the scanned locker on the server; on success the new name is shown, the field accepts
     * signed numbers and the previous password is dropped.
     */
    private void addLocker(final String locker) {
        showLoading();
        AddLockerRequest request = new AddLockerRequest();
        request.setLocker(locker);
        ApiClient2.addLocker(request, new ApiCallback<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {

                if (getActivity() != null) {
                    hideLoading();
                    tvLockerName.setText(locker);
                    etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    // Null is stored first, then setText("") fires the watcher, so the stored
                    // password ends as an empty string rather than null.
                    AppPreferences.getInstance()
                                  .setLockerPassword(null);
                    etPassword.setText("");
                }
            }
        });
    }
}
