/*
 * Runs the sign-in screen, which accepts three kinds of credential: an email and password typed
 * into the form, a stored account and password released by a biometric prompt, or an open id
 * delivered as a WeChatAccountEvent. All three end in signIn, which builds a SignInRequest, saves
 * the session on success and then calls requestInitialSetting; proceedToMain overrides the
 * base-class hook that picks the next activity. onCreateView chooses between the biometric panel
 * and the form and loads the saved region into regionId, and it registers the fragment on the
 * event bus; onDestroyView unregisters it. regionId is shared state: the region picker rewrites
 * it, and signIn, the forgot-password link and the biometric path all read it.
 */
package com.calnevia.international.pure360.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.activity.TutorialActivity;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.listener.event.WeChatAccountEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.BadgeHelper;
import com.calnevia.international.pure360.util.BookingAnalytics;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.util.EmailValidator;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.util.ToastUtils;
import com.calnevia.international.pure360.realm.model.RegionDbModel;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;

import support.biometric.prompt.BiometricHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment2 {

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.etRegion)
    EditText etRegion;
    @BindView(R.id.llWeChatLogin)
    LinearLayout llWeChatLogin;
    @BindView(R.id.llLoginContainer)
    LinearLayout llLoginContainer;
    @BindView(R.id.ivUserImage)
    ImageView ivUserImage;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.llUseBiometric)
    LinearLayout llUseBiometric;
    @BindView(R.id.llBiometric)
    LinearLayout llBiometric;
    @BindView(R.id.cbUserTouchId)
    CheckBox cbUserTouchId;
    @BindView(R.id.btnForgotPassword)
    Button btnForgotPassword;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.llSignUp)
    LinearLayout llSignUp;
    @BindView(R.id.cvUserImage)
    CardView cvUserImage;
    @BindView(R.id.btnUseBiometric)
    RelativeLayout btnUseBiometric;
    @BindView(R.id.btnChangeUser)
    Button btnChangeUser;
    @BindView(R.id.llUseTouchId)
    LinearLayout llUseTouchId;
    @BindView(R.id.llLoginInfo)
    LinearLayout llLoginInfo;


    /**
     * Holds -1 only until onCreateView replaces it with the saved or default region's id. After
     * that, only the region dialog changes it, and it is written to preferences only when a
     * sign-in succeeds.
     */
    private int regionId = -1;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Bound as the etUserName text watcher. Clearing the error here removes a validation message
     * set in onViewClicked as soon as the user edits the field.
     */
    @OnTextChanged(R.id.etUserName)
    void onEmailTextChanged(CharSequence text, int start, int before, int count) {
        etUserName.setError(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Must run before any annotated field is read below, since the fields stay null until they
        // are bound.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced across view recreation.
        EventBus.getDefault().register(this);

        AnalyticsTracker.trackScreen(getActivity(), "GM_Login");

        // The biometric panel replaces the form only when all three checks pass: a stored password
        // exists, the helper reports biometrics available, and the preference flag is on. If any
        // check fails, the form is shown instead.
        if (AppPreferences.getInstance().getBioUserPassword() != null &&
                BiometricHelper.getInstance(getActivity()).isAvailable()
                && AppPreferences.getInstance().isBiometricLoginEnabled()) {
            llLoginContainer.setVisibility(View.GONE);
            llBiometric.setVisibility(View.VISIBLE);

            // A null or empty stored picture falls back to the default icon. Otherwise the stored
            // string is decoded into a bitmap.
            if (AppPreferences.getInstance().getProfilePicture() == null
                    || AppPreferences.getInstance().getProfilePicture().equals("")) {
                ivUserImage.setImageResource(R.mipmap.ic_default_image);
            } else {
                ivUserImage.setImageBitmap(ImageLoader.decodeBitmap(AppPreferences.getInstance().getProfilePicture()));
            }
            tvUserName.setText(AppPreferences.getInstance().getUserFullName());
        } else {
            llLoginContainer.setVisibility(View.VISIBLE);
            if (!BiometricHelper.getInstance(getActivity()).isAvailable()) {
                llUseTouchId.setVisibility(View.GONE);
            }
        }

        if (AppUtils.isWeChatLoginEnabled()) {
            llWeChatLogin.setVisibility(View.VISIBLE);
        }

        // With TYPE_NULL no keyboard opens, so the region can only be changed through the dialog
        // in onViewClicked.
        etRegion.setInputType(InputType.TYPE_NULL);
        etRegion.setCompoundDrawables(
                null,
                null,
                DrawableUtils.getBoundedDrawable(getActivity(), etRegion, R.mipmap.ic_triangle_down),
                null
        );

        RegionDbModel region;
        // A stored region id of 0 means none has been saved yet, so the default region is used.
        if (AppPreferences.getInstance().getRegionId() == 0) {
            region = RegionRepository.getDefaultRegion();
        } else {
            region = RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId());
        }
        regionId = region.getId();

        etRegion.setText(region.getName());

        // Prefills the email with the account saved for biometric sign-in, which is also what
        // btnChangeUser leaves in place.
        if (!(AppPreferences.getInstance().getBioUserAccount() == null)) {
            etUserName.setText(AppPreferences.getInstance().getBioUserAccount());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves seven views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btnLogin, R.id.etRegion, R.id.btnForgotPassword, R.id.btnSignUp,
            R.id.llWeChatLogin, R.id.btnUseBiometric, R.id.btnChangeUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUseBiometric:
                startBiometricLogin();
                break;
            // Only swaps panels. The stored biometric account and password stay untouched, and the
            // prefilled email remains.
            case R.id.btnChangeUser:
                llBiometric.setVisibility(View.GONE);
                llLoginContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.btnLogin:
                // Checks run in order: empty email, then email format, then empty password. The
                // first failure sets that field's error, focuses it and stops. Only input that
                // passes all three reaches signIn, with a null open id.
                if (etUserName.getText().toString().isEmpty()) {
                    etUserName.setError(getString(R.string.account_error_user_id_missing));
                    etUserName.requestFocus();
                } else if (!EmailValidator.isValid(etUserName.getText())) {
                    etUserName.setError(getString(R.string.error_email_format));
                    etUserName.requestFocus();
                } else if (etPassword.getText().toString().isEmpty()) {
                    etPassword.setError(getString(R.string.account_error_password_missing));
                    etPassword.requestFocus();
                } else {
                    signIn(regionId, null, etUserName.getText().toString(),
                            etPassword.getText().toString());
                }
                break;

            case R.id.etRegion:
                // regionsName is built parallel to regions, so the index the dialog reports maps
                // straight back to a regions entry. selectedIndex stays 0 when no region matches
                // regionId.
                final ArrayList<RegionDbModel> regions = RegionRepository.getAllRegions();
                final String[] regionsName = new String[regions.size()];
                int selectedIndex = 0;

                for (int i = 0; i < regions.size(); i++) {
                    regionsName[i] = regions.get(i).getName();
                    if (regions.get(i).getId() == regionId) {
                        selectedIndex = i;
                    }
                }

                // Copied to a final local so the anonymous listener can capture it.
                final int selectedIndex2 = selectedIndex;
                AlertDialog.Builder selectRegionDialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.setting_region)
                        .setSingleChoiceItems(regionsName, selectedIndex2, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Tapping the entry that is already checked just dismisses the
                                // dialog. For example, with index 1 preselected, tapping index 1
                                // leaves regionId unchanged.
                                if (which != selectedIndex2) {
                                    etRegion.setText(regions.get(which).getName());
                                    // Changes only the field. Preferences keep the old region
                                    // until onSuccess writes this one.
                                    regionId = regions.get(which).getId();
                                    Log.v("SharePref", "RegionId = " + regions.get(which).getId());
                                }

                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                selectRegionDialog.create().show();
                break;
            case R.id.btnForgotPassword:
                AnalyticsTracker.trackEvent(getActivity(), "GM_Login_ForgotPassword");

                String domain = "https://api.studio-app.example";
                // Maps language to id: "en" gives 1, "zh-hk" gives 2, "zh-cn" gives 3, and any
                // other language keeps the default 1.
                int languageId = 1;
                if (AppPreferences.getInstance().getLanguage().equals("en")) {
                    languageId = 1;
                } else if (AppPreferences.getInstance().getLanguage().equals("zh-hk")) {
                    languageId = 2;
                } else if (AppPreferences.getInstance().getLanguage().equals("zh-cn")) {
                    languageId = 3;
                }

                // regions 2 and 4 are served by their own hosts
                if (regionId == 2) {
                    domain = "https://api-sg.studio-app.example";
                } else if (regionId == 4) {
                    domain = "https://api.wellness-club.example";
                }

                // The region code comes from the same regionId that chose the host, so the page
                // and the host always agree.
                RegionDbModel region = RegionRepository.getRegionById(regionId);

                // For example, with regionId 2 and language "zh-hk", the result is region 2's host
                // plus "/passwordpage?language_id=2&region_code=" followed by that region's code.
                String url = domain + "/passwordpage?language_id=" + languageId + "&region_code=" + region.getCode();
                AppUtils.openWebPage(getActivity(), getString(R.string.account_button_forgot_password), url);
                break;
            case R.id.btnSignUp:
                AnalyticsTracker.trackEvent(getActivity(), "GM_Login_SignUpForATrial");

                // Requires this fragment to be hosted inside a GuestLoginFragment; any other
                // parent makes the cast throw ClassCastException. selectTab(2) switches the
                // parent's tab.
                GuestLoginFragment fGuestLogin = (GuestLoginFragment) getParentFragment();
                fGuestLogin.selectTab(2);
                break;
            case R.id.llWeChatLogin:
                // Returns early with a toast, so startWeChatLogin is reached only when the app is
                // installed.
                if (!BaseFragment.isWeChatInstalled(getActivity())) {
                    ToastUtils.show(getActivity(), getString(R.string.wechat_not_installed));
                    return;
                }

                startWeChatLogin();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result with data only has its ids read and logged. Every result is still
        // passed on to super.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String openId = data.getStringExtra("openId");
            String unionId = data.getStringExtra("unionId");
            Log.v("onActivityResult", "openId = " + openId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * MAIN thread mode lets signIn show loading and touch views. The open id is sent with null
     * username and password under the current regionId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAccountEvent event) {
        Log.v("onMessageEvent", "WeChatAccInfo");
        signIn(regionId, event.getOpenId(), null, null);
    }

    /**
     * Callers pass either an open id or a username and password, with the other side null. The
     * final parameters are captured by the callback below.
     */
    private void signIn(final int regionId, final String weChatOpenId, final String username,
                        final String password) {
        // Points the client at the chosen region before the request. onError points it back at the
        // region saved in preferences.
        ApiClient.setRegion(regionId);
        showLoading();

        // The same notification id is stored in preferences and sent in the request, with the type
        // fixed to "fcm".
        String notification_id = BadgeHelper.getNotificationId(getActivity());
        AppPreferences.getInstance().setNotificationId(notification_id);
        Log.v("callSignInApi", "weChatOpenId = " + weChatOpenId);

        SignInRequest request = new SignInRequest();
        request.setNotificationId(notification_id);
        request.setUsername(username);
        request.setPassword(password);
        request.setRegionId(regionId);
        request.setWeChatOpenId(weChatOpenId);
        request.setNotificationType("fcm");

        ApiClient2.signIn(request, new ApiCallback<SignInResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // When the fragment is detached, the whole error branch is skipped, including
                // hideLoading and the region restore.
                if (getActivity() != null) {
                    hideLoading();
                    ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                    // Codes 407, 447 and 406 each open a dialog; only 406 shows the server's own
                    // message. Any other code, and a null response or error, goes to ErrorHandler.
                    if (errorResponse != null && errorResponse.getError() != null
                            && errorResponse.getError().getCode() == 407) {
                        //incorrect user name or password
                        SimpleMsgDialogFragment errMsg = SimpleMsgDialogFragment.newWebInstance(getString(R.string.try_again),
                                getString(R.string.error_wrong_password));
                        errMsg.show(
                                getChildFragmentManager(),
                                SimpleMsgDialogFragment.class.getName());
                    } else if (errorResponse != null && errorResponse.getError() != null
                            && errorResponse.getError().getCode() == 447) {
                        SimpleMsgDialogFragment errMsg = SimpleMsgDialogFragment.newWebInstance(
                                null,
                                getString(R.string.error_447));
                        errMsg.show(
                                getChildFragmentManager(),
                                SimpleMsgDialogFragment.class.getName());
                    } else if (errorResponse != null && errorResponse.getError() != null
                            && errorResponse.getError().getCode() == 406) {
                        SimpleMsgDialogFragment errMsg = SimpleMsgDialogFragment.newWebInstance(
                                null,
                                errorResponse.getError().getMessage());
                        errMsg.show(
                                getChildFragmentManager(),
                                SimpleMsgDialogFragment.class.getName());
                    } else if (getActivity() != null) {
                        ErrorHandler.handleError(errorResponse, getActivity());
                    }
                }
            }

            @Override
            public void onSuccess(SignInResponse obj) {
                hideLoading();

                // Clears the previous session before the new region and user are saved, so nothing
                // from the earlier session carries over.
                AppUtils.clearSession();

                AppPreferences.getInstance().setRegionId(regionId);

                //save user object with the credentials this sign-in sent
                String userEmail = username;
                String userPassword = password;

                // For an open-id sign-in, username and password are null, so the user is saved
                // with null credentials.
                UserSession.saveUser(obj.getData().getUser(), userEmail, userPassword);

                AppPreferences.getInstance().setUserFullName(obj.getData().getUser().getFirstName() +
                        " " + obj.getData().getUser().getLastName());

                //Biometric
                if (username != null && password != null &&
                        (cbUserTouchId.isChecked() || llBiometric.getVisibility() == View.VISIBLE)) {
                    AppPreferences.getInstance().setBiometricLoginEnabled(true);
                } else {
                    AppPreferences.getInstance().setBiometricLoginEnabled(false);
                }

                BookingAnalytics bookingAnalytics = new BookingAnalytics();
                bookingAnalytics.track(getContext());

                requestInitialSetting(true);
            }
        });
    }

    @Override
    void proceedToMain(InitialSettingResponse.Popup popup) {

        // Chooses among three routes. A guest goes to MainActivity with the popup, a user who has
        // not seen the tutorial goes to TutorialActivity, and everyone else goes to MainActivity.
        // The host activity is finished on every route.
        if (UserSession.isGuest()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("popup", popup);
            intent.putExtra("isFromLogin", true);
            startActivity(intent);
        } else if (!AppPreferences.getInstance().isTutorialShown()) {
            Intent intent = new Intent(getActivity(), TutorialActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("isFromLogin", true);
            startActivity(intent);

            getActivity().finish();
        }

        getActivity().finish();
    }

    /**
     * Does nothing when biometrics are unavailable. On success it signs in with the stored account
     * and password; every other callback only logs, so the biometric panel stays on screen.
     */
    private void startBiometricLogin() {
        BiometricHelper biometricHelper = BiometricHelper.getInstance(getActivity());
        if (biometricHelper.isAvailable()) {
            biometricHelper.authenticate(new BiometricHelper.BiometricCallback() {
                @Override
                public void onSucceeded() {
                    Log.v("BioMetricPrompt", "BioUserAccount = " + AppPreferences.getInstance().getBioUserAccount());

                    signIn(regionId, null, AppPreferences.getInstance().getBioUserAccount(),
                            AppPreferences.getInstance().getBioUserPassword());
                    Log.v("BioMetric", "onSucceeded");
                }

                @Override
                public void onFailed() {
                    Log.v("BioMetric", "onFailed");
                }

                @Override
                public void onError(int code, String error) {
                    Log.v("BioMetric", "onError" + error);
                }

                @Override
                public void onUsePassword() {
                    Log.v("BioMetric", "onUsePassword");
                }

                @Override
                public void onCancel() {
                    Log.v("BioMetric", "onCancel");
                }
            });
        }
    }
}
