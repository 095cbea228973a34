/*
 * Shows one home alert (title, HTML body in a WebView and an optional redirect button) above a
 * list of location notices fetched from the server. newInstance stores the alert as a Serializable
 * argument under "alertDetail", and onCreateView reads it back, fills the views and starts
 * loadLocationAlerts. A "location_alert" deep link handled by handleDeepLink leaves a locationId
 * behind. When the notice list arrives, that id is matched once against the notice ids, and a hit
 * replaces this screen with the location alert screen. Clicks on the redirect and back buttons
 * both reach onViewClicked through the ButterKnife binding.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.LocationNoticeAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.AllLocationNoticeRequest;
import com.calnevia.international.pure360.restful.model.response.AllLocationNoticeResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.HomeAlertResponse;
import com.calnevia.international.pure360.view.DividerItemDecoration;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

public class AlertDetailFragment extends BaseFragment {
    @BindView(R.id.llAlert)
    LinearLayout llAlert;
    @BindView(R.id.tvAlertTitle)
    TextView tvAlertTitle;
    @BindView(R.id.tvAlertContent)
    WebView tvAlertContent;
    @BindView(R.id.btnRedirectWeb)
    Button btnRedirectWeb;
    @BindView(R.id.rvLocationAlerts)
    RecyclerView rvLocationAlerts;
    /**
     * Created only when the notice request succeeds, so it stays null before the response and
     * after a failed request.
     */
    LocationNoticeAdapter adapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Read from the arguments in onCreateView; onViewClicked also reads its redirect URL, so the
     * redirect button relies on onCreateView having run first.
     */
    HomeAlertResponse.Data alertData;
    /**
     * Raw query value from a deep link. The first notice list to arrive consumes it and resets it
     * to null, so a later response does not navigate again.
     */
    String locationId;

    public AlertDetailFragment() {
    }


    /**
     * The alert must be Serializable to go into the Bundle, and the key "alertDetail" has to match
     * the one read back in onCreateView.
     */
    public static AlertDetailFragment newInstance(HomeAlertResponse.Data alertDetail) {
        AlertDetailFragment fragment = new AlertDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("alertDetail", alertDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();
        // A null host is mapped to "" because switching on a null String throws a
        // NullPointerException; hosts other than "location_alert" fall through and are ignored.
        switch (deepLinkUri.getHost() == null ? "" : deepLinkUri.getHost()) {
            case "location_alert":
                locationId = deepLinkUri.getQueryParameter("locationId");
                // The stored pending link is cleared so the same link is not handled a second
                // time.
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_alert_detail, container, false);
        ButterKnife.bind(this, view);

        // The banner height is 30% of the screen width, e.g. a 1080 px wide screen gives 1080 * 3
        // / 10 = 324 px; requestLayout makes the changed params take effect.
        llAlert.getLayoutParams().height = (int) (DisplayHelper.getInstance(getActivity()).getScreenWidth() * 3f / 10);
        llAlert.requestLayout();

        AnalyticsTracker.trackScreen(getActivity(), "MM_Home_Alerts");

        tvTitle.setText(R.string.alerts);
        // Requires creation through newInstance; without that argument the value here is missing
        // and the following lines fail on a null.
        alertData = (HomeAlertResponse.Data) getArguments().getSerializable("alertDetail");

        tvAlertTitle.setText(alertData.getTitle());

        // The WebView background is passed as a hex color string. The mask drops the alpha byte,
        // so a color of 0xFFF5F5F5 becomes f5f5f5 and the string "#f5f5f5".
        DrawableUtils.loadHtml(alertData.getContent(), tvAlertContent, "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.alert_bg) & 0x00ffffff));

        // The button shows only for a non-null, non-empty name; otherwise GONE removes it from the
        // layout entirely.
        if (alertData.getRedirectButtonName() != null && !alertData.getRedirectButtonName().equals(""))
            btnRedirectWeb.setText(alertData.getRedirectButtonName());
        else btnRedirectWeb.setVisibility(View.GONE);


        loadLocationAlerts();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void loadLocationAlerts() {
        AllLocationNoticeRequest request = new AllLocationNoticeRequest();
        // The request carries only the language id derived from the saved app language.
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getAllLocationNotice(request, new ApiCallback<AllLocationNoticeResponse>() {
            @Override
            public void onSuccess(AllLocationNoticeResponse obj) {
                // The response can arrive after the fragment is detached; with no activity there
                // is no context to build the list, so the result is dropped.
                if (getActivity() == null) return;
                final ArrayList<AllLocationNoticeResponse.LocationNotice> locationNotices = obj.getData().getLocationAlerts();

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rvLocationAlerts.setLayoutManager(layoutManager);

                Drawable mDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
                rvLocationAlerts.addItemDecoration(new DividerItemDecoration(mDivider, false, true));
                rvLocationAlerts.setItemAnimator(new FadeInLeftAnimator());

                adapter = new LocationNoticeAdapter(getActivity(), locationNotices);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Navigation passes the notice's location id, not the notice's own id.
                        replaceFragment(R.id.fragment_container, LocationAlertFragment.newInstance(locationNotices.get(position).getLocation().getId()), LocationAlertFragment.class.getName());
                    }
                });

                // Open the alert of the notice given by a deep link, if any
                if (locationId != null) {
                    // An unparsable value becomes -1, which the id >= 0 check then skips. The
                    // field is cleared before matching so the link is used only once.
                    int id = AppUtils.toInt(locationId, -1);
                    locationId = null;

                    if (id >= 0)
                        for (int i = 0; i < locationNotices.size(); i++) {
                            // The deep link value is compared with the notice id, while the opened
                            // screen gets that notice's location id. For example, "12" matches the
                            // notice whose id is 12 and opens its location; only the first match
                            // is used.
                            if (id == locationNotices.get(i).getId()) {
                                replaceFragment(R.id.fragment_container, LocationAlertFragment.newInstance(locationNotices.get(i).getLocation().getId()), LocationAlertFragment.class.getName());
                                break;
                            }
                        }
                }

                // The adapter is attached last, after the layout manager, divider and animator are
                // in place.
                rvLocationAlerts.setAdapter(adapter);
            }

            @Override
            public void onError(ErrorResponse response) {
                if (getActivity() == null) return;
                // On failure no adapter is set and the list stays empty; the error goes to the
                // shared handler.
                ErrorHandler.handleError(response, getActivity());
            }
        });
    }

    /**
     * One handler serves both buttons, told apart by the clicked view's id.
     */
    @OnClick({R.id.btnRedirectWeb, R.id.ibBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRedirectWeb:
                // Opens the alert's redirect URL; the button is only visible when a button name
                // was supplied.
                AppUtils.openWebPage(getActivity(), null, alertData.getRedirectUrl());
                break;
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
        }
    }
}
