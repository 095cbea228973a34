/*
 * Shows the refer-a-friend screen: when the view is created it registers for ReferralEvent
 * messages on EventBus and starts three loads through ApiClient2. The three loads fetch the promo
 * text and image, the member's daily submit count, and, half a second later, the list of referred
 * clients. Each callback checks getActivity() before touching views, so a reply that arrives after
 * the fragment has detached is dropped. The daily count sets canReferFriend and remainingFriends,
 * which the refer button reads when tapped. The text reply is kept in referralTextResponse for the
 * terms link and the reward dialog, and the event messages "clientList" and "dailyRemaining"
 * re-run the matching load.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.listener.event.ReferralEvent;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.restful.model.request.ReferralClientsRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralDailySubmitCountRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralTextRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.LocationListResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralClientsResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralCrResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralDailySubmitCountResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralTextResponse;
import com.calnevia.international.pure360.view.ReferralClientView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReferralsFragment extends BaseFragment {

    @BindView(R.id.ivTopImage)
    ImageView ivTopImage;

    @BindView(R.id.btnReferFriend)
    Button btnReferFriend;
    @BindView(R.id.btnMyReward)
    Button btnMyReward;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.vReferralClients)
    ReferralClientView vReferralClients;

    @BindView(R.id.tvDPeriod)
    TextView tvDPeriod;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.tvTAndC)
    TextView tvTAndC;
    @BindView(R.id.tvDescription)
    WebView tvDescription;

    @BindView(R.id.flLocationCr)
    FrameLayout flLocationCr;

    @BindView(R.id.flDescContainer)
    FrameLayout flDescContainer;

    /**
     * Passed unchanged to ReferralContactFragment.newInstance when the member confirms a referral.
     */
    private ReferralCrResponse.Cr crInfo;
    private LocationListResponse.ApiLocation apiLocation;

    /**
     * Set only by the daily-count reply, so until that reply arrives a tap on the refer button
     * shows the limit message instead of starting a referral.
     */
    private boolean canReferFriend = false;

    /**
     * remainingFriends is maxFriends minus the server's count: a count of 3 gives 2, a count of 5
     * gives 0, and a count of 7 gives -2, which is also treated as no referrals left.
     */
    public int maxFriends = 5;
    public int remainingFriends = 0;

    /**
     * Whole text reply, read by the terms link and handed to the reward dialog as a Serializable
     * argument; it is null until loadReferralText succeeds.
     */
    private ReferralTextResponse referralTextResponse;
    /**
     * When non-null, loadReferralText shows this cached text instead of calling the server.
     */
    private ReferralTextResponse.ReferralText referralText;

    private ReferralDescFragment referralDescFragment;

    private ReferralLocationCRFragment locationCrFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referrals, container, false);
        // Must run before any @BindView field is used, since everything below reads those views.
        ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView, so ReferralEvent messages are handled only
        // while this view exists.
        EventBus.getDefault().register(this);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Refer");

        tvTitle.setText(R.string.refer_a_friend);

        tvTerms.setText("*" + getString(R.string.terms_and_conditions));

        // The text and count requests start back to back and their replies may arrive in either
        // order.
        loadReferralText();

        loadDailySubmitCount();

        // The client list is fetched 500 ms later through a Handler on the thread running
        // onCreateView; the Runnable still runs if the fragment has already left by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadReferralClients();
            }
        }, 500);

        return view;
    }

    private void loadDailySubmitCount() {
        ReferralDailySubmitCountRequest countRequest = new ReferralDailySubmitCountRequest();
        // The region code comes from the stored region id, and the looked-up region is
        // dereferenced without a check.
        countRequest.setRegion(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode());
        countRequest.setMemberId(UserSession.getCurrentUser().getMbo_uid());

        ApiClient2.getReferralDailySubmitCount(countRequest, new ApiCallback<ReferralDailySubmitCountResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // A detached fragment skips error display entirely.
                if (getActivity() != null) {
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(ReferralDailySubmitCountResponse referralDailySubmitCountResponse) {
                if (getActivity() != null) {
                    // Example: with maxFriends 5 and a returned count of 4, remainingFriends
                    // becomes 1 and canReferFriend becomes true.
                    remainingFriends = maxFriends - referralDailySubmitCountResponse.getData().getCount();

                    if (remainingFriends > 0) {
                        canReferFriend = true;
                    } else {
                        canReferFriend = false;
                    }

                    // If the location fragment has not been set, the count is kept only in
                    // remainingFriends for the next refer tap.
                    if (locationCrFragment != null) {
                        locationCrFragment.setRemainingCount(remainingFriends);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReferralEvent event) {
        // The two checks are independent, and a message matching neither string is ignored.
        if (event.getMessage().equals("clientList")) {
            loadReferralClients();
        }

        if (event.getMessage().equals("dailyRemaining")) {
            loadDailySubmitCount();
        }
    }

    private void loadReferralClients() {
        // The loading indicator shown here is hidden only in a callback that runs while the
        // fragment is still attached.
        showLoading();
        ReferralClientsRequest request = new ReferralClientsRequest();
        request.setClientId(UserSession.getCurrentUser().getMbo_uid());
        request.setLanguage(LocaleUtils.getLanguage());
        request.setRegion(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode());

        ApiClient2.getReferralClients(request, new ApiCallback<ReferralClientsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(final ReferralClientsResponse clients) {
                if (getActivity() != null) {
                    hideLoading();
                    // An empty list hides both the client list and the My Reward button, and a
                    // non-empty one shows both.
                    if (clients.size() > 0) {
                        vReferralClients.setVisibility(View.VISIBLE);
                        btnMyReward.setVisibility(View.VISIBLE);
                    } else {
                        vReferralClients.setVisibility(View.GONE);
                        btnMyReward.setVisibility(View.GONE);
                    }
                    // showReferrals is called even for an empty list, with a listener that opens
                    // the reward dialog for the tapped row.
                    vReferralClients.showReferrals(clients, new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_RedeemClick");

                            ReferralRewardDialogFragment referralRewardDialogFragment = new ReferralRewardDialogFragment();

                            Bundle args = new Bundle();
                            // The client's redeemable index is parsed with Integer.valueOf and
                            // passed with the text reply, which is still null if the text load has
                            // not yet succeeded.
                            args.putInt("RedeemableClientIndex", Integer.valueOf(clients.get(position).getRedeemableClientIndex()));
                            args.putSerializable("referralText", referralTextResponse);

                            referralRewardDialogFragment.setArguments(args);
                            referralRewardDialogFragment.show(getChildFragmentManager(), ReferralRewardDialogFragment.class.getName());
                        }
                    });
                }
            }
        });
    }

    private void loadReferralText() {
        showLoading();

        // The cached path waits 200 ms before filling the views.
        if (referralText != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCachedReferralText();
                }
            }, 200);
        } else {
            ReferralTextRequest textRequest = new ReferralTextRequest();
            textRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

            ApiClient2.getReferralText(textRequest, new ApiCallback<ReferralTextResponse>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    if (getActivity() != null) {
                        hideLoading();
                        ErrorHandler.handleError(errorResponse, getActivity());
                    }
                }

                @Override
                public void onSuccess(ReferralTextResponse referralTextResponse) {
                    if (getActivity() != null) {
                        hideLoading();
                        // The parameter shadows the field of the same name, so the outer instance
                        // is named explicitly to keep the reply.
                        ReferralsFragment.this.referralTextResponse = referralTextResponse;

                        ImageLoader.load(getActivity(), referralTextResponse.getData().getImageUrl(), ivTopImage);

                        tvHeader.setText(referralTextResponse.getData().getTitle());

                        // Wraps the server's description HTML in a page with a 14 font size and a
                        // light background, then runs it through AppUtils.formatHtml before the
                        // WebView loads it.
                        String htmlString1 = "<html><head>   <style>   html, body{font-size:14;}   </style></head><body bgcolor=#fafafa>" + referralTextResponse.getData().getDescription() + "</body></html>";

                        tvDescription.loadDataWithBaseURL(null, AppUtils.formatHtml(htmlString1), "text/html", "UTF-8", null);

                        // The period line is shown only when the text is non-null and non-empty;
                        // otherwise the view is hidden.
                        if (referralTextResponse.getData().getPeriod() != null && referralTextResponse.getData().getPeriod().length() > 0) {
                            tvDPeriod.setText(referralTextResponse.getData().getPeriod());
                        } else {
                            tvDPeriod.setVisibility(View.GONE);
                        }

                        if (referralTextResponse.getData().getRewardDes() != null && referralTextResponse.getData().getRewardDes().length() > 0) {
                            tvTAndC.setText(referralTextResponse.getData().getRewardDes());
                        } else {
                            tvTAndC.setVisibility(View.GONE);
                        }

                        // The refer button is only ever made visible here; when the flag is false
                        // it keeps the visibility set in the layout.
                        if (referralTextResponse.getData().isShowReferButton()) {
                            btnReferFriend.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    private void showCachedReferralText() {
        hideLoading();

        ImageLoader.load(getActivity(), referralText.getImageUrl(), ivTopImage);

        tvHeader.setText(referralText.getTitle());

        String htmlString1 = "<html><head>   <style>   html, body{font-size:14;}   </style></head><body bgcolor=#fafafa>" + referralText.getDescription() + "</body></html>";

        tvDescription.loadDataWithBaseURL(null, AppUtils.formatHtml(htmlString1), "text/html", "UTF-8", null);

        // Unlike the network path, the cached path also passes the success title, points, minimum
        // redeem points and gift name to referralDescFragment.
        referralDescFragment.setReferralInfo(referralText.getEachSuccessTitle(), referralText.getReferralPoints(), AppPreferences.getInstance().getMinRedeemPoint(), AppPreferences.getInstance().getGiftName());

        // The cached path always hides the period and reward-description lines.
        tvDPeriod.setVisibility(View.GONE);

        tvTAndC.setVisibility(View.GONE);
    }

    public static ReferralsFragment newInstance() {
        return new ReferralsFragment();
    }

    /**
     * One handler serves four views, chosen by view id.
     */
    @OnClick({R.id.ibBack, R.id.btnMyReward, R.id.tvTerms, R.id.btnReferFriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMyReward:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_ViewMyRewardsClick");
                // Swaps the voucher screen into fragment_container in place of this fragment.
                replaceFragment(R.id.fragment_container, VoucherTabFragment.newInstance(), VoucherTabFragment.class.getName());
                break;
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
            case R.id.tvTerms:
                // Without referralTextResponse the tap does nothing.
                if (referralTextResponse != null)
                    replaceFragment(R.id.fragment_container, TermsAndCondFragment.newInstance(1, referralTextResponse.getData().getTermsCond()), TermsAndCondFragment.class.getName());

                break;
            case R.id.btnReferFriend:
                // When canReferFriend is false, because no count has arrived or none is left, only
                // the limit message dialog appears.
                if (!canReferFriend) {

                    SimpleMsgDialogFragment.newWebInstance(null, getString(R.string.max_five_friends)).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());

                } else {

                    // Navigation to the contact screen happens only after the user confirms, and
                    // it carries the current remainingFriends.
                    AppUtils.requestConfirmation(getActivity(), new AppUtils.ConfirmCallback() {
                        @Override
                        public void onResult(boolean isProceed) {
                            if (isProceed) {
                                replaceFragment(R.id.fragment_container, ReferralContactFragment.newInstance(remainingFriends, apiLocation, crInfo, null, null), ReferralContactFragment.class.getName());
                            }
                        }
                    });


                }
                break;
        }
    }
}
