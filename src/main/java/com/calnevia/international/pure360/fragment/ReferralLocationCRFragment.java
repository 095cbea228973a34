/*
 * Lets the user choose a studio and then one of its consultants, and reports each choice to the
 * LocationListener given to newInstance. The studio list is requested when the view is made.
 * Picking a studio tells the listener, and loadCrList then clears the earlier consultant and
 * fetches that studio's list under the loading overlay. Both pickers are single-choice
 * AlertDialogs built from lists held in fields, and a tap before its list arrives does nothing.
 * setType must come before the view is made, and setRemainingCount before the SMS tap.
 */
package com.calnevia.international.pure360.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.restful.model.request.LocationListRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralCrRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.LocationListResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralCrResponse;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Child panel of the referral screens: the user picks the studio the friend is referred to, then a
 * consultant (CR) of that studio. Each choice goes to the listener. Type 0 shows the two pickers
 * only; any other type also shows the share rows (WeChat friends, WeChat moments, SMS).
 */
public class ReferralLocationCRFragment extends BaseFragment {
    @BindView(R.id.tvLocationValue)
    TextView tvLocationValue;
    @BindView(R.id.tvCrValue)
    TextView tvCrValue;
    @BindView(R.id.rlChooseCr)
    RelativeLayout rlChooseCr;
    @BindView(R.id.llWechatFriends)
    LinearLayout llWechatFriends;
    @BindView(R.id.llWechatCircle)
    LinearLayout llWechatCircle;
    @BindView(R.id.llSms)
    LinearLayout llSms;
    @BindView(R.id.llMethod)
    LinearLayout llMethod;

    /**
     * Set only by newInstance. Each pick calls it directly, so the panel has to be created through
     * newInstance.
     */
    private LocationListener listener;
    private int type;
    /**
     * The number of friends the member can still invite. The SMS row refuses at zero or below.
     */
    private int remainingCount;
    /**
     * Null until the studio request succeeds. If the request fails it stays null, and the studio
     * row does nothing.
     */
    private List<LocationListResponse.ApiLocation> locations;
    /**
     * Null from the moment a studio is picked until its consultants arrive, so the consultant
     * picker never shows the previous studio's list.
     */
    private ArrayList<ReferralCrResponse.Cr> crList;
    /**
     * The studio that the consultant list belongs to; it is checked before the consultant picker
     * opens.
     */
    private LocationListResponse.ApiLocation selectedLocation;

    public interface LocationListener {
        void onCrSelected(ReferralCrResponse.Cr cr);

        void onLocationSelected(LocationListResponse.ApiLocation location);
    }

    public static ReferralLocationCRFragment newInstance(LocationListener listener) {
        ReferralLocationCRFragment fragment = new ReferralLocationCRFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Read in onCreateView, so it must be set before the panel is shown.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_location_cr, container, false);
        ButterKnife.bind(this, view);
        llMethod.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        loadLocations();
        return view;
    }

    private void loadLocations() {
        // No overlay here: the request runs in the background, and the studio row simply waits for
        // it.
        ApiClient2.getLocations(new LocationListRequest(), new ApiCallback<LocationListResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(LocationListResponse response) {
                // The list is kept only while the fragment is attached, so a late reply to a
                // removed panel is dropped.
                if (isAdded()) {
                    locations = response.getData().getLocationList();
                }
            }
        });
    }

    /**
     * The CR list belongs to one studio, so a new studio clears the CR chosen before.
     */
    private void loadCrList(String locationCode) {
        // Reset before the request, so a tap during loading finds no list and the label no longer
        // names the previous studio's consultant.
        crList = null;
        tvCrValue.setText(R.string.please_select_cr);
        showLoading();
        ReferralCrRequest request = new ReferralCrRequest();
        request.setCrmLocationCode(locationCode);
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getReferralCrList(request, new ApiCallback<ReferralCrResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(ReferralCrResponse response) {
                if (isAdded()) {
                    hideLoading();
                    crList = response.getData().getCrList();
                }
            }
        });
    }

    @OnClick({R.id.rlChooseLocation, R.id.rlChooseCr, R.id.llWechatFriends, R.id.llWechatCircle, R.id.llSms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlChooseLocation: {
                if (locations == null) {
                    return;
                }
                // Names are copied in list order, so the index the dialog returns maps straight
                // back into locations.
                String[] names = new String[locations.size()];
                for (int i = 0; i < locations.size(); i++) {
                    names[i] = locations.get(i).getName();
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.choose_location)
                        .setSingleChoiceItems(names, -1, (dialog, item) -> {
                            selectedLocation = locations.get(item);
                            tvLocationValue.setText(selectedLocation.getName());
                            dialog.dismiss();
                            // The listener hears about the studio before the consultant request
                            // starts. Picking the same studio again still clears the consultant
                            // and reloads the list.
                            listener.onLocationSelected(selectedLocation);
                            loadCrList(selectedLocation.getCode());
                        })
                        .setPositiveButton(R.string.button_cancel, (dialog, id) -> dialog.dismiss())
                        .create().show();
                break;
            }
            case R.id.rlChooseCr: {
                // Without a studio, the user is told to pick one. With a studio but no list yet,
                // whether loading or failed, the tap is ignored.
                if (selectedLocation == null) {
                    ToastUtils.show(getActivity(), getString(R.string.please_select_location));
                    return;
                }
                if (crList == null) {
                    return;
                }
                String[] names = new String[crList.size()];
                for (int i = 0; i < crList.size(); i++) {
                    names[i] = crList.get(i).getFullName();
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.choose_cr)
                        .setSingleChoiceItems(names, -1, (dialog, item) -> {
                            // The chosen consultant is shown and passed to the listener but not
                            // stored in a field here.
                            tvCrValue.setText(crList.get(item).getFullName());
                            dialog.dismiss();
                            listener.onCrSelected(crList.get(item));
                        })
                        .setPositiveButton(R.string.button_cancel, (dialog, id) -> dialog.dismiss())
                        .create().show();
                break;
            }
            case R.id.llWechatFriends:
            case R.id.llWechatCircle:
                // Both WeChat rows only show the not-installed message; no share starts.
                ToastUtils.show(getActivity(), getString(R.string.wechat_not_installed));
                break;
            case R.id.llSms:
                // A count of zero or less blocks the SMS and shows the limit message.
                if (remainingCount <= 0) {
                    ToastUtils.show(getActivity(), getString(R.string.max_five_friends));
                    return;
                }
                // Opens SMS with an empty recipient list and the stored message to friends for the
                // current language.
                AppUtils.sendSms(getActivity(), new ArrayList<>(),
                        AppPreferences.getInstance().getMessageToFriend(AppPreferences.getInstance().getLanguage()));
                break;
        }
    }
}
