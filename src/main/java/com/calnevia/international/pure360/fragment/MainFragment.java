/*
 * Runs the home screen. On view creation it starts separate API requests for welcome messages,
 * banners, the client profile, badge counts, the home alert and purchases, and each callback
 * writes into the bound views only while the fragment still has a host. onResume re-reads stored
 * JSON and URLs to toggle the force-update, promotion and online rows, reloads upcoming bookings,
 * and may prompt for WeChat binding. EventBus events and deep links feed back into the same
 * loaders and flags, such as showAlertOnLoad, which a later alert response reads. Registration in
 * onCreateView is paired with unregistration in onDestroyView, which also drops the booking
 * adapter.
 */
package com.calnevia.international.pure360.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.LandingActivity;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.adapter.BookingPagerAdapter;
import com.calnevia.international.pure360.constant.AppConstants;
import com.calnevia.international.pure360.data.repository.HistoryRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.listener.PointsListener;
import com.calnevia.international.pure360.listener.event.BookingStatusEvent;
import com.calnevia.international.pure360.listener.event.GenericEvent;
import com.calnevia.international.pure360.listener.event.ReferralEvent;
import com.calnevia.international.pure360.listener.event.RewardBadgeEvent;
import com.calnevia.international.pure360.listener.event.WeChatAccountEvent;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.manager.SyncManager;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.realm.model.RegionDbModel;
import com.calnevia.international.pure360.restful.model.request.BannersRequest;
import com.calnevia.international.pure360.restful.model.request.BindWeChatRequest;
import com.calnevia.international.pure360.restful.model.request.BookingHistoryRequest;
import com.calnevia.international.pure360.restful.model.request.ClientProfileRequest;
import com.calnevia.international.pure360.restful.model.request.GetAppBadgeCountRequest;
import com.calnevia.international.pure360.restful.model.request.GetMyPurchaseRequest;
import com.calnevia.international.pure360.restful.model.request.HomeAlertRequest;
import com.calnevia.international.pure360.restful.model.request.InitialMessageRequest;
import com.calnevia.international.pure360.restful.model.request.SignOutRequest;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.restful.model.response.ApiUserModel;
import com.calnevia.international.pure360.restful.model.response.BannersResponse;
import com.calnevia.international.pure360.restful.model.response.BindWeChatResponse;
import com.calnevia.international.pure360.restful.model.response.BookingHistoryResponse;
import com.calnevia.international.pure360.restful.model.response.CheckVersionResponse;
import com.calnevia.international.pure360.restful.model.response.ClientProfileResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetAppBadgeCountResponse;
import com.calnevia.international.pure360.restful.model.response.GetMyPurchaseResponse;
import com.calnevia.international.pure360.restful.model.response.HomeAlertResponse;
import com.calnevia.international.pure360.restful.model.response.InitialMessageResponse;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;
import com.calnevia.international.pure360.restful.model.response.SignOutResponse;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.BookingAnalytics;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.view.MainBannerLayout;
import com.calnevia.international.pure360.view.MyBookingViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the swipe layout's refresh listener, so a pull on the booking list lands in onRefresh
 * below.
 */
@Instrumented
public class MainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Opens the voucher tabs. When points are enabled, onCreateView switches its label to the
     * privileges string.
     */
    @BindView(R.id.btnMyReward)
    Button btnMyReward;
    /**
     * Hidden in onCreateView whenever points are enabled.
     */
    @BindView(R.id.btnReferral)
    Button btnReferral;
    /**
     * Shown in onResume only while a stored online URL exists, and the click handler checks the
     * URL again.
     */
    @BindView(R.id.btnPureOnline)
    Button btnPureOnline;
    @BindView(R.id.ivExpandAlert)
    ImageView ivExpandAlert;
    /**
     * btnPrev and btnNext are shown or hidden by the page listener set in loadUpcomingBookings,
     * and both are hidden when there are no bookings.
     */
    @BindView(R.id.btnPrev)
    Button btnPrev;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnAlertDetail)
    Button btnAlertDetail;
    @BindView(R.id.llMyClasses)
    LinearLayout llMyClasses;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    /**
     * Written both by the voucher entry of loadBadgeCounts and by RewardBadgeEvent, and a count of
     * zero hides it in either path.
     */
    @BindView(R.id.tvMyRewardBadge)
    TextView tvMyRewardBadge;
    @BindView(R.id.tvReferralBadge)
    TextView tvReferralBadge;
    @BindView(R.id.vBanner)
    MainBannerLayout vBanner;
    @BindView(R.id.vpBookingHistory)
    MyBookingViewPager vpBookingHistory;
    @BindView(R.id.bookingHistoryPagerIndicator)
    CirclePageIndicator bookingHistoryPagerIndicator;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.srRefreshBookingHistory)
    SwipeRefreshLayout srRefreshBookingHistory;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.tvAlerts)
    TextView tvAlerts;
    @BindView(R.id.tvAlertTitle)
    TextView tvAlertTitle;
    @BindView(R.id.tvAlertContent)
    TextView tvAlertContent;
    @BindView(R.id.rlAlertBar)
    RelativeLayout rlAlertBar;
    @BindView(R.id.llAlerts)
    LinearLayout llAlerts;
    /**
     * Collapsed and expanded by the ivExpandAlert click, which also swaps the arrow icon and the
     * bar background.
     */
    @BindView(R.id.rlAlertContentContainer)
    LinearLayout rlAlertContentContainer;
    /**
     * Shown by checkForceUpdate in place of tvHeader when a forced update is due, and tapping it
     * opens the update dialog.
     */
    @BindView(R.id.rlForceUpdate)
    RelativeLayout rlForceUpdate;
    @BindView(R.id.tvForceUpdate)
    TextView tvForceUpdate;
    /**
     * Visible only after onResume parses a stored event banner, and its click reads eventBanner.
     */
    @BindView(R.id.rlPromotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tvPromotionText)
    TextView tvPromotionText;
    @BindView(R.id.ivPromotionArrow)
    ImageView ivPromotionArrow;
    @BindView(R.id.ivPromotionIcon)
    ImageView ivPromotionIcon;
    /**
     * Container for the point summary child fragment, filled only when points are enabled.
     */
    @BindView(R.id.flPoint)
    FrameLayout flPoint;

    /**
     * Built on the first successful bookings response and reused by later ones, so the page
     * listener is attached once per view. onDestroyView sets it to null, so a recreated view gets
     * a new adapter and listener.
     */
    BookingPagerAdapter bookingAdapter;

    /**
     * Non-null only when points are enabled, and the badge callback checks it before writing
     * voucher, gift and points values.
     */
    PointSummaryFragment pointSummaryFragment;
    /**
     * Parsed from stored JSON on every onResume and read by the promotion row click.
     */
    InitialSettingResponse.EventBanner eventBanner;

    /**
     * True from the moment a WeChatAccountEvent arrives until the bind request returns either way.
     * While it is true, onResume does not show the binding dialog again.
     */
    boolean wechatBindPending = false;
    /**
     * Set by the alert deep links. The home alert callback opens the detail page at once when it
     * is true, so it only takes effect if set before that response arrives.
     */
    boolean showAlertOnLoad = false;

    /**
     * messageCount is the size of the fetched message list, and messageIndex counts messages
     * handled in the dialog chain, starting at 1. showInitialMessages stops recursing once the
     * index reaches the count.
     */
    int messageCount = 0;
    int messageIndex = 1;

    /**
     * Holds the host activity cast in onCreateView, and the badge callback pushes point totals
     * through it.
     */
    PointsListener mainActivity = null;

    /**
     * Deletes locally stored history older than midnight three months back. The time of day is
     * zeroed first, so calls at 14:30 and at 09:00 on the same day use the same cutoff. When the
     * earlier month is shorter, Calendar clamps the day, so the 31st becomes that month's last
     * day.
     */
    private void clearOldHistory() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MONTH, -3);
        HistoryRepository.deleteBefore(calendar.getTime());
    }

    /**
     * Clears the session, stores the region, then starts the landing screen and finishes the host
     * activity so back navigation does not return to it. signOut calls it after success with the
     * current region id.
     */
    private void restartWithRegion(int region) {
        AppUtils.clearSession();
        AppPreferences.getInstance().setRegionId(region);
        Intent intent = new Intent(getActivity(), LandingActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The tab is kept only in a field, not in the arguments bundle, so a fragment rebuilt by the
     * system through the empty constructor starts with tab 0.
     */
    public static MainFragment newInstance(int tab) {
        MainFragment fragment = new MainFragment();
        fragment.initialTab = tab;
        return fragment;
    }

    /**
     * Read once by the switch in onCreateView. 1 and 3 select host tabs 3 and 1, 2 opens points
     * category 2, 4 opens the voucher tabs, and 0 or any other value opens nothing.
     */
    int initialTab = 0;

    /**
     * Binds the views first, because every later step writes into them. It then starts the network
     * loaders without waiting on one another, registers for events, and prunes old history before
     * starting sync. Last it applies the points layout, the initial tab and the member-only
     * analytics.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v("MainFragment", "onCreateView");

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Home");
        AnalyticsTracker.trackAction("user_enter_home");

        // Set on every view creation, before any loader starts.
        AppPreferences.getInstance().setHomeVisited(true);

        // The result is shown 500 ms after it arrives, through showInitialMessages.
        loadInitialMessages();

        // A host other than MainActivity makes this cast throw ClassCastException, and several
        // later steps cast getActivity the same way.
        mainActivity = (MainActivity) getActivity();

        // The code written here is replaced a few lines down by the region's short or full name.
        RegionDbModel region = RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId());
        tvRegion.setText(region.getCode());

        // The label names the other language: English shows the Chinese short label, and any other
        // code shows the English one.
        if (AppPreferences.getInstance().getLanguageCode().equals("en")) {
            tvLanguage.setText(getString(R.string.chinese_short));
        } else {
            tvLanguage.setText(getString(R.string.english_short));
        }

        loadBanners();

        loadClientProfile();

        // onDestroyView unregisters, so each view lifetime registers once. EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);

        // remove previous booking data
        clearOldHistory();
        // Runs after the prune above, so the sync starts with history older than three months
        // already removed.
        SyncManager.getInstance().startSync();

        // Needs the current user's first name; updateGreeting holds the hour ranges.
        updateGreeting();

        srRefreshBookingHistory.setOnRefreshListener(this);
        // Moves the refresh spinner's start and rest offsets to -20 and 100 pixels, with scaling
        // on.
        srRefreshBookingHistory.setProgressViewOffset(true, -20, 100);

        // This write wins over the code set above: English shows the region's short name, and
        // other languages show its full name.
        RegionDbModel region1 = RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId());
        if (AppPreferences.getInstance().getLanguageCode().equals("en")) {
            tvRegion.setText(region1.getShortName());
        } else {
            tvRegion.setText(region1.getName());
        }

        loadBadgeCounts();

        loadHomeAlert();

        // Migrate original location ids to Y and F
        if (DisplayHelper.getInstance(getActivity()).getVersionName().contains("2.2.5") &&
                AppPreferences.getInstance().getStringPref("overrideOnlineLocation") == null) {
            // Reached only on a version name containing 2.2.5 while this flag is unset.
            AppPreferences.getInstance().setStringPref("overrideOnlineLocation", "true"); // prevent override multiple times
            ArrayList<Integer> pureLocationIds = AppPreferences.getInstance().getLocationIds("Y");
            // The set keeps ids already chosen from being counted or stored twice when online
            // locations are added.
            HashSet<Integer> selectedLocationIdsYoga = new HashSet<>(pureLocationIds);

            ArrayList<LocationDbModel> locationDbModels = LocationRepository.getLocations("isYoga");
            for (LocationDbModel model : locationDbModels) {
                if (model.isOnline()) {
                    // Existing selections are kept, and online locations fill only the free slots,
                    // in repository order. With a cap of 5 and 3 already chosen, at most 2 are
                    // added; with 5 or more chosen, none are.
                    if (selectedLocationIdsYoga.size() < AppConstants.MAX_SELECTED_LOCATIONS) {
                        selectedLocationIdsYoga.add(model.getId());
                    }
                }
            }

            // Same merge as above for the fitness list, which has its own separate cap count.
            ArrayList<Integer> locationIdsFitness = AppPreferences.getInstance().getLocationIds("F");
            HashSet<Integer> selectedLocationIdsFitness = new HashSet<>(locationIdsFitness);
            ArrayList<LocationDbModel> locationDbModelsIsFitness = LocationRepository.getLocations("isFitness");
            for (LocationDbModel model : locationDbModelsIsFitness) {
                if (model.isOnline()) {
                    if (selectedLocationIdsFitness.size() < AppConstants.MAX_SELECTED_LOCATIONS) {
                        selectedLocationIdsFitness.add(model.getId());
                    }
                }
            }

            // The stored lists follow HashSet iteration order, not the order the ids were chosen
            // in.
            AppPreferences.getInstance().setLocationIds("Y", new ArrayList<>(selectedLocationIdsYoga));
            AppPreferences.getInstance().setLocationIds("F", new ArrayList<>(selectedLocationIdsFitness));
        }

        // With points enabled, the summary child fragment goes into flPoint through the child
        // manager, and a chosen category opens its PointTabFragment in the main container.
        if (AppPreferences.getInstance().isPointsEnabled()) {
            pointSummaryFragment = PointSummaryFragment.newInstance(new PointSummaryFragment.PointCategoryListener() {
                @Override
                public void onCategorySelected(int category) {
                    addFragment(R.id.fragment_container, PointTabFragment.newInstance(category), PointTabFragment.class.getName());
                }
            });

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.flPoint, pointSummaryFragment);
            transaction.setTransition(4099);
            transaction.commit();

            btnReferral.setVisibility(View.GONE);
            btnMyReward.setText(R.string.pure_privileges);
        }

        switch (initialTab) {
            case 1:
                ((MainActivity)getActivity()).selectTab(3);
                break;
            case 2:
                addFragment(R.id.fragment_container, PointTabFragment.newInstance(2), PointTabFragment.class.getName());
                break;
            case 3:
                ((MainActivity)getActivity()).selectTab(1);
                break;
            case 4:
                // The privileges action is recorded only when the last tracked action is the home
                // entry logged above, and the reward button click uses the same check.
                if (AnalyticsTracker.getLastAction().equals("user_enter_home")) {
                    AnalyticsTracker.trackAction("user_click_pure_privileges");
                }
                addFragment(R.id.fragment_container, VoucherTabFragment.newInstance(), VoucherTabFragment.class.getName());
                break;
        }

        // Guests skip the region user property, the purchases request and the booking analytics.
        if (!UserSession.isGuest()) {
            BookingAnalytics.setUserProperty("region_id", String.valueOf(AppPreferences.getInstance().getRegionId()));
            loadMyPurchases();
            BookingAnalytics analytics = new BookingAnalytics();
            analytics.track(getContext());
        }

        return view;
    }

    /**
     * The indicator is bound to the pager each time bookings are shown. The hide path also hides
     * both arrows, while the show path leaves them to the caller and the page listener.
     */
    private void setBookingsVisible(boolean showBookings) {
        if (showBookings) {
            vpBookingHistory.setVisibility(View.VISIBLE);
            bookingHistoryPagerIndicator.setVisibility(View.VISIBLE);
            bookingHistoryPagerIndicator.setViewPager(vpBookingHistory);
            llMyClasses.setVisibility(View.VISIBLE);
        } else {
            vpBookingHistory.setVisibility(View.GONE);
            bookingHistoryPagerIndicator.setVisibility(View.GONE);
            btnPrev.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.INVISIBLE);
            llMyClasses.setVisibility(View.GONE);
        }
    }

    /**
     * Hides loading and drops the adapter before the base teardown. It then unregisters from
     * EventBus and tells the host activity to run its force-update check with false.
     */
    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");

        hideLoading();
        bookingAdapter = null;

        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        ((MainActivity)getActivity()).checkForceUpdate(false);
    }

    /**
     * Only the clientList message refreshes badges, and every other referral message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReferralEvent event) {
        if (event.getMessage().equals("clientList")) {
            loadBadgeCounts();
        }
    }

    /**
     * Returns the pager to the first booking after new data is set. The guard skips the call when
     * the pager is already there.
     */
    private void resetBookingPage() {
        if (vpBookingHistory.getCurrentItem() != 0) {
            vpBookingHistory.setCurrentItem(0);
        }
    }

    /**
     * The banner layout is set up before auto-cycling is scheduled, so cycling runs over the new
     * list.
     */
    private void showBanners(List<BannersResponse.Banner> banners) {
        vBanner.setupUI(banners);
        vBanner.scheduleAutoCycle();
    }

    /**
     * Runs on every return to the fragment, so each stored flag and URL is re-read and bookings
     * reload each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        checkForceUpdate();

        // With a stored event banner, the host check runs with true and the promotion row is
        // rebuilt. Without one, the row is hidden and the host check runs with false.
        if (AppPreferences.getInstance().getEventBannerJson() != null) {
            ((MainActivity)getActivity()).checkForceUpdate(true);
            Log.d("getEventBanner", AppPreferences.getInstance().getEventBannerJson());
            eventBanner = GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getEventBannerJson(), InitialSettingResponse.EventBanner.class);
            // If the JSON parses to null, the row keeps whatever visibility it had.
            if (eventBanner != null) {
                tvPromotionText.setText(eventBanner.getTitle());
                // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
                // the stored colours must be in a form it accepts, such as #RRGGBB.
                rlPromotion.setBackgroundColor(Color.parseColor(eventBanner.getColor()));
                tvPromotionText.setTextColor(Color.parseColor(eventBanner.getTextColor()));
                ivPromotionArrow.setColorFilter(Color.parseColor(eventBanner.getTextColor()));
                rlPromotion.setVisibility(View.VISIBLE);
            }
        } else {
            rlPromotion.setVisibility(View.GONE);
            ((MainActivity)getActivity()).checkForceUpdate(false);
        }

        if (AppPreferences.getInstance().getOnlineUrl() != null) {
            btnPureOnline.setVisibility(View.VISIBLE);
        } else {
            btnPureOnline.setVisibility(View.GONE);
        }

        loadUpcomingBookings();

        // The binding prompt needs all of these: online, not yet bound, region id 4, a connection,
        // and no bind in flight. If it is dismissed without a choice, it comes back on the next
        // resume while the account is still unbound.
        if (AppUtils.isOnline() && !AppPreferences.getInstance().isWeChatBound() && AppPreferences.getInstance().getRegionId() == 4) {
            if (BaseFragment.isConnected(getActivity())) {
                if (!wechatBindPending) {
                    showWeChatBindDialog();
                }
            }
        }
    }

    /**
     * Errors are ignored here. Purchases are recorded for analytics only when the response lists
     * client services, and the response data itself is assumed present.
     */
    private void loadMyPurchases() {
        GetMyPurchaseRequest request = new GetMyPurchaseRequest();

        ApiClient2.getMyPurchase(request, new ApiCallback<GetMyPurchaseResponse>() {
            @Override
            public void onSuccess(GetMyPurchaseResponse response) {
                if (!(response.getData().getClientServices() == null)) {
                    BookingAnalytics.recordPurchases(response);
                }
            }

            @Override
            public void onError(ErrorResponse error) {

            }
        });
    }

    /**
     * Sends the current language id, app version name and platform with the request.
     */
    private void loadInitialMessages() {
        InitialMessageRequest request = new InitialMessageRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguageCode()));
        request.setAppVersion(DisplayHelper.getInstance(getActivity()).getVersionName());
        request.setPlatform(DisplayHelper.getPlatform());

        ApiClient2.getInitialMessages(request, new ApiCallback<InitialMessageResponse>() {
            @Override
            public void onSuccess(InitialMessageResponse response) {
                Log.e("Test", "success");
                if (response != null) {
                    // An empty list stops here, so showInitialMessages is never called with
                    // nothing to show.
                    if (!(response.getData().getMessages().size() == 0)) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // A deep link may have opened another tab in the meantime.
                                if (getActivity() != null) {
                                    // messageCount is set only when the delayed run starts, right
                                    // before the first dialog.
                                    messageCount = response.getData().getMessages().size();
                                    showInitialMessages(response.getData().getMessages());
                                }
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                ErrorHandler.handleError(error, getActivity());
            }
        });
    }

    /**
     * The preferences are saved before the status. setStatus is wrapped in a try, so a
     * failure there affects only the status.
     */
    private void loadClientProfile() {
        // The indicator stays up until a callback hides it. onDestroyView also calls hideLoading,
        // which covers the early return taken when the fragment is no longer added.
        showLoading();

        ClientProfileRequest request = new ClientProfileRequest();
        request.setIsMobile(1);
        ApiClient2.getClientProfile(request, new ApiCallback<ClientProfileResponse>() {
            @Override
            public void onSuccess(ClientProfileResponse response) {

                if (!isAdded()) {
                    return;
                }

                hideLoading();
                // Profile analytics are recorded before any preference is written.
                BookingAnalytics.recordClientProfile(response);

                ApiUserModel user = response.getData().getUser();

                // These four preferences come straight from the user model and are overwritten on
                // every profile load.
                AppPreferences.getInstance().setAutoWaitlist(user.isAutoWaitlist());
                AppPreferences.getInstance().setConfirmEmail(user.isConfirmEmail());
                AppPreferences.getInstance().setClockView12Hour(user.isClockView12hr());
                AppPreferences.getInstance().setVaccinationStatus(user.getVaccinationStatus());

                try {
                    AppPreferences.getInstance().setRewardStatus(user.getStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }
        });
    }

    /**
     * Failures go to the shared error handler, and success hands the list to the banner layout.
     */
    private void loadBanners() {
        BannersRequest request = new BannersRequest();
        ApiClient2.getBanners(request, new ApiCallback<BannersResponse>() {
            @Override
            public void onSuccess(BannersResponse response) {
                if (getActivity() != null) {
                    showBanners(response.getData().getBanners());
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }
        });
    }

    /**
     * Asks for upcoming bookings in ascending order, so page 0 of the pager is the earliest one.
     * onResume, onRefresh and the booking status event all call it.
     */
    private void loadUpcomingBookings() {
        BookingHistoryRequest request = new BookingHistoryRequest();
        request.setType("upcoming");
        request.setOrderBy("asc");
        ApiClient2.getBookingHistory(request, new ApiCallback<BookingHistoryResponse>() {
            @Override
            public void onSuccess(BookingHistoryResponse response) {
                if (getActivity() != null) {
                    // The spinner is stopped on any successful reply, whether or not a pull
                    // started this load.
                    if (srRefreshBookingHistory.isRefreshing()) {
                        srRefreshBookingHistory.setRefreshing(false);
                    }

                    // With null data nothing below changes, so the last shown bookings stay
                    // visible.
                    if (!(response.getData() == null)) {
                        ArrayList<ApiBookingHistory> bookings = response.getData().getBookings();
                        // The booking count is stored even when it is zero.
                        AppPreferences.getInstance().setBookingCount(bookings.size());
                        if (bookingAdapter == null) {
                            bookingAdapter = new BookingPagerAdapter(getChildFragmentManager(), bookings);
                            vpBookingHistory.setAdapter(bookingAdapter);

                            vpBookingHistory.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                // Keeps the arrows in step with the page. With 3 bookings, page 0
                                // hides prev and shows next, page 1 shows both, and page 2 shows
                                // prev and hides next.
                                @Override
                                public void onPageSelected(int position) {
                                    if (position == 0) {
                                        btnPrev.setVisibility(View.INVISIBLE);
                                    } else {
                                        btnPrev.setVisibility(View.VISIBLE);
                                    }

                                    if (position == bookingAdapter.getCount() - 1) {
                                        btnNext.setVisibility(View.INVISIBLE);
                                    } else {
                                        btnNext.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }

                        // onPageSelected is not called for the page already showing, so the next
                        // arrow is set here: hidden for one booking, shown for two or more.
                        if (bookings.size() > 0) {
                            if (bookings.size() == 1) {
                                btnNext.setVisibility(View.INVISIBLE);
                            } else {
                                btnNext.setVisibility(View.VISIBLE);
                            }
                            // On the first load the adapter was just built with this same list, so
                            // the call matters for later loads.
                            bookingAdapter.setBookings(bookings);
                            setBookingsVisible(true);
                            resetBookingPage();
                        } else {
                            // An empty list hides the pager, indicator, arrows and section header.
                            setBookingsVisible(false);
                        }
                    }
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());

                    if (srRefreshBookingHistory != null && srRefreshBookingHistory.isRefreshing()) {
                        srRefreshBookingHistory.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Requests the home alert in the current language. The alert section is shown only when the
     * response carries data.
     */
    private void loadHomeAlert() {
        HomeAlertRequest request = new HomeAlertRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguageCode()));

        ApiClient2.getHomeAlert(request, new ApiCallback<HomeAlertResponse>() {
            @Override
            public void onSuccess(HomeAlertResponse response) {
                if (getActivity() == null) {
                    return;
                }

                if (response.getData() != null) {
                    llAlerts.setVisibility(View.VISIBLE);

                    tvAlerts.setText(response.getData().getHeader());
                    tvAlertTitle.setText(response.getData().getTitle());
                    // The content is HTML and is rendered as styled text.
                    tvAlertContent.setText(Html.fromHtml(response.getData().getContent()));
                    btnAlertDetail.setText(response.getData().getButtonName());

                    // The listener captures this response, so the detail page shows the alert from
                    // the latest load.
                    btnAlertDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyticsTracker.trackEvent(getActivity(), "MM_Home_AlertsDetailsClick");
                            addFragment(R.id.fragment_container, AlertDetailFragment.newInstance(response.getData()), AlertDetailFragment.class.getName());
                        }
                    });

                    // A pending alert deep link opens the detail page straight away with the same
                    // data.
                    if (showAlertOnLoad) {
                        addFragment(R.id.fragment_container, AlertDetailFragment.newInstance(response.getData()), AlertDetailFragment.class.getName());
                    }
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }
        });
    }

    /**
     * Walks every badge in the response and acts on the referral, voucher and pointsSum types.
     * Other types are ignored, and a type missing from the response leaves its views as they were.
     */
    private void loadBadgeCounts() {
        GetAppBadgeCountRequest request = new GetAppBadgeCountRequest();
        ApiClient2.getAppBadgeCount(request, new ApiCallback<GetAppBadgeCountResponse>() {
            @Override
            public void onSuccess(GetAppBadgeCountResponse response) {
                if (getActivity() != null) {
                    List<GetAppBadgeCountResponse.Badges> badges = response.getData().getBadges();
                    for (GetAppBadgeCountResponse.Badges badge : badges) {
                        // A zero referral count hides the badge, and any other count is shown as
                        // its number.
                        if (badge.getType().equals("referral")) {
                            if (badge.getCount() == 0) {
                                tvReferralBadge.setVisibility(View.GONE);
                            } else {
                                tvReferralBadge.setVisibility(View.VISIBLE);
                                tvReferralBadge.setText(String.valueOf(badge.getCount()));
                            }
                        }
                        if (badge.getType().equals("voucher")) {
                            // The voucher-update flag is raised only when a nonzero count was stored
                            // before and the new count is higher. For example, stored 2 and new 3
                            // raises it, but stored 0 and new 5 does not, so the first load never
                            // raises it. The new count is always stored afterwards.
                            if (AppPreferences.getInstance().getVoucherCount() != 0) {
                                if (badge.getCount() > AppPreferences.getInstance().getVoucherCount()) {
                                    PointsManager.getInstance().setVoucherUpdate(true);
                                }
                            }
                            AppPreferences.getInstance().setVoucherCount(badge.getCount());

                            if (badge.getCount() == 0) {
                                tvMyRewardBadge.setVisibility(View.GONE);
                            } else {
                                tvMyRewardBadge.setVisibility(View.VISIBLE);
                                tvMyRewardBadge.setText(String.valueOf(badge.getCount()));
                            }

                            if (pointSummaryFragment != null) {
                                pointSummaryFragment.setVouchersText(badge.getCount(), 6);
                            }
                        }
                        // Referral points, minimum redeem points and the English gift name are
                        // stored first, whether or not the summary exists.
                        if (badge.getType().equals("pointsSum")) {
                            AppPreferences.getInstance().setDefaultReferralPoints(badge.getPointsObj().getRefPoint());
                            AppPreferences.getInstance().setMinRedeemPoint(badge.getPointsObj().getMinRedeemPoint());
                            AppPreferences.getInstance().setGiftName(badge.getPointsObj().getText().getEn());

                            if (pointSummaryFragment != null) {
                                pointSummaryFragment.setEarnPointsText(badge.getPointsObj().getRefPoint());
                                pointSummaryFragment.setGiftInfo(badge.getPointsObj().getMinRedeemPoint(), badge.getPointsObj().getText().getEn());
                                // The localized gift name replaces the English one only inside
                                // this summary check, so with points disabled the stored name
                                // stays English.
                                if (AppPreferences.getInstance().getLanguageCode().equals("zh-hk")) {
                                    AppPreferences.getInstance().setGiftName(badge.getPointsObj().getText().getZh_Hk());
                                    pointSummaryFragment.setGiftInfo(badge.getPointsObj().getMinRedeemPoint(), badge.getPointsObj().getText().getZh_Hk());
                                } else if (AppPreferences.getInstance().getLanguageCode().equals("zh-cn")) {
                                    AppPreferences.getInstance().setGiftName(badge.getPointsObj().getText().getZh_Cn());
                                    pointSummaryFragment.setGiftInfo(badge.getPointsObj().getMinRedeemPoint(), badge.getPointsObj().getText().getZh_Cn());
                                }

                                // a stored points value takes precedence over the badge count
                                if (PointsManager.getInstance().getPoints() != -1) {
                                    // -1 marks that no points are stored. With 120 stored and a
                                    // badge count of 90, the summary and host get 120. With -1
                                    // stored, the else branch stores 90, shows it and sends it.
                                    pointSummaryFragment.setPurePointsProgress(PointsManager.getInstance().getPoints());

                                    mainActivity.updatePoints(PointsManager.getInstance().getPoints());
                                } else {
                                    PointsManager.getInstance().setPoints(badge.getCount());
                                    pointSummaryFragment.setPurePointsProgress(badge.getCount());

                                    mainActivity.updatePoints(badge.getCount());
                                }
                            }
                        }
                    }
                }
            }

            // Failures hide the loading indicator and go to the shared error handler.
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }
        });
    }

    /**
     * ButterKnife sends clicks from every listed id here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.tvMyClasses, R.id.btnMyReward,
            R.id.btnReferral, R.id.btnPrev, R.id.btnNext, R.id.llSetting, R.id.ivExpandAlert, R.id.rlForceUpdate, R.id.rlPromotion, R.id.btnPureOnline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlForceUpdate:
                DialogFragment dialogFragment = new ForceUpdateDialogFragment();
                dialogFragment.show(getChildFragmentManager(), ForceUpdateDialogFragment.class.getName());
                AnalyticsTracker.trackEvent(getActivity(), "MM_Home_UpdateAppGreeting");
                break;
            case R.id.ivExpandAlert:
                // Toggles the alert body. Only collapsing is tracked, and each direction swaps the
                // icon and the bar's corner background.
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
            case R.id.btnPrev:
                // Steps back one page and does nothing on the first page.
                if (vpBookingHistory.getCurrentItem() - 1 >= 0) {
                    vpBookingHistory.setCurrentItem(vpBookingHistory.getCurrentItem() - 1, true);
                }
                break;
            case R.id.btnNext:
                if (vpBookingHistory.getCurrentItem() + 1 <= bookingAdapter.getCount()) {
                    vpBookingHistory.setCurrentItem(vpBookingHistory.getCurrentItem() + 1, true);
                }
                break;
            // Opens the member settings dialog through the child manager.
            case R.id.llSetting:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Home_CancelClass");
                DialogFragment dialogSettingFragment = new MemberSettingDialogFragment();
                dialogSettingFragment.show(getChildFragmentManager(), MemberSettingDialogFragment.class.getName());
                break;
            case R.id.btnReferral:
                addFragment(R.id.fragment_container, ReferralsFragment.newInstance(), ReferralsFragment.class.getName());
                break;
            // Same action as initial tab 4: the privileges click is tracked only right after
            // entering home.
            case R.id.btnMyReward:
                if (AnalyticsTracker.getLastAction().equals("user_enter_home")) {
                    AnalyticsTracker.trackAction("user_click_pure_privileges");
                }
                addFragment(R.id.fragment_container, VoucherTabFragment.newInstance(), VoucherTabFragment.class.getName());
                break;
            case R.id.tvMyClasses:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Home_MyBookingsText");
                break;
            // A web banner with a URL opens in the external browser or in EventFragment, depending
            // on its flag. A content banner with content opens EventFragment, and any other type
            // or missing field does nothing.
            case R.id.rlPromotion:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Home_Eventtab");

                if (eventBanner.getType().equals("web") && eventBanner.getUrl() != null) {
                    if (eventBanner.getIsExternalBrowser()) {
                        AppUtils.openWebPage(getContext(), eventBanner.getUrl());
                    } else {
                        addFragment(R.id.fragment_container, EventFragment.newInstance(), EventFragment.class.getName());
                    }
                } else if (eventBanner.getType().equals("content") &&
                        eventBanner.getContent() != null) {
                    addFragment(R.id.fragment_container, EventFragment.newInstance(), EventFragment.class.getName());
                }
                break;
            case R.id.btnPureOnline:
                // The URL is read again at click time rather than relying on the visibility set in
                // onResume.
                if (AppPreferences.getInstance().getOnlineUrl() != null) {
                    AppUtils.openWebPage(getContext(), AppPreferences.getInstance().getOnlineUrl());
                }
                break;
        }
    }

    /**
     * The last dialog built by showWeChatBindDialog, which bindWeChat dismisses when its request
     * returns.
     */
    AlertDialog wechatDialog = null;

    /**
     * Offers two choices: bind starts WeChat login, and sign out calls signOut. The
     * WeChatAccountEvent subscriber below is what calls bindWeChat.
     */
    public void showWeChatBindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.wechat_binding));
        builder.setMessage(getString(R.string.force_wechat_bind_message));

        builder.setPositiveButton(getString(R.string.bind), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startWeChatLogin();
            }
        });

        builder.setNegativeButton(getString(R.string.account_button_sign_out), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                signOut();
            }
        });

        wechatDialog = builder.show();
    }

    /**
     * On success the app restarts at the landing screen with the current region id. Failures hide
     * loading and go to the error handler.
     */
    private void signOut() {
        showLoading();

        SignOutRequest request = new SignOutRequest();
        ApiClient2.signOut(request, new ApiCallback<SignOutResponse>() {
            @Override
            public void onSuccess(SignOutResponse response) {
                if (getActivity() != null) {
                    hideLoading();
                    restartWithRegion(AppPreferences.getInstance().getRegionId());
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }
        });
    }

    /**
     * On success the bound flag and open id are stored, so the binding prompt in onResume stops
     * appearing. Both outcomes clear the pending flag and dismiss the dialog.
     */
    protected void bindWeChat(String weChatOpenId, String weChatUnionId) {
        showLoading();
        final String weChatOpenId2 = weChatOpenId;

        BindWeChatRequest request = new BindWeChatRequest();
        request.setWeChatOpenId(weChatOpenId);
        request.setWeChatUnionId(weChatUnionId);
        ApiClient2.bindWeChat(request, new ApiCallback<BindWeChatResponse>() {
            @Override
            public void onSuccess(BindWeChatResponse response) {
                if (getActivity() != null) {
                    wechatDialog.dismiss();
                    wechatBindPending = false;
                    wechatDialog.dismiss();

                    hideLoading();
                    Toast.makeText(getActivity(), getString(R.string.bind_success), Toast.LENGTH_LONG).show();
                    AppPreferences.getInstance().setWeChatBound(true);
                    AppPreferences.getInstance().setWeChatOpenId(weChatOpenId2);
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    wechatDialog.dismiss();
                    wechatBindPending = false;
                    wechatDialog.dismiss();

                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }
        });
    }

    /**
     * Reads the stored version check, and nothing changes when none is stored or the user is a
     * guest. Version codes are compared as integers, so both strings must parse, or
     * Integer.valueOf throws NumberFormatException.
     */
    public void checkForceUpdate() {
        if (AppPreferences.getInstance().getCheckVersionJson() != null) {
            if (UserSession.isGuest()) {
                return;
            }

            CheckVersionResponse.Data data = GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getCheckVersionJson(), CheckVersionResponse.Data.class);
            int currVersionCode = Integer.valueOf(DisplayHelper.getInstance(getActivity()).getVersionCode());

            // For example, a forced update with required code 42 and current code 41 shows the
            // update row instead of the greeting. With current code 42, the greeting stays.
            if (data.isForceUpdate() && currVersionCode < Integer.valueOf(data.getVersionCode())) {
                rlForceUpdate.setVisibility(View.VISIBLE);
                tvHeader.setVisibility(View.GONE);
                int diffDays = AppUtils.getRemainingDays(getActivity(), data.getForceUpdateDateRemaining());
                // Zero or fewer remaining days shows the must-update-today text. One day uses the
                // singular word, and 5 gives 5 plus the plural word in the day template.
                if (diffDays < 1) {
                    tvForceUpdate.setText(R.string.must_update_today);
                } else {
                    String day = "";
                    if (diffDays == 1) {
                        day = getString(R.string.day);
                    } else {
                        day = getString(R.string.days);
                    }

                    tvForceUpdate.setText(getString(R.string.day_to_update_app, diffDays + " " + day));
                }
            } else {
                rlForceUpdate.setVisibility(View.GONE);
                tvHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Marks a bind as pending before the request starts, so onResume does not prompt again
     * meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAccountEvent event) {
        wechatBindPending = true;
        bindWeChat(event.getOpenId(), event.getUnionId());
    }

    /**
     * Only logs the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GenericEvent event) {
        Log.v("onMessageEvent", "onMessageEvent");
    }

    /**
     * Same rule as the voucher badge in loadBadgeCounts: zero hides it, and any other count is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RewardBadgeEvent event) {
        if (event.getCount() == 0) {
            tvMyRewardBadge.setVisibility(View.GONE);
        } else {
            tvMyRewardBadge.setVisibility(View.VISIBLE);
            tvMyRewardBadge.setText(String.valueOf(event.getCount()));
        }
    }

    /**
     * The success dialog appears only for the complete status, and bookings reload for every
     * status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingStatusEvent event) {
        if (!event.getStatus().equals("cancel") && event.getStatus().equals("complete")) {
            final SimpleMsgDialogFragment dialog = SimpleMsgDialogFragment.newWebInstance(null, getString(R.string.complete_success));
            dialog.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
        }

        loadUpcomingBookings();
    }

    /**
     * Picks a greeting by hour: 0 to 3 still awake, 4 to 11 morning, 12 to 17 afternoon, 18 and 19
     * evening, 20 to 23 night. For example, hour 19 gives the evening text, and an hour outside 0
     * to 23 leaves the header empty.
     */
    public void updateGreeting() {
        String name = UserSession.getCurrentUser().getFirstName();
        int hourOfDay = DateUtils.getHourOfDay();

        Log.v("displayPersonalHeader", "hourOfDay = " + hourOfDay);

        String msg = "";
        if (hourOfDay >= 0 && hourOfDay < 4) {
            msg = getString(R.string.still_awake, name);
        } else if (hourOfDay >= 4 && hourOfDay < 12) {
            msg = getString(R.string.good_morning, name);
        } else if (hourOfDay >= 12 && hourOfDay < 18) {
            msg = getString(R.string.good_afternoon, name);
        } else if (hourOfDay >= 18 && hourOfDay < 20) {
            msg = getString(R.string.good_evening, name);
        } else if (hourOfDay >= 20 && hourOfDay < 24) {
            msg = getString(R.string.good_night, name);
        }

        tvHeader.setText(msg);
    }

    /**
     * Shows only the head of the list and, once it is confirmed, removes it and calls itself again
     * with the shortened list. messageIndex is 1-based and counts messages handled so far. For
     * example, with 3 messages the dialogs run at index 1, 2 and 3, and after the third confirm 3
     * < 3 fails, so the chain stops. If the head message has already been seen, it is skipped
     * and the next one is checked. The list must be non-empty; the only caller posts
     * it only when its size is above zero.
     */
    public void showInitialMessages(List<InitialMessageResponse.Messages> messages) {
        if (!AppPreferences.getInstance().isMessageSeen(messages.get(0).getKey())) {
            DialogFragment dialogFragment = SimpleMsgDialogFragment.newBannerInstance(getString(R.string.new_feature_available), messages.get(0).getContent(), messages.get(0).getImage(), getString(R.string.button_ok), new SimpleMsgDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AppPreferences.getInstance().setMessageSeen(messages.get(0).getKey(), true);
                    // The removal changes the list passed in, so each recursive call sees it one
                    // shorter.
                    messages.remove(0);
                    if (messageIndex < messageCount){
                        messageIndex++;
                        showInitialMessages(messages);
                    }
                }
            });
            // The dialog is not cancelable, so the OK button is the only way to reach onConfirm
            // and move on to the next message.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
        } else {
            // A seen message is dropped without a dialog, and the chain moves straight to the next
            // one.
            messages.remove(0);
            if (messageIndex < messageCount) {
                messageIndex++;
                showInitialMessages(messages);
            }
        }
    }

    /**
     * Guests get no reload on pull, while members reload upcoming bookings and badge counts.
     */
    @Override
    public void onRefresh() {
        if (!UserSession.isGuest()) {
            loadUpcomingBookings();
            loadBadgeCounts();
        }
    }

    /**
     * A null host is switched on as an empty string. The member-only hosts run first, and the
     * second switch runs for guests and members alike.
     */
    @Override
    public void handleDeepLink() {
        super.handleDeepLink();

        String deeplinkType = deepLinkUri.getHost() == null ? "" : deepLinkUri.getHost();

        if (!UserSession.isGuest()) {
            switch (deeplinkType) {
                // Stores tab index 0 before opening the voucher tabs and clears the pending deep
                // link.
                case "pure_privileges":
                    AppPreferences.getInstance().setSelectedTab(String.valueOf(0));
                    addFragment(R.id.fragment_container, VoucherTabFragment.newInstance(), VoucherTabFragment.class.getName());
                    AppPreferences.getInstance().setPendingDeepLink(null);
                    break;
                // Stores tab index 1 before opening the voucher tabs, and the pending deep link is
                // left as it is.
                case "myrewards":
                    AppPreferences.getInstance().setSelectedTab(String.valueOf(1));
                    addFragment(R.id.fragment_container, VoucherTabFragment.newInstance(), VoucherTabFragment.class.getName());
                    break;
                // Opens points category 0 and clears the pending deep link.
                case "referral":
                    addFragment(R.id.fragment_container, PointTabFragment.newInstance(0), PointTabFragment.class.getName());
                    AppPreferences.getInstance().setPendingDeepLink(null);
                    break;
                // The power pack page opens only when a URL is stored, but the pending link is
                // cleared either way.
                case "powerpack":
                    if (AppPreferences.getInstance().getPowerPackUrl() != null) {
                        addFragment(R.id.fragment_container, PowerPackWebFragment.newInstance(), PowerPackWebFragment.class.getName());
                    }
                    AppPreferences.getInstance().setPendingDeepLink(null);
                    break;
            }
        }

        // default deep link without login
        switch (deeplinkType) {
            // alert clears the pending link and then shares the location_alert path, while
            // location_alert keeps the pending link.
            case "alert":
                AppPreferences.getInstance().setPendingDeepLink(null);
                // falls through
            case "location_alert":
                showAlertOnLoad = true;
                break;
            // Opens the fuze info page for guests and members alike.
            case "fuze":
                addFragment(R.id.fragment_container, FuzeInfoFragment.newInstance(), FuzeInfoFragment.class.getName());
                break;
        }
    }
}
