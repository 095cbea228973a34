/*
 * Shows the alerts for one location. It reads locationId from the arguments, takes the location
 * name from the local repository, and then requests the location's notice and alerts from the API.
 * The response fills an optional notice box sized to the screen and the first location alert. The
 * back button goes to the previous screen, and the ButterKnife bindings are released in
 * onDestroyView.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.restful.model.request.AllLocationNoticeRequest;
import com.calnevia.international.pure360.restful.model.response.AllLocationNoticeResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.util.ErrorHandler;

public class LocationAlertFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAlertTitle)
    TextView tvAlertTitle;
    @BindView(R.id.tvAlertContent)
    WebView tvAlertContent;
    @BindView(R.id.tvLocationName)
    TextView tvLocationName;
    @BindView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.tvNoticeContent)
    WebView tvNoticeContent;
    @BindView(R.id.llAlert)
    LinearLayout llAlert;
    int locationId;
    /**
     * Kept so onDestroyView can release the bindings created in onCreateView.
     */
    private Unbinder unbinder;

    private void loadLocationNotice(int locationId) {
        AllLocationNoticeRequest request = new AllLocationNoticeRequest();
        // The language id comes from the stored language setting, and withNotice is set to 1.
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        request.setLocationId(locationId);
        request.setWithNotice(1);
        ApiClient2.getAllLocationNotice(request, new ApiCallback<AllLocationNoticeResponse>() {
            @Override
            public void onError(final ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(AllLocationNoticeResponse response) {
                // getView() is checked too, because after onDestroyView the bound fields are null
                // while the callback may still arrive.
                if (getActivity() != null && getView() != null) {
                    // The alert box is made visible and filled only when the response has a
                    // notice; otherwise it stays as the layout defines it.
                    if (response.getData().getNotice() != null) {
                        llAlert.setVisibility(View.VISIBLE);
                        // The alert box takes 30% of the screen height
                        llAlert.getLayoutParams().height = (int) (DisplayHelper.getInstance(getActivity()).getScreenHeight() * 3.0F / 10.0F);
                        llAlert.requestLayout();
                        tvAlertTitle.setText(response.getData().getNotice().getTitle());
                        // The background colour drops its alpha byte before it becomes hex. For
                        // example, 0xFFE8F4FF & 0x00ffffff gives 0xE8F4FF, which becomes
                        // "#e8f4ff".
                        DrawableUtils.loadHtml(response.getData().getNotice().getContent(), tvAlertContent, "#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.alert_bg) & 0x00ffffff));
                    }

                    // Only the first entry of getLocationAlerts() is shown, and the list must
                    // contain at least one entry.
                    tvNoticeTitle.setText(response.getData().getLocationAlerts().get(0).getTitle());
                    DrawableUtils.loadHtml(response.getData().getLocationAlerts().get(0).getContent(), tvNoticeContent, null);

                }
            }
        });
    }

    public static LocationAlertFragment newInstance(int locationId) {
        LocationAlertFragment f = new LocationAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("locationId", locationId);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_location_alert, container, false);
        unbinder = ButterKnife.bind(this, v);
        tvTitle.setText(R.string.location_alerts);
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        locationId = getArguments().getInt("locationId");
        // The location must already exist in the local repository, because its name is read
        // without a null check.
        LocationDbModel location = LocationRepository.findById(locationId);
        tvLocationName.setText(location.getName());

        loadLocationNotice(locationId);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeat call skip the unbind, which would otherwise throw on a
        // second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }

    @OnClick(R.id.ibBack)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }
}
