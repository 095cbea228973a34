/*
 * Builds the guest home screen: onCreateView binds the views, fills the region code and language
 * label, loads the banners only after enough launches, requests the home alert and starts the
 * shared sync. onResume reads the stored event banner JSON on every resume and, when it parses,
 * colours and shows the promotion bar, whose click then uses the parsed eventBanner.
 * handleDeepLink and the home alert callback share showAlertOnLoad: a deep link that arrives
 * before the alert response sets it, and the next non-empty response opens the alert detail once.
 * Taps on the bound views all arrive in onViewClicked, which chooses the fragment to add or the
 * tab to select by view id.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.BannersRequest;
import com.calnevia.international.pure360.restful.model.request.HomeAlertRequest;
import com.calnevia.international.pure360.restful.model.response.BannersResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.HomeAlertResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.view.MainBannerLayout;
import com.calnevia.international.pure360.manager.SyncManager;

import java.util.List;

@Instrumented
public class GuestMainFragment extends BaseFragment {

    @BindView(R.id.vBanner)
    MainBannerLayout vBanner;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.rlBanner)
    RelativeLayout rlBanner;
    @BindView(R.id.ivBigLogo)
    ImageView ivBigLogo;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvAlerts)
    TextView tvAlerts;
    @BindView(R.id.tvAlertTitle)
    TextView tvAlertTitle;
    @BindView(R.id.tvAlertContent)
    TextView tvAlertContent;
    @BindView(R.id.btnAlertDetail)
    Button btnAlertDetail;
    @BindView(R.id.llAlerts)
    LinearLayout llAlerts;
    @BindView(R.id.rlAlertContentContainer)
    LinearLayout rlAlertContentContainer;
    @BindView(R.id.ivExpandAlert)
    ImageView ivExpandAlert;
    @BindView(R.id.rlAlertBar)
    RelativeLayout rlAlertBar;
    @BindView(R.id.rlPromotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tvPromotionText)
    TextView tvPromotionText;
    @BindView(R.id.ivPromotionArrow)
    ImageView ivPromotionArrow;
    /**
     * Filled by onResume from the JSON in AppPreferences. The rlPromotion click reads it, and that
     * view is shown only after this field has parsed to a non-null value.
     */
    InitialSettingResponse.EventBanner eventBanner;


    /**
     * Set by handleDeepLink for the "alert" and "location_alert" hosts. When true, the next successful home
     * alert load opens the alert detail and sets it back to false.
     */
    boolean showAlertOnLoad = false;

    public GuestMainFragment() {
        // Required empty public constructor
    }

    public static GuestMainFragment newInstance() {
        GuestMainFragment fragment = new GuestMainFragment();
        return fragment;
    }

    /**
     * setupUI fills the banner layout from the list before scheduleAutoCycle starts it cycling, so
     * the cycle runs over the banners just set.
     */
    private void showBanners(List<BannersResponse.Banner> banners) {
        vBanner.setupUI(banners);
        vBanner.scheduleAutoCycle();
    }

    @Override
    public void handleDeepLink() {
        // super.handleDeepLink runs first because deepLinkUri is read right after it.
        super.handleDeepLink();
        // A link without a host matches no case.
        String host = deepLinkUri.getHost();
        // A Java switch on a null String throws NullPointerException, so a missing host is mapped
        // to "" before the switch.
        switch (host == null ? "" : host) {
            // "alert" has no break, so it runs on into "location_alert". Both hosts set
            // showAlertOnLoad, but only "alert" clears the pending deep link. The effect shows
            // when the next loadHomeAlert succeeds, not at this point.
            case "alert":
                AppPreferences.getInstance().setPendingDeepLink(null);
            case "location_alert":
                showAlertOnLoad = true;
                break;
            case "settings":
                addFragment(R.id.fragment_container, GuestSettingFragment.newInstance(), GuestSettingFragment.class.getName());
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
            // Unlike "settings" and "alert", "fuze" opens its fragment and leaves the pending deep
            // link in AppPreferences unchanged.
            case "fuze":
                addFragment(R.id.fragment_container, FuzeInfoFragment.newInstance(), FuzeInfoFragment.class.getName());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guest_main, container, false);
        // Binding has to come before every line below, because they all go through the bound view
        // fields.
        ButterKnife.bind(this, view);

        AnalyticsTracker.trackScreen(getActivity(), "GM_Home");

        // The stored region id is looked up in RegionRepository, and its code is what the screen
        // shows, not the id.
        tvRegion.setText(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode());
        // The label shows the other language: a stored "en" shows chinese_short, and any other
        // value shows english_short.
        if (AppPreferences.getInstance().getLanguage().equals("en")) {
            tvLanguage.setText(getString(R.string.chinese_short));
        } else {
            tvLanguage.setText(getString(R.string.english_short));
        }

        // The launch count decides the header. For example, a count of 2 shows the big logo, hides
        // the small logo and banner and sends no banner request. A count of 3 or more loads the
        // banners and leaves the layout's own visibilities as they are.
        if (AppPreferences.getInstance().getLaunchCount() >= 3) {
            loadBanners();
        } else {
            ivBigLogo.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            rlBanner.setVisibility(View.GONE);
        }

        loadHomeAlert();
        // The lists the explore pages show, as the member home syncs them.
        SyncManager.getInstance().startSync();
        return view;

    }

    /**
     * The alert is requested in the language stored in AppPreferences, converted to an id by
     * AppUtils.getLanguageId.
     */
    private void loadHomeAlert() {
        HomeAlertRequest request = new HomeAlertRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getHomeAlert(request, new ApiCallback<HomeAlertResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Callbacks can arrive after the fragment has left its activity. getActivity() is
                // then null, so both callbacks skip UI and error handling.
                if (null != getActivity())
                    ErrorHandler.handleError(errorResponse, getActivity());
            }


            @Override
            public void onSuccess(HomeAlertResponse response) {
                if (null != getActivity()) {
                    // A response with no data leaves the alert block as it was, and it leaves
                    // showAlertOnLoad set for a later load.
                    if (response.getData() != null) {
                        llAlerts.setVisibility(View.VISIBLE);
                        tvAlerts.setText(response.getData().getHeader());
                        tvAlertTitle.setText(response.getData().getTitle());
                        tvAlertContent.setText(Html.fromHtml(response.getData().getContent()));
                        btnAlertDetail.setText(response.getData().getButtonName());

                        // The listener captures this response, so the detail button opens the data
                        // from the most recent successful load. Each load replaces the previous
                        // listener.
                        btnAlertDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsTracker.trackEvent(getActivity(), "MM_Home_AlertsDetailsClick");
                                addFragment(R.id.fragment_container, AlertDetailFragment.newInstance(response.getData()), AlertDetailFragment.class.getName());
                            }
                        });

                        // The flag is cleared before the fragment is added, so one deep link opens
                        // the alert detail only once.
                        if (showAlertOnLoad) {
                            showAlertOnLoad = false;
                            addFragment(R.id.fragment_container, AlertDetailFragment.newInstance(response.getData()), AlertDetailFragment.class.getName());
                        }
                    }
                }
            }
        });
    }

    private void loadBanners() {
        ApiClient2.getBanners(new BannersRequest(), new ApiCallback<BannersResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (null != getActivity())
                    ErrorHandler.handleError(errorResponse, getActivity());
            }


            @Override
            public void onSuccess(BannersResponse response) {
                // The banner list is passed on without a null check on getData().
                if (null != getActivity())
                    showBanners(response.getData().getBanners());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The event banner is read again on every resume, so a change stored while the fragment
        // was in the background shows when the user returns. When nothing is stored, the bar is
        // hidden.
        if (AppPreferences.getInstance().getEventBannerJson() != null) {
            Log.d("getEventBanner", AppPreferences.getInstance().getEventBannerJson());
            // The stored JSON is parsed with Gson through New Relic's GsonInstrumentation wrapper.
            // A result of null leaves rlPromotion's visibility unchanged.
            eventBanner = GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getEventBannerJson(), InitialSettingResponse.EventBanner.class);
            if (eventBanner != null) {
                // Color.parseColor takes strings such as "#RRGGBB", "#AARRGGBB" or a colour name.
                // The text colour is used for both the title and the arrow tint.
                rlPromotion.setBackgroundColor(Color.parseColor(eventBanner.getColor()));
                tvPromotionText.setText(eventBanner.getTitle());
                tvPromotionText.setTextColor(Color.parseColor(eventBanner.getTextColor()));
                ivPromotionArrow.setColorFilter(Color.parseColor(eventBanner.getTextColor()));
                rlPromotion.setVisibility(View.VISIBLE);
            }
        } else {
            rlPromotion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The generated binding sends all six ids here. The switch then sorts them by view id.
     */
    @OnClick({R.id.tvLogin, R.id.tvSignUp, R.id.tvAboutPure, R.id.ivExpandAlert, R.id.llSetting, R.id.rlPromotion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                addFragment(R.id.fragment_container, GuestLoginFragment.newInstance(), GuestLoginFragment.class.getName());
                break;
            case R.id.tvSignUp:
                // Sign-up opens the same login fragment through newInstanceForTab(2) instead of
                // newInstance().
                addFragment(R.id.fragment_container, GuestLoginFragment.newInstanceForTab(2), GuestLoginFragment.class.getName());
                break;
            case R.id.tvAboutPure:
                ((MainActivity) getActivity()).selectTabWithInfo(2, "tabAboutPure");
                break;
            case R.id.llSetting:
                AnalyticsTracker.trackEvent(getActivity(), "GM_Home_LanguageCity");
                addFragment(R.id.fragment_container, GuestSettingFragment.newInstance(), GuestSettingFragment.class.getName());
                break;
            // This toggles the alert body. Collapsing shows the down triangle and the small-alert
            // background, while expanding shows the hide icon and the upper-corner background.
            // Only collapsing sends an analytics event.
            case R.id.ivExpandAlert:
                if (rlAlertContentContainer.getVisibility() == View.VISIBLE) {
                    rlAlertContentContainer.setVisibility(View.GONE);
                    AnalyticsTracker.trackEvent(getActivity(), "MM_Home_AlertsMinimizeClick");
                    ivExpandAlert.setImageResource(R.mipmap.ic_triangle_down);
                    rlAlertBar.setBackgroundResource(R.drawable.round_corner_bg_small_alert);
                } else {
                    rlAlertContentContainer.setVisibility(View.VISIBLE);
                    ivExpandAlert.setImageResource(R.mipmap.ic_hide);
                    rlAlertBar.setBackgroundResource(R.drawable.round_upper_corner_bg);
                }
                break;
            // The view is shown only after onResume has parsed eventBanner. A "web" banner with a
            // URL opens either the external browser or EventFragment, depending on
            // getIsExternalBrowser. A "content" banner with content opens EventFragment. Any other
            // type, or a missing URL or content, only sends the analytics event.
            case R.id.rlPromotion:
                AnalyticsTracker.trackEvent(getActivity(), "GM_Home_Eventtab");
                if (eventBanner.getType().equals("web") && eventBanner.getUrl() != null) {
                    if (eventBanner.getIsExternalBrowser()) {
                        AppUtils.openWebPage(getContext(), eventBanner.getUrl());
                    } else {
                        addFragment(R.id.fragment_container, EventFragment.newInstance(), EventFragment.class.getName());
                    }
                } else if (eventBanner.getType().equals("content") && eventBanner.getContent() != null) {
                    addFragment(R.id.fragment_container, EventFragment.newInstance(), EventFragment.class.getName());

                }
                break;
        }
    }
}
