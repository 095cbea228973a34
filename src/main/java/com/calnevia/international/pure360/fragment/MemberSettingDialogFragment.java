/*
 * Dialog that lets a member pick a region and a language, and applies them when OK is pressed. It
 * starts from the values in AppPreferences. Tapping the city or language row swaps the content for
 * a shared option list. OK compares the pending choices with the stored ones: a region change
 * signs in again for the new region, a language-only change updates the client setting, and no
 * change just dismisses. Sign-in results come back through SignInCallback, which calls
 * completeSignIn or onRegionSwitched. Each path that succeeds ends in refreshInitialSettings,
 * which posts a RecreateEvent.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.enums.PickerMode;
import com.calnevia.international.pure360.listener.InitialSettingListener;
import com.calnevia.international.pure360.listener.OptionListener;
import com.calnevia.international.pure360.listener.event.RecreateEvent;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.network.InitialSettingService;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.BadgeHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.realm.model.RegionDbModel;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.request.SignInRequest;
import com.calnevia.international.pure360.restful.model.request.UpdateClientSettingRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;
import com.calnevia.international.pure360.restful.model.response.UpdateClientSettingResponse;
import com.calnevia.international.pure360.view.PopUpOptionListView;
import com.calnevia.international.pure360.view.PopUpSettingView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MemberSettingDialogFragment extends BaseDialogFragment {

    /**
     * These bound views are usable only between ButterKnife.bind in onCreateView and
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.vCity)       PopUpSettingView vCity;
    @BindView(R.id.vLanguage)   PopUpSettingView vLanguage;
    @BindView(R.id.optionView)  PopUpOptionListView optionView;
    @BindView(R.id.llContainer) LinearLayout llContainer;
    @BindView(R.id.llContent)   LinearLayout llContent;

    /**
     * Pending choices; they start equal to the stored preferences and are compared with them again
     * when OK is pressed.
     */
    private String selectedLanguageCode;
    private int selectedRegionId;

    /**
     * Rebuilt on every click and used for both the city list and the language list.
     */
    ArrayList<LocationFilterItem> regionOptions;

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_member_setting, container);

        // Binding must come before the setValue calls below, which use the bound rows.
        unbinder = ButterKnife.bind(this, view);

        selectedRegionId = AppPreferences.getInstance().getRegionId();
        selectedLanguageCode = AppPreferences.getInstance().getLanguage();
        // Assumes RegionRepository finds a region for the stored id; the row shows the saved
        // region, which is also the initial pending choice.
        vCity.setValue(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getName());
        vLanguage.setValue(LocaleUtils.getLanguageName(getActivity(), AppPreferences.getInstance().getLanguage()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Transparent dialog background
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Dialog width follows the screen width
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Width is 95% of the screen width, truncated by the cast, so for example 720 px gives 684
        // px. The height wraps the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.btnOk, R.id.vCity, R.id.vLanguage})
    public void onViewClicked(View view) {

        // Reset the option list
        regionOptions = new ArrayList<>();

        switch (view.getId()) {
            case R.id.vCity:

                // Kept final so the selection callback can map an option index back to the same
                // list: option i was built from regions.get(i).
                final ArrayList<RegionDbModel> regions = RegionRepository.getAllRegions();

                for (RegionDbModel region : regions) {
                    LocationFilterItem item = new LocationFilterItem();
                    item.setName(region.getName());
                    regionOptions.add(item);
                }

                showOptions(getString(R.string.city), regionOptions, new OptionListener() {
                    @Override
                    public void onItemSelected(int selectedIndex) {
                        // The index is a position in regionOptions, which was filled in the same
                        // order as regions, so both lookups refer to one region.
                        selectedRegionId = regions.get(selectedIndex).getId();
                        vCity.setValue(regions.get(selectedIndex).getName());
                        hideOptionView();

                    }

                    @Override
                    public void onCancel() {
                        hideOptionView();
                    }
                });
                break;

            case R.id.vLanguage:

                // languages and language_codes are parallel arrays: one index picks the display
                // name from the first and the code from the second. The codes array must be at
                // least as long as the names array.
                final String[] languages = getResources().getStringArray(R.array.languages);
                final String[] languageCodes = getResources().getStringArray(R.array.language_codes);

                for (int i = 0; i < languages.length; i++) {
                    LocationFilterItem item = new LocationFilterItem();
                    item.setName(languages[i]);
                    regionOptions.add(item);
                }

                showOptions(getString(R.string.setting_language), regionOptions, new OptionListener() {
                    @Override
                    public void onItemSelected(int selectedIndex) {
                        selectedLanguageCode = languageCodes[selectedIndex];
                        vLanguage.setValue(languages[selectedIndex]);
                        hideOptionView();
                    }

                    @Override
                    public void onCancel() {
                        hideOptionView();
                    }
                });
                break;

            case R.id.btnOk:
                // The language is saved and applied locally before the region check, so a language
                // change takes effect even when a region switch follows.
                boolean languageIsChanged = false;
                // Set language
                if (!selectedLanguageCode.equals(AppPreferences.getInstance().getLanguage())) {
                    AppPreferences.getInstance().setLanguage(selectedLanguageCode);
                    LocaleUtils.setLocale(getActivity(), selectedLanguageCode);
                    languageIsChanged = true;
                }

                // Set region
                if (selectedRegionId != AppPreferences.getInstance().getRegionId()) {
                    // Proceed to region switch if region is changed
                    ApiClient.setRegion(selectedRegionId);

                    // Sign in again for the new region
                    signInWithRegion(selectedRegionId);
                }
                else if (languageIsChanged) {
                    // An empty request with refreshSettings true: if the update succeeds, initial
                    // settings are reloaded and the dialog is dismissed.
                    UpdateClientSettingRequest request = new UpdateClientSettingRequest();
                    updateClientSetting(request, true);
                }
                else {
                    // Neither choice differs from the stored values, so there is nothing to send.
                    dismiss();
                }
                break;
        }
    }

    /**
     * Brings back the settings content; INVISIBLE keeps the option view's space in the layout
     * instead of removing it.
     */
    private void hideOptionView() {
        llContent.setVisibility(View.VISIBLE);
        optionView.setVisibility(View.INVISIBLE);
    }

    private void showOptions(String title,
                             final ArrayList<LocationFilterItem> options,
                             final OptionListener callback) {
        // Hides the settings rows while the option list covers them; hideOptionView undoes this on
        // both select and cancel.
        llContent.setVisibility(View.INVISIBLE);
        optionView.show(title,
                options,
                callback,
                PickerMode.PickerTarget.Other);
        optionView.setVisibility(View.VISIBLE);
    }

    /**
     * Signs in with the current user's stored name and password, so UserSession.getCurrentUser
     * must return a user. The notification id is saved to preferences before the request is sent.
     */
    private void signInWithRegion(int selectedRegionId) {
        // Sign in with these new parameters
        showLoading();

        // Obtain notification id
        String notificationId = BadgeHelper.getNotificationId(getActivity());
        AppPreferences.getInstance().setNotificationId(notificationId);

        // Prepare sign in request object
        UserDbModel user = UserSession.getCurrentUser();
        SignInRequest signInRequest = new SignInRequest();
        signInRequest.setNotificationId(notificationId);
        signInRequest.setRegionId(selectedRegionId);
        signInRequest.setUsername(user.getUserName());
        signInRequest.setPassword(user.getPassword());
        signInRequest.setWeChatOpenId(AppPreferences.getInstance().getWeChatOpenId());
        signInRequest.setNotificationType("fcm");

        // Call sign in API
        ApiClient2.signIn(signInRequest, new SignInCallback(this, selectedRegionId, user));
    }

    /**
     * Guest-mode path, called from the dialog listeners created by SignInCallback. It stores the
     * new region and reloads settings without saving any user.
     */
    final void onRegionSwitched(int selectedRegionId) {
        // Store the selected region
        showLoading();
        AppUtils.clearSession();
        AppPreferences.getInstance().setRegionId(selectedRegionId);
        refreshInitialSettings();
    }

    /**
     * On success, posts a RecreateEvent for its subscribers; on failure, shows the error only
     * while the fragment is still attached to an activity. Neither branch dismisses the dialog.
     */
    private void refreshInitialSettings() {
        /*
        Call initial settings API
         */
        showLoading();
        InitialSettingService.load(getActivity(), new InitialSettingListener() {
            @Override
            public void onFailure(ErrorResponse error) {
                hideLoading();
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(InitialSettingResponse.Popup popup) {
                hideLoading();
                EventBus.getDefault().post(new RecreateEvent());
            }
        });
    }

    /**
     * When refreshSettings is true, the settings reload is started before dismiss, and its
     * listener handles its own result.
     */
    private void updateClientSetting(UpdateClientSettingRequest request, final boolean refreshSettings) {
        ApiClient2.updateClientSetting(request, new ApiCallback<UpdateClientSettingResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(UpdateClientSettingResponse response) {
                if (getActivity() != null) {
                    if (refreshSettings) refreshInitialSettings();
                    dismiss();
                }
            }
        });
    }

    /**
     * The OK handler left ApiClient pointed at the new region, so this method first points it back
     * at the stored region. It sends notification type none there, then switches to the new region
     * on success. On error it stops, leaving ApiClient on the stored region with preferences
     * unchanged.
     */
    final void completeSignIn(SignInResponse signInResponse, int selectedRegionId, String username, String password) {
        showLoading();

        /*
        Clear the notification type on the current region
         */
        ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
        UpdateClientSettingRequest request = new UpdateClientSettingRequest();
        request.setNotificationType("none");
        ApiClient2.updateClientSetting(request, new ApiCallback<UpdateClientSettingResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(UpdateClientSettingResponse response) {
                if (getActivity() != null) {
                    // Only after the old region accepted the update is ApiClient moved to the new
                    // region and the new region stored.
                    ApiClient.setRegion(selectedRegionId);

                    hideLoading();
                    /*
                    Proceed to update user info
                     */

                    // Store the selected region
                    AppUtils.clearSession();
                    AppPreferences.getInstance().setRegionId(selectedRegionId);
                    // Save the user locally
                    UserSession.saveUser(signInResponse.getData().getUser(), username, password);
                    // Full name is first name, a space and last name; for example, first name Ann
                    // and last name Lee give "Ann Lee".
                    AppPreferences.getInstance().setUserFullName(signInResponse.getData().getUser().getFirstName()
                            + " " + signInResponse.getData().getUser().getLastName());

                    hideLoading();
                    refreshInitialSettings();
                }
            }
        });
    }
}
