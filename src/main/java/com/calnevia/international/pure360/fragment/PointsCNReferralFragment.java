/*
 * Runs the refer-a-friend screen. On creation it fetches the referral text and the member's daily
 * submission count, and half a second later the list of referred clients. The daily count sets
 * remainingReferrals and canRefer, which gate the refer button. The text decides whether that
 * button appears and is passed to the reward dialog opened from the client list. ReferralEvent
 * messages received while the view exists make it reload the client list or the daily count.
 */
package com.calnevia.international.pure360.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.ReferralClientsRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralDailySubmitCountRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralTextRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.LocationListResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralClient;
import com.calnevia.international.pure360.restful.model.response.ReferralClientsResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralCrResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralDailySubmitCountResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralTextResponse;
import com.calnevia.international.pure360.view.ReferralClientView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointsCNReferralFragment extends BaseFragment {

    @BindView(R.id.btnReferFriend)
    Button btnReferFriend;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vReferralClients)
    ReferralClientView vReferralClients;
    @BindView(R.id.btnMyReward)
    Button btnMyReward;

    @BindView(R.id.flLocationCr)
    FrameLayout flLocationCr;

    /**
     * location and cr are passed unchanged to ReferralContactFragment when the user confirms a
     * referral.
     */
    private LocationListResponse.ApiLocation location;
    private ReferralCrResponse.Cr cr;
    private ReferralTextResponse referralText;

    /**
     * Stays false until a daily count arrives, so a tap on the refer button before then shows the
     * limit message.
     */
    private boolean canRefer = false;
    /**
     * Daily referral cap; remainingReferrals is this value minus the count the server reports.
     */
    public int maxFriends = 5;
    public int remainingReferrals = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_point_cn_referral, container,false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view is alive.
        EventBus.getDefault().register(this);
        AnalyticsTracker.trackScreen(getActivity(),"MM_Refer");

        tvTitle.setText(R.string.refer_a_friend);

        loadReferralText();

        loadDailySubmitCount();

        // The client list request is posted 500 ms after the text and count requests start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadReferralClients();
            }
        },500);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReferralEvent referralEvent) {
        if(referralEvent.getMessage().equals("clientList")) {
            loadReferralClients();
        }

        if(referralEvent.getMessage().equals("dailyRemaining")) {
            loadDailySubmitCount();
        }
    }

    @OnClick({R.id.ibBack, R.id.btnReferFriend,R.id.btnMyReward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnReferFriend:
                // No referrals left for today
                if (!canRefer) {
                    SimpleMsgDialogFragment
                            .newWebInstance(null,getString(R.string.max_five_friends))
                            .show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                } else {
                    // Only a confirmed dialog opens the contact screen, which receives
                    // remainingReferrals together with the current location and cr.
                    AppUtils.requestConfirmation(getActivity(), new AppUtils.ConfirmCallback() {
                        @Override
                        public void onResult(boolean confirm) {
                            if (confirm) {
                                addFragment(R.id.fragment_container, ReferralContactFragment.newInstance(remainingReferrals, location, cr,null,null), ReferralContactFragment.class.getName());
                            }
                        }
                    });
                }
                break;
            case R.id.btnMyReward:
                // Logs the rewards click before opening the voucher tabs.
                AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_ViewMyRewardsClick");
                addFragment(R.id.fragment_container, VoucherTabFragment.newInstance(), VoucherTabFragment.class.getName());
                break;
        }
    }

    /**
     * When set, this fragment receives the updated remaining count from loadDailySubmitCount.
     */
    private ReferralLocationCRFragment locationCrFragment;

    @SuppressLint("CheckResult")
    private void loadReferralClients() {

        showLoading();
        ReferralClientsRequest request = new ReferralClientsRequest();
        request.setClientId(UserSession.getCurrentUser().getMbo_uid());
        request.setLanguage(LocaleUtils.getLanguage());
        request.setRegion(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode());

        ApiClient2.getReferralClients(request, new ApiCallback<ReferralClientsResponse>() {
            @Override
            public void onSuccess(final ReferralClientsResponse clients) {
                if (getActivity() != null) {
                    hideLoading();
                    // For example, 0 clients hides both views and 2 clients shows both;
                    // showReferrals is still called with the empty result.
                    if (clients.size() > 0) {
                        vReferralClients.setVisibility(View.VISIBLE);
                        btnMyReward.setVisibility(View.VISIBLE);
                    } else {
                        btnMyReward.setVisibility(View.GONE);
                        vReferralClients.setVisibility(View.GONE);
                    }

                    vReferralClients.showReferrals(clients, new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_RedeemClick");
                            ReferralRewardDialogFragment df = new ReferralRewardDialogFragment();
                            Bundle bundle = new Bundle();
                            // Passes the tapped client's redeemable index and the stored referral
                            // text, which is still null if the text request has not yet succeeded.
                            bundle.putInt("RedeemableClientIndex",Integer.valueOf(((ReferralClient) clients.get(position)).getRedeemableClientIndex()));
                            bundle.putSerializable("referralText", referralText);
                            df.setArguments(bundle);
                            df.show(getChildFragmentManager(), ReferralRewardDialogFragment.class.getName());

                        }
                    });

                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
        });
    }
    /**
     * Reads the daily submission count for this member and region, without a loading indicator,
     * then recomputes remainingReferrals and canRefer.
     */
    private void loadDailySubmitCount() {
        ReferralDailySubmitCountRequest request = new ReferralDailySubmitCountRequest();
        request.setRegion(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode());
        request.setMemberId(UserSession.getCurrentUser().getMbo_uid());

        ApiClient2.getReferralDailySubmitCount(request, new ApiCallback<ReferralDailySubmitCountResponse>() {
            @Override
            public void onSuccess(ReferralDailySubmitCountResponse submitCountResponse) {
                if (getActivity() != null) {

                    // Worked example with maxFriends 5: a count of 3 gives 2 remaining and
                    // canRefer true. A count of 5 gives 0 and a count of 7 gives -2, both leaving
                    // canRefer false.
                    remainingReferrals = maxFriends - submitCountResponse.getData().getCount() ;
                    if (remainingReferrals > 0) {
                        canRefer = true;
                    } else {
                        canRefer = false;
                    }

                    if(locationCrFragment != null)
                        locationCrFragment.setRemainingCount(remainingReferrals);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // On error, remainingReferrals and canRefer keep their previous values.
                if (getActivity() != null) {
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadReferralText() {
        showLoading();
        ReferralTextRequest request = new ReferralTextRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getReferralText(request, new ApiCallback<ReferralTextResponse>() {
            @Override
            public void onSuccess(ReferralTextResponse referralTextResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    referralText = referralTextResponse;
                    // The button is only ever made visible here; when the flag is false it keeps
                    // the visibility the layout gives it.
                    if (referralTextResponse.getData().isShowReferButton()) {
                        btnReferFriend.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
        });
    }

}
