/*
 * Runs the startup screen. It fades in the logo, counts launches up to 3, and each time the
 * fragment resumes it runs a chain of steps. First it checks the app version, which either shows a
 * blocking force-update dialog or fetches the region list. The region list then replaces the
 * stored regions in Realm. Next a region is chosen: the stored one, the only one, or one the user
 * picks. Finally requestInitialSetting is called. proceedToMain overrides a base-class step and
 * either opens a pending deep link or starts MainActivity.
 */
package com.calnevia.international.pure360.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.data.repository.RealmRepository;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.realm.model.RegionDbModel;
import com.calnevia.international.pure360.restful.model.request.CheckVersionRequest;
import com.calnevia.international.pure360.restful.model.request.RegionListRequest;
import com.calnevia.international.pure360.restful.model.response.CheckVersionResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.restful.model.response.RegionListResponse;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;

import io.realm.Realm;

import java.util.ArrayList;

public class LandingFragment extends BaseInitialSettingFragment {


    /**
     * Set only by newInstance and not kept in the arguments Bundle, so a fragment the system
     * recreates through the no-arg constructor has false here.
     */
    boolean fromLogin;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;


    private void loadRegions() {
        RegionListRequest request = new RegionListRequest();
        ApiClient2.getRegionList(request, new ApiCallback<RegionListResponse>() {
            @Override
            public void onError(final ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(RegionListResponse response) {
                 // The response can arrive after the fragment has detached, so all work is skipped
                 // once there is no activity.
                 if (getActivity() != null) {
                    saveRegions(response);
                    // A region id of 0 means no region has been chosen yet. In that case one
                    // region is applied automatically, several open the picker, and an empty list
                    // stops the chain here.
                    if (AppPreferences.getInstance().getRegionId() == 0) {
                        final ArrayList<RegionDbModel> regions = RegionRepository.getAllRegions();
                        if (regions.size() == 1) {
                            RegionDbModel region = regions.get(0);
                            AppPreferences.getInstance().setRegionId(region.getId());
                            ApiClient.setRegion(region.getId());
                            // Passes true when the region was chosen during this run and false
                            // when a stored region is reused.
                            requestInitialSetting(true);
                        } else if (regions.size() > 1) {
                            showRegionPicker(regions);
                        }
                    } else {
                        ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                        requestInitialSetting(false);
                    }
                }
            }
        });
    }

    public static LandingFragment newInstance(boolean fromLogin) {
        LandingFragment f = new LandingFragment();
        f.fromLogin = fromLogin;

        return f;
    }

    // Replaces the stored regions with the fetched list
    private void saveRegions(RegionListResponse response) {
        // The old rows are deleted before the transaction below begins, so the delete is not part
        // of it.
        RealmRepository.deleteAll(RegionDbModel.class);

        // The saves for each region run while this default-instance transaction is open; the
        // commit applies them as one unit.
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.beginTransaction();
        for (RegionListResponse.ApiRegion region : response.getData().getRegionList()) {
            RegionDbModel regionDbModel = new RegionDbModel();
            regionDbModel.setId(region.getId());
            regionDbModel.setCode(region.getCode());
            regionDbModel.setFitness(region.isFitness());
            regionDbModel.setYoga(region.isYoga());
            regionDbModel.setNames(region.getNameInJsonString());
            regionDbModel.setShortName(region.getShortName());
            RealmRepository.save(regionDbModel);
        }

        realm.commitTransaction();
        } finally {
            // If anything throws before the commit, the open transaction is cancelled and the
            // Realm instance is still closed.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }

        // This line is reached only after a successful commit, because an exception above skips
        // it.
        AppPreferences.getInstance().setRegionListOutdated(false);
    }

    private void showRegionPicker(final ArrayList<RegionDbModel> regions) {
        // The names are kept in the same order as regions, so the index the dialog reports as
        // which also indexes regions.
        final String[] regionList = new String[regions.size()];
        for (int i = 0; i < regions.size(); i++) {
            regionList[i] = regions.get(i).getName();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.please_select_city);
        // The dialog cannot be cancelled and -1 preselects no item, so startup continues only
        // after the user taps a region.
        dialogBuilder.setCancelable(false);

        dialogBuilder.setSingleChoiceItems(regionList, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppPreferences.getInstance().setRegionId(regions.get(which).getId());
                ApiClient.setRegion(regions.get(which).getId());
                dialog.dismiss();
                requestInitialSetting(true);
            }
        });

        dialogBuilder.show();
    }


    @Override
    void proceedToMain(InitialSettingResponse.Popup popup) {
        String deeplink = AppPreferences.getInstance().getPendingDeepLink();
        if (deeplink != null && fromLogin) {
            AppUtils.openDeepLink(getContext(), deeplink);
            AppPreferences.getInstance().setPendingDeepLink(null);
        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("popup", popup);
            intent.putExtra("isFromLogin", true);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_landing, container, false);
        ButterKnife.bind(this, v);
        AnalyticsTracker.trackScreen(getActivity(), "LandingPage");
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.landing_alpha);
        ivLogo.setVisibility(View.VISIBLE);
        ivLogo.startAnimation(anim);

        // The count stops at 3: stored values 0, 1 and 2 become 1, 2 and 3, and 3 stays 3.
        if (AppPreferences.getInstance().getLaunchCount() < 3) {
            AppPreferences.getInstance().setLaunchCount(AppPreferences.getInstance().getLaunchCount() + 1);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("LandingFragment", "onResume");
        // Runs on every resume, so coming back to this screen repeats the whole version-to-region
        // chain.
        checkAppVersion();
    }

    public void checkAppVersion() {
        CheckVersionRequest request = new CheckVersionRequest();
        request.setVersionCode(DisplayHelper.getInstance(getActivity()).getVersionCode());
        request.setOs("Android");
        ApiClient2.checkVersion(request, new ApiCallback<CheckVersionResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(CheckVersionResponse response) {
                 if (getActivity() != null) {
                    // The stored JSON is cleared before the API version is updated and ApiClient
                    // is reset, and then written again with the fresh response data.
                    AppPreferences.getInstance().setCheckVersionJson(null);
                    AppPreferences.getInstance().setApiVersion(response.getData().getApiVersion());
                    ApiClient.reset();

                    String resData = GsonInstrumentation.toJson(new Gson(), response.getData());
                    AppPreferences.getInstance().setCheckVersionJson(resData);
                    // The dialog appears only when forceUpdate is set and the remaining value is 0
                    // or below. Example: forceUpdate true with 3 remaining still calls
                    // loadRegions, while 0 blocks on the dialog and loads no regions.
                    if (response.getData().isForceUpdate() && response.getData().getForceUpdateDateRemaining() <= 0) {
                        ForceUpdateDialogFragment forceUpdateDialogFragment = new ForceUpdateDialogFragment();
                        forceUpdateDialogFragment.setCancelable(false);
                        forceUpdateDialogFragment.show(getFragmentManager(), ForceUpdateDialogFragment.class.getName());
                    } else {
                        loadRegions();
                    }
                }
            }
        });
    }
}
