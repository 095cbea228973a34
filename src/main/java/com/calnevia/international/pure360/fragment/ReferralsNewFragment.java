/*
 * Shows the refer-a-friend screen and its list of successful referrals. onCreateView binds the
 * layout, registers for ReferralEvent posts and places a ReferralDescFragment child in
 * flDescContainer. It then starts three separate loads, each updating views from its own callback:
 * the referral text (or the one given to newInstanceWithReferral), the daily submit count and the
 * points history. The submit count sets remainingCount and canRefer, which onViewClicked reads to
 * choose between opening ReferralContactFragment and showing a limit dialog. setAppbarVisible and
 * setShowTitle only matter if called before onCreateView, which reads them once.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ReferralListAdapter;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.listener.event.ReferralEvent;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.restful.model.request.GetPointsHistoryRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralDailySubmitCountRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralTextRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.LocationListResponse;
import com.calnevia.international.pure360.restful.model.response.PointsHistoryResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralCrResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralDailySubmitCountResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralTextResponse;
import com.calnevia.international.pure360.view.model.PointHistoryItem;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ReferralsNewFragment extends BaseFragment {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.tvTAndC)
    TextView tvTAndC;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvDescription)
    WebView tvDescription;
    @BindView(R.id.tvDPeriod)
    TextView tvDPeriod;
    @BindView(R.id.ivTopImage)
    ImageView ivTopImage;

    @BindView(R.id.btnReferFriend)
    Button btnReferFriend;
    
    @BindView(R.id.llContainer2)
    LinearLayout llContainer2;

    @BindView(R.id.flDescContainer)
    FrameLayout flDescContainer;
    @BindView(R.id.llReferralList)
    LinearLayout llReferralList;
    @BindView(R.id.rvReferralList)
    RecyclerView rvReferralList;
    @BindView(R.id.tvSuccessCount)
    TextView tvSuccessCount;

    @BindView(R.id.llSuccessfulReferral)
    LinearLayout llSuccessfulReferral;
    @BindView(R.id.llSuccessfulReferralCount)
    LinearLayout llSuccessfulReferralCount;

    /**
     * Neither location nor cr is set by any method here; both are handed as they stand to
     * ReferralContactFragment when a referral is confirmed.
     */
    private LocationListResponse.ApiLocation location;

    private ReferralCrResponse.Cr cr;
    /**
     * Only null-checked before receiving the remaining count; no method here assigns it.
     */
    private ReferralLocationCRFragment locationCrFragment;
    private ReferralDescFragment descFragment;

    /**
     * promotionCode and campaignId are filled by loadReferralText and forwarded to
     * ReferralContactFragment, so they stay null until that load has finished.
     */
    private String promotionCode;
    private String campaignId;
    /**
     * Starts false, so the refer button shows the limit dialog until fetchDailySubmitCount
     * succeeds with a remainder above zero.
     */
    private boolean canRefer = false;
    /**
     * Daily cap from which remainingCount is derived: for example, 5 minus 3 already submitted
     * today gives 2.
     */
    public int maxFriends = 5;
    public int remainingCount = 0;
    /**
     * Read once in onCreateView; while false, the app bar is hidden.
     */
    private boolean appbarVisible = false;
    /**
     * Null until the referral text arrives, and while null a tap on tvTerms does nothing.
     */
    private String termsCond = null;
    private boolean showTitle = true;
    /**
     * Set only by newInstanceWithReferral; when present, loadReferralText uses it and makes no
     * network request.
     */
    private ReferralTextResponse.ReferralText referralText;

    public ReferralsNewFragment() {
        // Required empty public constructor
    }

    public static ReferralsNewFragment newInstance() {
        ReferralsNewFragment referralsFragment = new ReferralsNewFragment();
        return referralsFragment;
    }

    /**
     * Creates the screen with referral text already in hand, so the description is filled locally
     * after a short delay instead of being fetched.
     */
    public static ReferralsNewFragment newInstanceWithReferral(ReferralTextResponse.ReferralText referralText) {
        ReferralsNewFragment referralsFragment = new ReferralsNewFragment();
        referralsFragment.referralText = referralText;
        return referralsFragment;
    }

    /**
     * Runs posted from loadReferralText, after onCreateView has assigned descFragment. It clears
     * the loading indicator that loadReferralText showed. A screen replaced in the meantime (its
     * tab page recreated) has no activity any more and fills nothing.
     */
    private void populateReferral() {
        if (getActivity() == null) {
            return;
        }
        hideLoading();
        ImageLoader.load(getActivity(), referralText.getImageUrl(), ivTopImage);
        tvHeader.setText(referralText.getTitle());

        // Wraps the description in a minimal HTML page with a 14 font size and a light background
        // before AppUtils.formatHtml processes it.
        String summary = "<html><head>"
                + "   <style>"
                + "   html, body{font-size:14;}"
                + "   </style>"
                + "</head><body bgcolor=#fafafa>" + referralText.getDescription() + "</body></html>";
        String descMsg = AppUtils.formatHtml(summary);

        // Uses a null base URL and null history URL, and passes the MIME type and UTF-8 encoding
        // explicitly.
        tvDescription.loadDataWithBaseURL(null, descMsg, "text/html", "UTF-8", null);

        termsCond = referralText.getTermsCond();

        // The default points from preferences apply unless the text has a referral point value of
        // 0 or more and the region id is 1 or 2. For example, region 2 with 300 shows 300, region
        // 3 with 300 shows the default, and region 1 with -1 also shows the default.
        int point = AppPreferences.getInstance().getDefaultReferralPoints();
        if (referralText != null && referralText.getReferralPoints() > -1
                && (AppPreferences.getInstance().getRegionId() == 1
                || AppPreferences.getInstance().getRegionId() == 2)) {
            point = referralText.getReferralPoints();
        }
        // descFragment is assigned in onCreateView before loadReferralText posts this method, so
        // it is set by the time this runs.
        descFragment.setReferralInfo(referralText.getEachSuccessTitle(), point, AppPreferences.getInstance().getMinRedeemPoint(), AppPreferences.getInstance().getGiftName());

        // Both the period line and the inline terms label are always hidden; the terms are reached
        // through tvTerms instead.
        tvDPeriod.setVisibility(View.GONE);
        tvTAndC.setVisibility(View.GONE);
    }

    /**
     * Asks how many referrals the current member has submitted today in the current region's code.
     * It turns the count into remainingCount and canRefer, and runs again on matching
     * ReferralEvent messages.
     */
    private void fetchDailySubmitCount() {
        ReferralDailySubmitCountRequest request = new ReferralDailySubmitCountRequest();
        request.setRegion(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode());
        request.setMemberId(UserSession.getCurrentUser().getMbo_uid());
        ApiClient2.getReferralDailySubmitCount(request, new ApiCallback<ReferralDailySubmitCountResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(ReferralDailySubmitCountResponse data) {
                if (getActivity() != null) {
                    // A count of 5 with maxFriends 5 gives 0, so canRefer becomes false. A count
                    // above the cap gives a negative remainder, which is blocked the same way.
                    remainingCount = maxFriends - data.getData().getCount();
                    if (remainingCount > 0) {
                        canRefer = true;
                    } else {
                        canRefer = false;
                    }
                    // Forwards the new remainder only if a location fragment reference exists.
                    if (locationCrFragment != null) {
                        locationCrFragment.setRemainingCount(remainingCount);
                    }
                }
            }
        });
    }

    /**
     * Fills the header image, title, description, terms and reward info, and shows a loading
     * indicator while it waits. When no referralText was given, the data comes from a
     * getReferralText request in the app's language.
     */
    private void loadReferralText() {
        showLoading();
        if (referralText != null) {
            promotionCode = referralText.getWebPromotionCode();
            campaignId = referralText.getSourceCampaignId();
            // Posted rather than run inline, so populateReferral runs after onCreateView has
            // returned and the descFragment transaction committed there has had a chance to run.
            // The early return skips the request and leaves the friend messages in preferences
            // unchanged.
            new Handler().postDelayed(ReferralsNewFragment.this::populateReferral, 200);
            return;
        }
        ReferralTextRequest request = new ReferralTextRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getReferralText(request, new ApiCallback<ReferralTextResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(ReferralTextResponse data) {
                if (getActivity() != null) {
                    hideLoading();
                    ImageLoader.load(getActivity(), data.getData().getImageUrl(), ivTopImage);
                    tvHeader.setText(data.getData().getTitle());
                    // Region id 4 uses a fixed campaign id, while other regions take it from the
                    // response. The promotion code is the same in both branches.
                    if (AppPreferences.getInstance().getRegionId() == 4) {
                        promotionCode = "SHMKT-2152";
                        campaignId = "2152";
                    } else {
                        promotionCode = "SHMKT-2152";
                        campaignId = data.getData().getSourceCampaignId();
                    }

                    String summary = "<html><head>"
                            + "   <style>"
                            + "   html, body{font-size:14;}"
                            + "   </style>"
                            + "</head><body bgcolor=#fafafa>" + data.getData().getDescription() + "</body></html>";
                    String descMsg = AppUtils.formatHtml(summary);

                    tvDescription.loadDataWithBaseURL(null, descMsg, "text/html", "UTF-8", null);

                    termsCond = data.getData().getTermsCond();

                    // Same point rule as populateReferral: the response value wins only when it is
                    // 0 or more and the region id is 1 or 2.
                    int point = AppPreferences.getInstance().getDefaultReferralPoints();
                    if (data.getData().getReferralPoints() > -1
                            && (AppPreferences.getInstance().getRegionId() == 1
                            || AppPreferences.getInstance().getRegionId() == 2)) {
                        point = data.getData().getReferralPoints();
                    }
                    descFragment.setReferralInfo(data.getData().getEachSuccessTitle(), point, AppPreferences.getInstance().getMinRedeemPoint(), AppPreferences.getInstance().getGiftName());

                    tvDPeriod.setVisibility(View.GONE);
                    tvTAndC.setVisibility(View.GONE);

                    // The message is a JSON object keyed by language code. A missing key is stored
                    // as an empty string by optString.
                    if (data.getData().getMessageToFriend() != null) {
                        JSONObject messageObject = new JSONObject(data.getData().getMessageToFriend());
                        AppPreferences.getInstance().setMessageToFriend("en", messageObject.optString("en"));
                        AppPreferences.getInstance().setMessageToFriend("zh-hk", messageObject.optString("zh-hk"));
                        AppPreferences.getInstance().setMessageToFriend("zh-cn", messageObject.optString("zh-cn"));
                    }
                }
            }
        });
    }

    /**
     * Requests type-4 points history for the current member's barcode in the current language
     * code. It shows only body entries whose own type is 0 as successful referrals, along with
     * their count.
     */
    private void loadPointsHistory() {
        showLoading();

        GetPointsHistoryRequest request = new GetPointsHistoryRequest();
        request.setMemberBarcode(UserSession.getCurrentUser().getMbo_rssid());
        request.setType(4);
        request.setLanguageCode(LocaleUtils.getLanguageCode());
        ApiClient2.getPointsHistory(request, new ApiCallback<PointsHistoryResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                hideLoading();
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(PointsHistoryResponse data) {
                // Checks isAdded instead of getActivity, so a detached fragment ignores the result
                // and the loading indicator is left as it is.
                if (isAdded()) {
                    hideLoading();
                    // A head status code of 0 means the list can be shown; any other code shows
                    // the server's head message in a dialog instead.
                    if (data.getData().getHead().getStatusCode() == 0) { //Success
                        // The three sections are hidden first and shown only once a type-0 entry
                        // is found. A non-empty body with no type-0 entries therefore leaves them
                        // hidden, while tvSuccessCount is still set to 0; an empty body leaves the
                        // list and count untouched.
                        llReferralList.setVisibility(View.GONE);
                        llSuccessfulReferral.setVisibility(View.GONE);
                        llSuccessfulReferralCount.setVisibility(View.GONE);
                        if (data.getData().getBody().size() > 0) {
                            ArrayList<PointHistoryItem> referrallist = new ArrayList<>();
                            for (int i = 0; i < data.getData().getBody().size(); i++) {
                                if (data.getData().getBody().get(i).getType() == 0) {
                                    llReferralList.setVisibility(View.VISIBLE);
                                    llSuccessfulReferral.setVisibility(View.VISIBLE);
                                    llSuccessfulReferralCount.setVisibility(View.VISIBLE);

                                    PointHistoryItem item = new PointHistoryItem();
                                    item.setPointsTransactionId(data.getData().getBody().get(i).getPointsTransactionID());
                                    item.setReferralLeadName(data.getData().getBody().get(i).getReferralLeadName());
                                    item.setDescription(data.getData().getBody().get(i).getDescription());
                                    item.setCreatedOn(data.getData().getBody().get(i).getCreatedOn());
                                    item.setRegionName(data.getData().getBody().get(i).getRegionName());
                                    item.setPoints(data.getData().getBody().get(i).getPoints());
                                    item.setType(data.getData().getBody().get(i).getType());
                                    item.setRewardName(data.getData().getBody().get(i).getRewardName());
                                    item.setExpiredOn(data.getData().getBody().get(i).getExpiredOn());
                                    item.setGiftRedeemed(data.getData().getBody().get(i).getGiftRedeemed());
                                    item.setGiftValidTill(data.getData().getBody().get(i).getGiftValidTill());
                                    item.setStatus(data.getData().getBody().get(i).getStatus());
                                    referrallist.add(item);
                                }
                            }
                            // Each successful load sets a new layout manager, animator and adapter
                            // rather than updating an existing adapter.
                            rvReferralList.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rvReferralList.setItemAnimator(new FadeInLeftAnimator());
                            ReferralListAdapter rvAdapter = new ReferralListAdapter(getActivity(), referrallist);
                            rvReferralList.setAdapter(rvAdapter);
                            tvSuccessCount.setText(String.valueOf(referrallist.size()));
                        }
                    } else {
                        SimpleMsgDialogFragment.newWebInstance("", data.getData().getHead().getMessage()).show(getParentFragmentManager(), SimpleMsgDialogFragment.class.getName());
                    }
                }
            }
        });
    }

    /**
     * Takes effect only when called before onCreateView, which reads appbarVisible once.
     */
    public void setAppbarVisible(boolean value) {
        appbarVisible = value;
    }

    /**
     * Takes effect only when called before onCreateView; when false, tvTitle keeps its layout
     * text.
     */
    public void setShowTitle(boolean value) {
        showTitle = value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_referrals, container, false);
        // Binding must come before anything below, since the loads and the points cell use the
        // bound views.
        ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so ReferralEvent posts reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        AnalyticsTracker.trackScreen(getActivity(), "MM_MyReferrals");

        tvTerms.setText("*" + getString(R.string.terms_and_conditions));

        // The child must be created here before loadReferralText, because both fill paths call
        // descFragment.setReferralInfo.
        descFragment = ReferralDescFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.flDescContainer, descFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();

        loadReferralText();

        fetchDailySubmitCount();

        // Inflated without a parent and added to llContainer2 later. It shows the current points,
        // a progress bar, the minimum redeem points and the gift name.
        LinearLayout pointsCellView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.fragment_point_summary_cell, null, false);
        pointsCellView.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Broadcasts a tab change with index 1, then goes back after 200 ms. The delay
                // leaves time for the local broadcast to be delivered before the screen closes.
                Intent intent = new Intent("PointSystemTabChange");
                intent.putExtra("index", 1);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                new Handler().postDelayed(() -> {
                    // The fragment may have been detached during the delay, so there may be no
                    // activity to go back on.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }, 200);
            }
        });
        RelativeLayout layout = (RelativeLayout) pointsCellView.findViewById(R.id.rlPointBar);
        String currentStatusText = PointsManager.getInstance().getPoints() + " " + getString(R.string.pure_points);
        ((TextView) pointsCellView.findViewById(R.id.tvTitle)).setText(currentStatusText);
        TextView tvSubTitle = (TextView) pointsCellView.findViewById(R.id.tvSubTitle);
        layout.setVisibility(View.VISIBLE);
        tvSubTitle.setVisibility(View.GONE);

        ProgressBar pointBar = (ProgressBar) pointsCellView.findViewById(R.id.pointBar);
        pointBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_level2)));
        // The bar's progress is the raw point count, measured against the bar's own maximum.
        pointBar.setProgress(PointsManager.getInstance().getPoints());
        ((TextView) pointsCellView.findViewById(R.id.tvPointForGift)).setText(String.valueOf(AppPreferences.getInstance().getMinRedeemPoint()));
        ((TextView) pointsCellView.findViewById(R.id.tvGiftName)).setText(AppPreferences.getInstance().getGiftName());

        TextView btnText = (TextView) pointsCellView.findViewById(R.id.tvBtnText);
        btnText.setTextColor(getResources().getColor(R.color.yoga_blue));
        btnText.setText(getString(R.string.redeem));
        ImageView btnIcon = (ImageView) pointsCellView.findViewById(R.id.ivBtnIcon);
        btnIcon.setColorFilter(getResources().getColor(R.color.yoga_blue));

        llContainer2.addView(pointsCellView);

        // When showTitle is false, the title set in the layout stays as it is.
        if (showTitle) {
            tvTitle.setText(R.string.refer_a_friend);
        }

        if (!appbarVisible) {
            appbar.setVisibility(View.GONE);
        }

        // Started last, after the points cell is added. Its callback shows the referral list only
        // when type-0 entries exist.
        loadPointsHistory();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; without it a destroyed view would keep
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReferralEvent event) {
        // Only the clientList and dailyRemaining messages trigger a refetch of the daily count;
        // other messages are ignored.
        if (event.getMessage().equals("clientList") || event.getMessage().equals("dailyRemaining")) {
            fetchDailySubmitCount();
        }
    }

    /**
     * Handles the back button, the refer button and the terms link, all routed here by the
     * bindings.
     */
    @OnClick({R.id.ibBack, R.id.btnReferFriend, R.id.tvTerms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnReferFriend:
                // Blocked whenever canRefer is false, including before the daily count has
                // returned, and the limit dialog is shown instead.
                if (!canRefer) {
                    SimpleMsgDialogFragment.newWebInstance(null, getString(R.string.max_five_friends)).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                    return;
                }
                // After the user confirms, ReferralContactFragment receives the current
                // remainingCount and the codes loaded so far. A denied confirmation does nothing.
                AppUtils.requestConfirmation(getActivity(), new AppUtils.ConfirmCallback() {
                    @Override
                    public void onResult(boolean confirmed) {
                        if (confirmed) {
                            addFragment(R.id.fragment_container, ReferralContactFragment.newInstance(remainingCount, location, cr, promotionCode, campaignId), ReferralContactFragment.class.getName());
                        }
                    }
                });
                break;
            case R.id.tvTerms:
                // Opens the terms only once referral text has supplied them.
                if (termsCond != null) {
                    addFragment(R.id.fragment_container, PointsTermsAndCondFragment.newInstance(termsCond), PointsTermsAndCondFragment.class.getName());
                }
                break;
        }
    }
}
