/*
 * Hosts a three-tab screen (referral, points, vouchers) that swaps a child fragment into
 * R.id.fragment_container when a tab is picked. The starting tab, set through newInstance, has its
 * content loaded directly in onCreateView. A listener added afterwards handles later tab picks,
 * and both paths use the same rules. The referral tab either opens the referral screen at once or
 * first fetches referral texts to choose between a single-text view and a list. Badges on the
 * referral and voucher tabs follow PointsManager flags, and a local broadcast lets other screens
 * switch tabs while this view exists.
 */
package com.calnevia.international.pure360.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.ReferralTextRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralTextResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class PointTabFragment extends BaseFragment {

    @BindView(R.id.tlContainer)
    TabLayout tlContainer;
    @BindView(R.id.ibBackInvisible)
    ImageButton ibBackInvisible;

    /**
     * Copy of the referral texts from the last successful fetch; each response replaces the whole
     * list rather than appending to it.
     */
    ArrayList<ReferralTextResponse.ReferralText> referralTexts = new ArrayList<>();
    /**
     * Position of the tab to open first: 0 referral, 1 points, 2 vouchers. It stays 0 when the
     * fragment is built without newInstance.
     */
    int tabIndex = 0;

    /**
     * Stores tabIndex in a field that onCreateView reads; the value must be 0, 1 or 2 because it
     * is passed straight to getTabAt.
     */
    public static PointTabFragment newInstance(int tabIndex) {
        PointTabFragment frag = new PointTabFragment();
        frag.tabIndex = tabIndex;
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_history_new, container,false);
        // Binding must run before any @BindView field below is touched.
        ButterKnife.bind(this, view);

        // The hidden back button is removed from layout; back navigation goes through the ibBack
        // click handler instead.
        ibBackInvisible.setVisibility(View.GONE);
        // Each tab uses the badged_tab layout, so its title and badge container can be reached
        // later through getCustomView.
        TabLayout.Tab firstTab = tlContainer.newTab();
        firstTab.setCustomView(R.layout.badged_tab);
        ((TextView) firstTab.getCustomView().findViewById(R.id.title)).setText(R.string.my_referral);
        // The tag mirrors the tab's position, but the listener below switches on getPosition, not
        // on this tag.
        firstTab.setTag(0);
        tlContainer.addTab(firstTab);

        TabLayout.Tab secondTab = tlContainer.newTab();
        secondTab.setCustomView(R.layout.badged_tab);
        ((TextView) secondTab.getCustomView().findViewById(R.id.title)).setText(R.string.my_points);
        secondTab.setTag(1);
        tlContainer.addTab(secondTab);

        TabLayout.Tab thirdTab = tlContainer.newTab();
        thirdTab.setCustomView(R.layout.badged_tab);
        ((TextView) thirdTab.getCustomView().findViewById(R.id.title)).setText(R.string.my_vouchers);
        thirdTab.setTag(2);
        tlContainer.addTab(thirdTab);


        // Badges are set here only for the referral (0) and voucher (2) tabs; the points tab's
        // badge keeps whatever visibility its layout gives it.
        if(PointsManager.getInstance().hasReferralUpdate()){
            showTabBadge(0);
        }else{
            hideTabBadge(0);
        }
        if(PointsManager.getInstance().hasVoucherUpdate()){
            showTabBadge(2);
        }else{
            hideTabBadge(2);
        }

        // Registered after the three tabs are added, so adding them does not pass through this
        // listener; only later selections do.
        tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order the tabs were added: 0 referral, 1 points, 2
                // vouchers.
                switch (tab.getPosition()) {
                    case 0:
                        // Region 4 opens the referral screen directly, other regions load the referral texts first
                        if (AppPreferences.getInstance().getRegionId() == 4) {
                            ReferralsNewFragment fragment = ReferralsNewFragment.newInstance();
                            fragment.setAppbarVisible(false);
                            replaceFragment(R.id.fragment_container, fragment, ReferralsNewFragment.class.getName());
                        } else {
                            loadReferralText();
                        }
                        break;
                    case 1:
                        replaceFragment(R.id.fragment_container, MyPointFragment.newInstance(),MyPointFragment.class.getName());
                        break;
                    case 2:
                        replaceFragment(R.id.fragment_container, VoucherListFragment.newInstance(),VoucherListFragment.class.getName());
                        break;
                }
            }
        });

        // Loads the starting tab's content with the same rules as onTabSelected. For example,
        // tabIndex 0 with region id 4 shows ReferralsNewFragment without a network call, while any
        // other region id calls loadReferralText.
        switch (tabIndex) {
            case 0:
                if (AppPreferences.getInstance().getRegionId() == 4) {
                    ReferralsNewFragment fragment = ReferralsNewFragment.newInstance();
                    fragment.setAppbarVisible(false);
                    replaceFragment(R.id.fragment_container, fragment, ReferralsNewFragment.class.getName());
                } else {
                    loadReferralText();
                }
                break;
            case 1:
                replaceFragment(R.id.fragment_container, MyPointFragment.newInstance(),MyPointFragment.class.getName());
                break;
            case 2:
                replaceFragment(R.id.fragment_container, VoucherListFragment.newInstance(),VoucherListFragment.class.getName());
                break;
        }
        // Highlights the starting tab in the tab bar.
        tlContainer.getTabAt(tabIndex).select();
        // Registered here and unregistered in onDestroyView, so tab-change broadcasts are handled
        // only while the TabLayout view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabChangeReceiver,new IntentFilter("PointSystemTabChange"));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops new tab-change broadcasts from being handled once the view is
        // torn down.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tabChangeReceiver);
        super.onDestroyView();
    }

    /**
     * Requests referral texts in the app's current language id, with the multiple flag set, and
     * picks the referral screen from how many texts come back. The loading indicator stays up
     * until a response or error arrives.
     */
    @SuppressLint("CheckResult")
    private void loadReferralText() {
        showLoading();
        ReferralTextRequest request = new ReferralTextRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        request.setIsMultiple(true);
        ApiClient2.getReferralText(request, new ApiCallback<ReferralTextResponse>() {
            @Override
            public void onSuccess(ReferralTextResponse referralTextResponse) {
                // When the response arrives after the fragment has lost its activity, all UI work
                // is skipped, including hideLoading.
                if(getActivity()!=null) {
                    hideLoading();
                    // Store the message to friends for each supported language
                    if(referralTextResponse.getData() != null && referralTextResponse.getData().getMessageToFriend() != null) {
                        // The message to friends is a JSON object keyed by language code;
                        // optString stores an empty string for any of the three keys that is
                        // absent.
                        JSONObject jsonObject = new JSONObject(referralTextResponse.getData().getMessageToFriend());
                        AppPreferences.getInstance().setMessageToFriend("en", jsonObject.optString("en"));
                        AppPreferences.getInstance().setMessageToFriend("zh-hk", jsonObject.optString("zh-hk"));
                        AppPreferences.getInstance().setMessageToFriend("zh-cn", jsonObject.optString("zh-cn"));
                    }

                    if(referralTextResponse.getData() != null && referralTextResponse.getData().getReferralTextList() != null) {
                        referralTexts = new ArrayList<>(referralTextResponse.getData().getReferralTextList());
                        // Exactly one text opens that text directly. For example, a list of 1
                        // gives ReferralsNewFragment built from item 0, while lists of 0 or 3 go
                        // to ReferralListFragment.
                        if(referralTexts.size() == 1) {
                            ReferralsNewFragment referralsNewFragment = ReferralsNewFragment.newInstanceWithReferral(referralTexts.get(0));
                            referralsNewFragment.setAppbarVisible(false);
                            replaceFragment(R.id.fragment_container,referralsNewFragment,ReferralsNewFragment.class.getName());
                        }else {
                            replaceFragment(R.id.fragment_container,ReferralListFragment.newInstance(),ReferralListFragment.class.getName());
                        }
                    }else{
                        // A missing data block or a missing text list also leads to the referral
                        // list screen.
                        replaceFragment(R.id.fragment_container,ReferralListFragment.newInstance(),ReferralListFragment.class.getName());
                    }

                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Errors are reported only while an activity is attached, because ErrorHandler is
                // given that activity.
                if(getActivity()!=null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
        });

    }
    /**
     * Lets other screens switch tabs by sending a local "PointSystemTabChange" broadcast whose
     * "index" extra names the tab; a missing extra selects tab 0.
     */
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The selection is posted 100 ms later rather than done inside onReceive. Selecting
            // the tab fires onTabSelected, which replaces the child fragment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tlContainer.getTabAt(intent.getIntExtra("index",0)).select();
                }
            },100);
        }
    };


    /**
     * Shows or hides the badge container inside the tab's custom view; the tab must use the
     * badged_tab layout for the lookup to find it.
     */
    public void showTabBadge(int tabIndex) {
        ((RelativeLayout)tlContainer.getTabAt(tabIndex).getCustomView().findViewById(R.id.badgeContainer)).setVisibility(View.VISIBLE);
    }
    public void hideTabBadge(int tabIndex) {
        ((RelativeLayout)tlContainer.getTabAt(tabIndex).getCustomView().findViewById(R.id.badgeContainer)).setVisibility(View.GONE);
    }

    /**
     * Bound to ibBack, not to the hidden ibBackInvisible, and hands the click to the activity's
     * back handling.
     */
    @OnClick(R.id.ibBack)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }
}
