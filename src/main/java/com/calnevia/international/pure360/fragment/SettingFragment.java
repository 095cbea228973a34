/*
 * Builds and drives the settings screen: buildSettingItems fills llSettingItem with grouped rows
 * chosen by whether the user is a guest, and each plain row's view id is the key that onClick
 * switches on. Choices are written to AppPreferences at once, and some are also sent to the server
 * through updateClientSetting. Language and region changes end in the inherited
 * requestInitialSetting, and proceedToMain overrides a base hook by recreating the host activity
 * with a MainActivity intent. A signed-in user's region change first signs in again through
 * SignInCallback, then completeSignIn stores the new region and user; guests go straight to
 * switchRegion. Account deletion passes two confirmation dialogs before a sign-out request flagged
 * to delete.
 */
package com.calnevia.international.pure360.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.calendar.CalendarItem;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.listener.event.WeChatAccountEvent;
import com.calnevia.international.pure360.realm.model.RegionDbModel;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.request.SignOutRequest;
import com.calnevia.international.pure360.restful.model.request.UpdateClientSettingRequest;
import com.calnevia.international.pure360.restful.model.response.CheckVersionResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;
import com.calnevia.international.pure360.restful.model.response.SignOutResponse;
import com.calnevia.international.pure360.restful.model.response.UpdateClientSettingResponse;
import com.calnevia.international.pure360.ui.main.profile.help.HelpFragment;
import com.calnevia.international.pure360.ui.main.profile.setting.SettingItemViews;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppStoreNavigator;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.BadgeHelper;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.util.ToastUtils;
import com.calnevia.international.pure360.view.DetailGroupView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plain rows pass this fragment as their click listener, so each row's numeric view id must stay
 * unique and match a case in onClick; ids 4, 5, 7, 10, 11, 12, 15, 16 and 18 are plain rows, 6, 8,
 * 17 and 19 are switches, and 13 is the version row.
 */
@Instrumented
public class SettingFragment extends BaseFragment2 implements View.OnClickListener
{
    /**
     * Holds the DetailGroupView sections: guests get one group, signed-in users three in the order
     * personal, booking, other, and the calendar and reminder dialogs reach their rows by that
     * order.
     */
    @BindView(R.id.llSettingItem)
    LinearLayout llSettingItem;
    /**
     * Made visible only for a signed-in user in buildSettingItems; its click starts the delete
     * flow in onViewClicked.
     */
    @BindView(R.id.btnDelete)
    Button btnDelete;

    /**
     * Last message dialog shown, reused for the deletion result and for the wrong-confirmation
     * message.
     */
    SimpleMsgDialogFragment msgDialog;
    /**
     * First, warning step of the delete flow.
     */
    SimpleMsgTwoButtonDialogFragment confirmDeleteDialog;
    /**
     * Second, input step of the delete flow, kept in a field so its onConfirm can read the typed
     * text back from this same instance.
     */
    SimpleMsgTwoButtonDialogFragment confirmDeleteInputDialog;

    public static SettingFragment newInstance()
    {
        return new SettingFragment();
    }

    /**
     * Builds a tappable row through SettingItemViews with this fragment as click listener, so a
     * tap lands in onClick with itemId as the view id. Only itemId 7 makes its tip icon visible;
     * other rows still get a tip listener, but with an empty tip string and the icon left at its
     * inflated visibility.
     */
    private View createSettingItem(final int itemId, Integer iconResId, final String title, String value, boolean isEnabled)
    {
        View item = SettingItemViews.createItem(requireActivity(), itemId, iconResId, title, value, isEnabled, this);
        ImageView ivTips = (ImageView) item.findViewById(R.id.ivTips);
        final String tips =
            (itemId == 7) ? getString(R.string.tips_pre_class_alert) :
                "";
        if (itemId == 7) {
            ivTips.setVisibility(View.VISIBLE);
        }
        // The lambda captures title and tips as they were when the row was built, so later
        // language changes do not reach an existing row until the screen is rebuilt.
        ivTips.setOnClickListener((v) -> {
            showTipDialog(itemId, title, tips, v);
        });
        return item;
    }

    /**
     * Logs an analytics event only for the pre-class alert row, then shows the tip as a web
     * message dialog in the child fragment manager, so the dialog belongs to this fragment.
     */
    private void showTipDialog(final int itemId, final String title, final String tips, View v) {
        if (itemId == 7) {
            AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_PreClassAlertsInfo");
        }

        SimpleMsgDialogFragment.newWebInstance(title, tips).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
    }

    /**
     * Inflates a switch row with no parent, sets its view id to itemId and wires the caller's
     * listener. setChecked runs before setOnCheckedChangeListener, so filling in the stored value
     * does not fire the listener, log an event or resend a setting.
     */
    private View createSwitchItem(final int itemId, int iconResId, final String title, boolean isEnabled, CompoundButton.OnCheckedChangeListener listener)
    {
        View itemView = getActivity().getLayoutInflater().inflate(R.layout.holder_profile_switch_item, null);
        itemView.setId(itemId);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        Switch swOnOff = (Switch) itemView.findViewById(R.id.swOnOff);
        ImageView ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);

        ivIcon.setImageResource(iconResId);
        tvTitle.setText(title);
        swOnOff.setChecked(isEnabled);
        swOnOff.setOnCheckedChangeListener(listener);

        ImageView ivTips = (ImageView) itemView.findViewById(R.id.ivTips);
        // Tip text is chosen per id: 6 for the phone calendar, 8 for confirmation email, 9 for
        // auto-waitlist; any other id gets an empty string and its icon keeps the inflated
        // visibility.
        final String tips =
            (itemId == 6) ? getString(R.string.tips_add_to_phone_calendar) :
                (itemId == 8) ? getString(R.string.tips_confirmation_email) :
                    (itemId == 9) ? getString(R.string.tips_auto_waitlist) :
                        "";
        if (itemId == 6 || itemId == 8 || itemId == 9) {
            ivTips.setVisibility(View.VISIBLE);
        }
        // Each tip tap logs an id-specific event before the dialog; ids with no tip show the
        // dialog with no event.
        ivTips.setOnClickListener((v) -> {
            if (itemId == 6) {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_AddToPhoneCalInfo");
            } else if (itemId == 8) {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_ConfirmEmailInfo");
            } else if (itemId == 9) {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_AutoWaitlistInfo");
            }

            SimpleMsgDialogFragment.newWebInstance(title, tips).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
        });

        return itemView;
    }

    /**
     * Builds the version row and shows or hides an update prompt by comparing the installed
     * version code with the one cached from the last version check.
     */
    private View createVersionItem(int itemId, String title, String value)
    {
        View itemView = getActivity().getLayoutInflater().inflate(R.layout.holder_app_version, null);

        // Inflating with a null parent drops the layout root's size, so the row height is set
        // here: 50 dp converted with the system display metrics, for example 50 × 3.0 density
        // gives 150 px.
        int hight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, Resources.getSystem().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight);
        itemView.setLayoutParams(params);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        TextView tvValue = (TextView) itemView.findViewById(R.id.tvValue);
        ImageView ivUpdateAlert = (ImageView) itemView.findViewById(R.id.ivUpdateAlert);
        TextView tvUpdateNow = (TextView) itemView.findViewById(R.id.tvUpdateNow);

        itemView.setId(itemId);
        tvTitle.setText(title);
        tvValue.setText(value);

        Gson gson = new Gson();
        // The version-check result is kept as JSON in preferences and parsed on each build; the
        // update button uses the parsed store, package name and update URL.
        final CheckVersionResponse.Data data = GsonInstrumentation.fromJson(gson, AppPreferences.getInstance().getCheckVersionJson(), CheckVersionResponse.Data.class);
        // Both codes are parsed as integers: an installed code of 41 against a cached 42 shows the
        // prompt with the cached version name, while an equal or higher installed code hides both
        // the alert icon and the button.
        if (Integer.valueOf(DisplayHelper.getInstance(getActivity()).getVersionCode()) < Integer.valueOf(data.getVersionCode())) {
            tvUpdateNow.setText(getString(R.string.update_app_version, data.getVersionName()));
            ivUpdateAlert.setVisibility(View.VISIBLE);
            tvUpdateNow.setVisibility(View.VISIBLE);
            tvUpdateNow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Only signed-in users are tracked when they tap update; guests open the store
                    // without an event.
                    if (!UserSession.isGuest()) {
                        AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_UpdateButton");
                    }

                    AppStoreNavigator.openStore(getActivity(), data.getAppStore(), data.getPackageName(), data.getUpdateUrl());
                }
            });
        } else {
            ivUpdateAlert.setVisibility(View.GONE);
            tvUpdateNow.setVisibility(View.GONE);
        }

        return itemView;
    }

    /**
     * Fills llSettingItem from current preferences each time the view is created. Guests get one
     * untitled group with language, region, privacy, terms and version; signed-in users get the
     * delete button and three titled groups. The booking group must stay second, with
     * select-calendar and reminder as its second and third rows, because the calendar and reminder
     * dialogs update those rows by position.
     */
    private void buildSettingItems()
    {
        Integer iconLanguage = R.mipmap.ic_language;
        Integer iconRegion = R.mipmap.ic_region;
        Integer iconTerms = R.mipmap.ic_terms;
        Integer iconPrivacyPolicy = R.mipmap.ic_privacy_policy;

        if (UserSession.isGuest()) {
            DetailGroupView groupView = new DetailGroupView(getActivity(), false, false);
            groupView.getLlChildItem().addView(createSettingItem(4, iconLanguage, getString(R.string.setting_language), LocaleUtils.getLanguageName(getActivity(), AppPreferences.getInstance().getLanguage()), true));
            groupView.getLlChildItem().addView(createSettingItem(5, iconRegion, getString(R.string.setting_region), RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getName(), true));
            groupView.getLlChildItem().addView(createSettingItem(11, iconPrivacyPolicy, getString(R.string.setting_privacy_policy), null, true));
            groupView.getLlChildItem().addView(createSettingItem(12, iconTerms, getString(R.string.setting_terms_of_service), null, true));
            groupView.getLlChildItem().addView(createVersionItem(13, getString(R.string.setting_version), DisplayHelper.getInstance(getActivity()).getVersionName()));
            llSettingItem.addView(groupView);
        } else {
            btnDelete.setVisibility(View.VISIBLE);

            DetailGroupView groupView1 = new DetailGroupView(getActivity(), false, true);
            groupView1.setTitle(getString(R.string.personal_settings));
            groupView1.getLlChildItem().addView(createSettingItem(4, iconLanguage, getString(R.string.setting_language), LocaleUtils.getLanguageName(getActivity(), AppPreferences.getInstance().getLanguage()), true));
            groupView1.getLlChildItem().addView(createSettingItem(5, iconRegion, getString(R.string.setting_region), RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getName(), true));
            // Change-password row has no icon; its tap opens the change-password screen, the same
            // one the change_password deep link opens.
            groupView1.getLlChildItem().addView(createSettingItem(16, null, getString(R.string.change_password), null, true));

            // The biometric switch appears only when e.b.a.d_2.b(...).e() returns true and a
            // WeChat open id is stored; toggling it only writes the preference, with no server
            // call.
            if (e.b.a.d_2.b(getActivity()).e() && AppPreferences.getInstance().getWeChatOpenId() != null) {
                groupView1.getLlChildItem().addView(createSwitchItem(17, R.mipmap.ic_confirmation_email, getString(R.string.setting_biometric), AppPreferences.getInstance().isBiometricLoginEnabled(), new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AppPreferences.getInstance().setBiometricLoginEnabled(isChecked);
                    }
                }));
            }

            // The switch means 24-hour time, so it is the inverse of the stored 12-hour flag:
            // turning it on stores false and sends clockView12hr "0", turning it off stores true
            // and sends "1", with no reload.
            groupView1.getLlChildItem().addView(createSwitchItem(19, R.mipmap.ic_confirmation_email, getString(R.string.setting_view_clock), !AppPreferences.getInstance().isClockView12Hour(), new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AppPreferences.getInstance().setClockView12Hour(!isChecked);
                    UpdateClientSettingRequest request = new UpdateClientSettingRequest();
                    request.setClockView12hr(!isChecked ? "1" : "0");
                    updateClientSetting(request, false);
                }
            }));
            llSettingItem.addView(groupView1);

            // Added after groupView1 is already attached, so the eNews row still lands at the end
            // of the personal group, which stays child 0 of llSettingItem.
            if (AppPreferences.getInstance().isENewsEnabled()) {
                groupView1.getLlChildItem().addView(createSettingItem(18, null, getString(R.string.eNews), null, true));
            }

            DetailGroupView groupView2 = new DetailGroupView(getActivity(), false, true);
            groupView2.setTitle(getString(R.string.booking_settings));
            // Only the local flag changes here; which phone calendar receives bookings is picked
            // through row 15.
            groupView2.getLlChildItem().addView(createSwitchItem(6, R.mipmap.ic_calendar, getString(R.string.setting_add_booking_to_calendar), AppPreferences.getInstance().isAddToCalendar(), new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_AddToPhoneCalSwitch");

                    AppPreferences.getInstance().setAddToCalendar(isChecked);
                }
            }));
            // Shows the stored calendar name, or the n/a string when none has been picked yet.
            groupView2.getLlChildItem().addView(createSettingItem(15, R.mipmap.ic_calendar, getString(R.string.setting_select_calendar), (AppPreferences.getInstance().getSelectedCalendar() == null) ? getString(R.string.na) : AppPreferences.getInstance().getSelectedCalendar(), true));
            groupView2.getLlChildItem().addView(createSettingItem(7, R.mipmap.ic_calendar, getString(R.string.setting_calendar_reminder), AppUtils.formatReminder(getActivity(), AppPreferences.getInstance().getCalendarReminder()), true));
            // Confirmation email is saved locally and also sent to the server as "1" or "0"
            // without reloading settings.
            groupView2.getLlChildItem().addView(createSwitchItem(8, R.mipmap.ic_confirmation_email, getString(R.string.setting_confirmation_email), AppPreferences.getInstance().isConfirmEmail(), new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_ConfirmEmailSwitch");

                    AppPreferences.getInstance().setConfirmEmail(isChecked);
                    UpdateClientSettingRequest request = new UpdateClientSettingRequest();
                    request.setConfirmEmail(isChecked ? "1" : "0");
                    updateClientSetting(request, false);
                }
            }));
            llSettingItem.addView(groupView2);

            // Third group: help, privacy policy, terms and the version row.
            DetailGroupView groupView3 = new DetailGroupView(getActivity(), false, true);
            groupView3.setTitle(getString(R.string.other_settings));
            groupView3.getLlChildItem().addView(createSettingItem(10, R.mipmap.ic_contact_us, getString(R.string.help), null, true));
            groupView3.getLlChildItem().addView(createSettingItem(11, iconPrivacyPolicy, getString(R.string.setting_privacy_policy), null, true));
            groupView3.getLlChildItem().addView(createSettingItem(12, iconTerms, getString(R.string.setting_terms_of_service), null, true));
            groupView3.getLlChildItem().addView(createVersionItem(13, getString(R.string.setting_version), DisplayHelper.getInstance(getActivity()).getVersionName()));
            llSettingItem.addView(groupView3);
        }
    }

    /**
     * Replaces the host activity's intent with one for MainActivity carrying the popup under the
     * "popup" extra, then recreates the activity so it restarts from that intent and rebuilds its
     * screens, this one included.
     */
    @Override
    void proceedToMain(InitialSettingResponse.Popup popup)
    {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("popup", popup);
        getActivity().setIntent(intent);
        getActivity().recreate();
    }

    /**
     * Sends a client-setting update. On success it calls requestInitialSetting(true) only when
     * needToRestart is true, as the language change does; switch toggles pass false and stop
     * there. Errors hide the loader and go to ErrorHandler.
     */
    private void updateClientSetting(UpdateClientSettingRequest request, final boolean needToRestart)
    {
        ApiClient2.updateClientSetting(request, new ApiCallback<UpdateClientSettingResponse>()
        {
            @Override
            public void onError(ErrorResponse error)
            {
                // Callbacks can arrive after the fragment is detached; with no activity there is
                // no UI to update, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }

                hideLoading();

                ErrorHandler.handleError(error, getActivity());
            }

            @Override
            public void onSuccess(UpdateClientSettingResponse updateClientSettingResponse)
            {
                if (getActivity() == null) {
                    return;
                }

                if (needToRestart) {
                    requestInitialSetting(true);
                }
            }
        });
    }

    /**
     * Moves the app to regionId without signing in: the session is cleared first, the new id
     * stored, then settings are reloaded with requestInitialSetting(false). Used for guests, for
     * the guest-mode choice after a failed sign-in, and after account deletion to reload the
     * current region.
     */
    final void switchRegion(int regionId)
    {
        showLoading();
        AppUtils.clearSession();
        AppPreferences.getInstance().setRegionId(regionId);

        requestInitialSetting(false);
    }

    /**
     * Signs the current user in again against regionId, using the username and password from the
     * stored user model. The stored region id is not changed here; SignInCallback hands success to
     * completeSignIn and on failure points ApiClient back at the stored region.
     */
    private void signInWithRegion(final int regionId)
    {
        showLoading();

        // The notification id is saved before the request, so preferences hold the same id that is
        // sent with notification type fcm.
        String notificationId = BadgeHelper.getNotificationId(getActivity());
        AppPreferences.getInstance().setNotificationId(notificationId);

        final UserDbModel userDbModel = UserSession.getCurrentUser();

        Log.v("callSignInApi", "regionId = " + regionId);

        SignInRequest request = new SignInRequest();
        request.setNotificationId(notificationId);
        request.setRegionId(regionId);
        request.setUsername(userDbModel.getUserName());
        request.setPassword(userDbModel.getPassword());
        request.setWeChatOpenId(AppPreferences.getInstance().getWeChatOpenId());

        request.setNotificationType("fcm");

        ApiClient2.signIn(request, new SignInCallback(this, regionId, userDbModel));
    }

    /**
     * Finishes a region change after sign-in succeeds. ApiClient is first pointed back at the
     * stored, old region and a notificationType "none" update is sent there; only when that
     * succeeds does the client move to regionId, the session get cleared, and the new region,
     * user, credentials and full name get saved before a restarting settings reload.
     */
    final void completeSignIn(SignInResponse response, final int regionId, final String userName, final String password) {
        // Reset before the update so the request goes to the region being left, not the one picked
        // in the dialog.
        ApiClient.setRegion(AppPreferences.getInstance().getRegionId());

        UpdateClientSettingRequest request = new UpdateClientSettingRequest();
        request.setNotificationType("none");

        ApiClient2.updateClientSetting(request, new ApiCallback<UpdateClientSettingResponse>(){

            @Override
            public void onError(ErrorResponse error) {
                // On failure the new region is never stored, so preferences and ApiClient both
                // stay on the old region.
                if(getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(UpdateClientSettingResponse updateClientSettingResponse) {
                if (getActivity() == null)
                    return;

                ApiClient.setRegion(regionId);

                hideLoading();
                AppUtils.clearSession();
                AppPreferences.getInstance().setRegionId(regionId);
                // The username and password passed in are saved with the user; signInWithRegion
                // later reads them from the current user model for the next region change.
                UserSession.saveUser(response.getData().getUser(), userName, password);
                // Full name is first and last name joined by one space, for example "Ann" and
                // "Lee" give "Ann Lee".
                AppPreferences.getInstance().setUserFullName(response.getData().getUser().getFirstName() + " " + response.getData().getUser().getLastName());
                requestInitialSetting(true);

                UpdateClientSettingRequest request = new UpdateClientSettingRequest();
                request.setNotificationType("none");
            }
        });
    }



    /**
     * Sends a sign-out request with deleteAccount set to 1 and the language id for the stored
     * language. On success the message from the response's error field is shown in a
     * non-cancelable dialog whose confirm button reloads the current region through switchRegion
     * and then forgets the WeChat open id.
     */
    private void deleteAccount()
    {
        showLoading();

        SignOutRequest request = new SignOutRequest();
        request.setDeleteAccount(1);
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        ApiClient2.signOut(request, new ApiCallback<SignOutResponse>()
        {
            @Override
            public void onError(ErrorResponse error)
            {
                if (getActivity() == null) {
                    return;
                }

                hideLoading();

                ErrorHandler.handleError(error, getActivity());
            }

            @Override
            public void onSuccess(SignOutResponse signOutResponse)
            {
                if (getActivity() == null) {
                    return;
                }

                msgDialog = SimpleMsgDialogFragment.newMessageInstance(signOutResponse.getError().getMessage(), true, new SimpleMsgDialogFragment.ConfirmListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        // The loader stayed up while the message was shown; it is hidden here,
                        // then switchRegion shows it again for the reload.
                        hideLoading();

                        switchRegion(AppPreferences.getInstance().getRegionId());
                        AppPreferences.getInstance().setWeChatOpenId(null);
                    }
                });
                msgDialog.setCancelable(false);
                msgDialog.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
            }
        });


    }

    /**
     * Opens a sub-screen for a deep-link host after the base handling. A null host is mapped to
     * the empty string because switching on a null String throws; only the two recognised hosts
     * clear the pending deep link, so an unknown host leaves it stored.
     */
    @Override
    public void handleDeepLink()
    {
        super.handleDeepLink();
        Uri uri = deepLinkUri;
        String host = uri.getHost();
        switch (host == null ? "" : host) {
            case "change_password":
                addFragment(
                    R.id.fragment_container,
                    ChangePasswordFragment.newInstance(),
                    ChangePasswordFragment.class.getName());
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
            case "contact_us":
                addFragment(
                    R.id.fragment_container,
                    ContactUsFragment.newInstance(),
                    ContactUsFragment.class.getName());
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
        }
    }

    /**
     * Receives the combined grant result for reading and writing calendars. When granted and
     * calendars exist, it shows a single-choice list preselecting the stored calendar by name, or
     * nothing (-1) when no name matches; an empty list shows a toast instead.
     */
    private void onCalendarPermissionResult(final Boolean granted) throws Exception
    {
        if (granted) {
            final ArrayList<CalendarItem> calendars = AppUtils.getCalendars(getActivity());

            if (calendars.size() > 0) {
                int checkedItem = -1;
                final String[] items = new String[calendars.size()];
                for (int i = 0; i < calendars.size(); i++) {
                    items[i] = calendars.get(i).getName();
                    // Calendars are matched by name, not id, so when two calendars share a name
                    // the later one is preselected.
                    if (AppPreferences.getInstance().getSelectedCalendar() != null &&
                        calendars.get(i).getName().equals(AppPreferences.getInstance().getSelectedCalendar())) {
                        checkedItem = i;
                    }
                }
                new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.select_calendar)
                    .setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Child 1 of llSettingItem is the booking group and its row 1 is the
                            // select-calendar row, so its value text is updated in place without
                            // rebuilding the screen.
                            AppPreferences.getInstance().setSelectedCalendar(calendars.get(which).getName());

                            ((TextView)((DetailGroupView)llSettingItem.getChildAt(1)).getLlChildItem().getChildAt(1).findViewById(R.id.tvValue)).setText(items[which]);

                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_available_calendar), Toast.LENGTH_LONG).show();
            }
        } else {
            // Without calendar access, adding bookings to the calendar is turned off in
            // preferences.
            AppPreferences.getInstance().setAddToCalendar(false);
        }
    }

    /**
     * Dispatches plain-row taps by the view id set in createSettingItem; an id with no case does
     * nothing.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case 0:
                // The app URI is tried first; if startActivity throws because nothing handles it,
                // the web page opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/1234567890")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://zh-hk.facebook.com/ExampleGym/")));
                }
                break;
            case 1:
                Uri uri = Uri.parse("http://instagram.com/_u/examplegym");
                Intent insta = new Intent(Intent.ACTION_VIEW, uri);
                insta.setPackage("com.instagram.android");

                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // that app is missing, which triggers the plain web fallback.
                try {
                    startActivity(insta);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/examplegym")));
                }
                break;
            case 2:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=examplegym")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/examplegym")));
                }
                break;
            case 3:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/user/ExampleGym"));
                intent.setPackage("com.google.android.youtube");
                startActivity(intent);
                break;
            case 4:
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackEvent(getActivity(), "GM_Settings_Language");
                } else {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_Language");
                }

                // The two arrays are parallel: the name at index i belongs to the code at index i.
                // indexOf gives -1 when the stored code is not listed, and the dialog then opens
                // with nothing checked.
                final String[] languages = getResources().getStringArray(R.array.languages);
                final String[] languageCodes = getResources().getStringArray(R.array.language_codes);
                final int checkItem = Arrays.asList(languageCodes).indexOf(AppPreferences.getInstance().getLanguage());
                new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.setting_language)
                    .setSingleChoiceItems(languages, checkItem, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Log.v("languages", "code = " + languageCodes[which]);

                            // The locale is stored and applied before any reload. Signed-in users
                            // first send an update with needToRestart true, so the reload waits
                            // for that server call; guests reload at once.
                            AppPreferences.getInstance().setLanguage(languageCodes[which]);
                            LocaleUtils.setLocale(getActivity(), languageCodes[which]);

                            dialog.dismiss();

                            if (!UserSession.isGuest()) {
                                UpdateClientSettingRequest request = new UpdateClientSettingRequest();
                                updateClientSetting(request, true);

                            } else {
                                requestInitialSetting(true);
                            }
                        }
                    })
                    .setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
                break;
            case 5:
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackEvent(getActivity(), "GM_Settings_City");
                } else {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_City");
                }

                final ArrayList<RegionDbModel> regions = RegionRepository.getAllRegions();

                // Defaults to the first region when the stored id matches none; lastCheckedItem
                // keeps that starting index for the click handler.
                int checkedItem1 = 0;
                final String[] items1 = new String[regions.size()];
                for (int i = 0; i < regions.size(); i++) {
                    items1[i] = regions.get(i).getName();
                    if (regions.get(i).getId() == AppPreferences.getInstance().getRegionId()) {
                        checkedItem1 = i;
                    }
                }
                final int lastCheckedItem = checkedItem1;

                new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.setting_region)
                    .setSingleChoiceItems(items1, checkedItem1, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Tapping the region already checked does nothing and leaves the
                            // dialog open. Otherwise ApiClient moves to the new region before the
                            // request: signed-in users sign in again there, guests switch
                            // directly.
                            if (which != lastCheckedItem) {
                                ApiClient.setRegion(regions.get(which).getId());
                                if (!UserSession.isGuest()) {
                                    signInWithRegion(regions.get(which).getId());
                                } else {
                                    switchRegion(regions.get(which).getId());
                                }
                                dialog.dismiss();
                            }
                        }
                    })
                    .setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
                break;
            case 7:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_PreClassAlerts");
                // Reminder values come from an int array and are formatted for display; the stored
                // value must match exactly to be checked, otherwise the first entry is checked.
                final int[] reminders = getResources().getIntArray(R.array.calendar_reminder);
                int checkedItem2 = 0;
                final String[] items2 = new String[reminders.length];
                for (int i = 0; i < reminders.length; i++) {
                    items2[i] = AppUtils.formatReminder(getActivity(), reminders[i]);
                    if (AppPreferences.getInstance().getCalendarReminder() == reminders[i]) {
                        checkedItem2 = i;
                    }
                }
                new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.setting_calendar_reminder)
                    .setSingleChoiceItems(items2, checkedItem2, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Stores the chosen value, then updates row 2 of the booking group,
                            // the reminder row, in place; this relies on the row order built in
                            // buildSettingItems.
                            AppPreferences.getInstance().setCalendarReminder(reminders[which]);
                            dialog.dismiss();

                            ((TextView)((DetailGroupView)llSettingItem.getChildAt(1)).getLlChildItem().getChildAt(2).findViewById(R.id.tvValue)).setText(items2[which]);
                        }
                    })
                    .setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
                break;
            case 10:
                addFragment(R.id.fragment_container, new HelpFragment(), HelpFragment.class.getName());
                break;
            case 11:
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackEvent(getActivity(), "GM_Settings_PrivacyPolicy");
                } else {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_PrivacyPolicy");
                }

                addFragment(R.id.fragment_container, PrivacyPolicyFragment.newInstance(), PrivacyPolicyFragment.class.getName());
                break;
            case 12:
                if (UserSession.isGuest()) {
                    AnalyticsTracker.trackEvent(getActivity(), "GM_Settings_TermsOfService");
                } else {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_TermsOfService");
                }

                addFragment(R.id.fragment_container, TermsFragment.newInstance(), TermsFragment.class.getName());
                break;
            case 14:
                // WeChat login needs the app installed; otherwise a toast is shown and no login
                // starts. The account result arrives later through onMessageEvent.
                if (!BaseFragment.isWeChatInstalled(getActivity())) {
                    ToastUtils.show(getActivity(), getString(R.string.wechat_not_installed));
                    return;
                }
                startWeChatLogin();
                break;
            case 15:
                // Ask for calendar access before letting the user pick a calendar
                new RxPermissions(getActivity()).request("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR").subscribe(granted -> onCalendarPermissionResult(granted));
                break;
            case 16:
                addFragment(
                    R.id.fragment_container,
                    ChangePasswordFragment.newInstance(),
                    ChangePasswordFragment.class.getName());
                break;
            case 18:
                addFragment(
                    R.id.fragment_container,
                    ENewsFragment.newInstance(),
                    ENewsFragment.class.getName());
                break;
        }
    }

    /**
     * Binds the views, logs the screen name for guest or member, registers for EventBus events and
     * builds the rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before buildSettingItems, which uses llSettingItem and btnDelete.
        ButterKnife.bind(this, view);

        if (UserSession.isGuest()) {
            AnalyticsTracker.trackScreen(getActivity(), "GM_Settings");
        } else {
            AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Settings");
        }

        EventBus.getDefault().register(this);

        buildSettingItems();

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each view lifetime registers once and a
        // later onCreateView can register again without error.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; passes the event's open id and nickname to the inherited
     * handleWeChatAccount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAccountEvent event)
    {
        Log.v("onMessageEvent", "WeChatAccInfo");
        handleWeChatAccount(event.getOpenId(), event.getNickname());
    }

    /**
     * Starts the two-step delete flow: an HTML yes/no warning, then a dialog with a text field.
     * Both are non-cancelable, so they close only through their buttons.
     */
    @OnClick(R.id.btnDelete)
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.btnDelete:
                confirmDeleteDialog = SimpleMsgTwoButtonDialogFragment.newHtmlInstance(getString(R.string.delete_title), getString(R.string.delete_description), getString(R.string.yes), getString(R.string.no), new SimpleMsgTwoButtonDialogFragment.ConfirmListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        confirmDeleteInputDialog = SimpleMsgTwoButtonDialogFragment.newTwoButtonInstance(getString(R.string.delete_title_input), getString(R.string.button_confirm), getString(R.string.cancel), new SimpleMsgTwoButtonDialogFragment.ConfirmListener()
                        {
                            @Override
                            public void onConfirm()
                            {
                                // The account is only deleted when the user types the confirmation word
                                if (confirmDeleteInputDialog.getEtDelete().getText().toString().trim().equals("DELETED")) {
                                    // The check trims surrounding spaces but is case-sensitive: "
                                    // DELETED " passes, while "deleted" fails and shows the
                                    // failure message.
                                    deleteAccount();
                                } else {
                                    // The failure message's confirm does nothing; the account
                                    // stays and the flow has to be started again from the delete
                                    // button.
                                    msgDialog = SimpleMsgDialogFragment.newMessageInstance(getString(R.string.delete_failed), true, new SimpleMsgDialogFragment.ConfirmListener()
                                    {
                                        @Override
                                        public void onConfirm()
                                        {

                                        }
                                    });
                                    msgDialog.setCancelable(false);
                                    msgDialog.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                                }
                            }
                        });
                        confirmDeleteInputDialog.setCancelable(false);
                        confirmDeleteInputDialog.show(getChildFragmentManager(), SimpleMsgTwoButtonDialogFragment.class.getName());
                    }
                });
                confirmDeleteDialog.setCancelable(false);
                confirmDeleteDialog.show(getChildFragmentManager(), SimpleMsgTwoButtonDialogFragment.class.getName());

                break;
        }
    }

    /**
     * Handles the sign-in started by signInWithRegion, keeping the fragment, the target region and
     * the user model whose credentials it forwards on success. It is static and holds the fragment
     * explicitly; the region-switch listeners reach the fragment and region through these fields.
     */
    static class SignInCallback implements ApiCallback<SignInResponse> {
        final SettingFragment fragment;
        final int regionId;
        final UserDbModel model;

        SignInCallback(SettingFragment fragment, int i, UserDbModel userDbModel) {
            this.fragment = fragment;
            this.regionId = i;
            this.model = userDbModel;
        }

        @Override
        public void onError(ErrorResponse errorResponse) {
            if (this.fragment.getActivity() != null) {
                this.fragment.hideLoading();
                // Codes 407 and 447 offer to continue in guest mode: OK switches to the new region
                // without signing in, while cancel only points ApiClient back at the stored region
                // and leaves everything else as it was.
                if (errorResponse.getError().getCode() == 407) {
                    DialogHelper.showTwoButtonDialog(this.fragment.getActivity(), this.fragment.getString(R.string.information), this.fragment.getString(R.string.continue_with_guest_mode), this.fragment.getString(R.string.button_ok), new RegionSwitchListener(this), this.fragment.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                        }
                    });
                } else if (errorResponse.getError().getCode() == 447) {
                    // Same choice as 407, with the message for an account that has no WeChat
                    // binding.
                    DialogHelper.showTwoButtonDialog(this.fragment.getActivity(), this.fragment.getString(R.string.information), this.fragment.getString(R.string.continue_with_guest_mode_no_wechat_binding), this.fragment.getString(R.string.button_ok), new RegionSwitchCancelListener(this), this.fragment.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                        }
                    });
                } else {
                    // Any other code goes to the general handler, and the client is pointed back at
                    // the stored region.
                    ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                    ErrorHandler.handleError(errorResponse, this.fragment.getActivity());
                }
            }
        }

        @Override
        public void onSuccess(SignInResponse signInResponse) {
            // Credentials come from the model captured when the sign-in began, not from a fresh
            // read of the session.
            if (this.fragment.getActivity() != null) {
                this.fragment.completeSignIn(signInResponse, this.regionId, this.model.getUserName(), this.model.getPassword());
            }
        }
    }
}
