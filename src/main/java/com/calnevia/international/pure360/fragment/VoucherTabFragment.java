/*
 * Hosts a tab bar that swaps fragment_container between PrivilegeFragment at position 0 and
 * VoucherListFragment at position 1. The second tab exists only while rewards are not hidden in
 * AppPreferences. The chosen tab's tag is saved as the selected tab and restored through selectTab
 * the next time the view is created. loadPrivileges adds recently started privileges to the stored
 * set of seen privilege ids and shows the badge on the first tab when that set grew. A Timer logs
 * a screen view three seconds after view creation unless the view has been destroyed by then.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.BookingChangedEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.GetVoucherListRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetPrivilegeResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VoucherTabFragment extends BaseFragment {

    @BindView(R.id.tlContainer)
    TabLayout tlContainer;

    /**
     * Volatile because it is written on the main thread and read by the Timer's background thread.
     */
    private volatile boolean visible = false;

    private Timer timer;

    public VoucherTabFragment() {
        // Required empty public constructor
    }

    private void loadPrivileges() {
        showLoading();
        GetVoucherListRequest getVoucherListRequest = new GetVoucherListRequest();
        getVoucherListRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getPrivileges(getVoucherListRequest, new ApiCallback<GetPrivilegeResponse>() {
            @Override
            public void onSuccess(final GetPrivilegeResponse response) {
                // do work and show ui elements only if this is still a valid fragment
                if (getActivity() != null) {
                    hideLoading();
                    // A missing stored set is replaced by an empty TreeSet, so the size comparison
                    // below still works on first use.
                    Set<String> partners = AppPreferences.getInstance().getSeenPrivilegeIds();
                    if (partners == null)
                        partners = new TreeSet<>();

                    // Size before new keys are added; a larger size afterwards means at least one
                    // new privilege was recorded.
                    int oldPartnerSize = partners.size();

                    // remember privileges whose display started less than 14 days ago
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    for (GetPrivilegeResponse.PrivilegeItem partner : response.getData().getPartners()) {
                        Date date = null;
                        try {
                            // The date is parsed with the device's default time zone. A start date
                            // that cannot be parsed only skips that partner.
                            date = format.parse(partner.getDisplayStartDate());
                            long diff = new Date().getTime() - date.getTime();
                            // DAYS.convert truncates, so 13 days and 23 hours gives 13 and is
                            // counted, while exactly 14 days gives 14 and is not. A start date in
                            // the future gives a negative difference, which also counts.
                            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) < 14) {
                                // Appending the user code keeps each user's entries apart within
                                // the single stored set.
                                String key = partner.getPrivilegeId() + AppPreferences.getInstance().getUserCode();
                                if (!partners.contains(key))
                                    partners.add(key);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    AppPreferences.getInstance().saveSeenPrivilegeIds(partners);
                    // The set is saved in every case, but the badge on the first tab's badged_tab
                    // view is shown only when this response added a key.
                    if (oldPartnerSize != partners.size())
                        ((RelativeLayout) tlContainer.getTabAt(0).getCustomView().findViewById(R.id.badgeContainer)).setVisibility(View.VISIBLE);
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

    public static VoucherTabFragment newInstance() {
        return new VoucherTabFragment();
    }

    /**
     * Compares the saved tag string with each tab's tag, which is the Integer 0 or 1 turned into
     * "0" or "1". A null tag or one with no match falls back to index 0. For example, a saved "1"
     * selects My Rewards when that tab exists. showTab is called directly because selecting a tab
     * that is already selected does not reach onTabSelected, which is where the fragment is
     * normally replaced.
     */
    private void selectTab(String tab) {
        int index = 0;
        if (tab != null) {
            for (int i = 0; i < tlContainer.getTabCount(); i++) {
                if (tab.equals(tlContainer.getTabAt(i).getTag().toString())) {
                    index = i;
                    break;
                }
            }
        }

        showTab(index);

        TabLayout.Tab selectedTab = tlContainer.getTabAt(index);
        selectedTab.select();
        AppPreferences.getInstance().setSelectedTab(selectedTab.getTag().toString());
    }

    /**
     * Positions match the tags because tabs are added in tag order. Any position other than 0 or 1
     * leaves the container unchanged.
     */
    private void showTab(int position) {
        switch (position) {
            case 0:
                replaceFragment(R.id.fragment_container, PrivilegeFragment.newInstance(), PrivilegeFragment.class.getName());
                break;
            case 1:
                replaceFragment(R.id.fragment_container, VoucherListFragment.newInstance(), VoucherListFragment.class.getName());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the timer is scheduled so the delayed task sees the view as live.
        visible = true;

        timer = new Timer();
        // The task runs on the Timer's own thread after 3000 ms. onDestroyView cancels it and
        // clears visible, so a destroyed view does not log the screen.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (visible) {
                    Log.v("logAction", "ANALYTICS_MODE_MEMBER_ANALYTICS_MODULE_HOME_ANALYTICS_ACTION_PRIVILEGE_CLICK");
                    AnalyticsTracker.trackScreen(getActivity(), "MM_Home_PUREPrivilege");
                }
            }
        }, 3000);

        View view = inflater.inflate(R.layout.fragment_booking_history_new, container, false);
        ButterKnife.bind(this, view);

        // The first tab uses the badged_tab layout so loadPrivileges can later find badgeContainer
        // in it.
        TabLayout.Tab tab = tlContainer.newTab();
        tab.setCustomView(R.layout.badged_tab);
        ((TextView) tab.getCustomView().findViewById(R.id.title)).setText(R.string.pure_privileges);
        tab.setTag(0);
        tlContainer.addTab(tab);

        if (!AppPreferences.getInstance().isRewardsHidden()) {
            tab = tlContainer.newTab();
            tab.setText(R.string.my_rewards);
            tab.setTag(1);
            tlContainer.addTab(tab);
        }

        // Added after the tabs, so the automatic selection of the first added tab does not yet
        // trigger showTab.
        tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
                AppPreferences.getInstance().setSelectedTab(tab.getTag().toString());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // With rewards hidden only the privileges tab exists, so the saved tab is neither read nor
        // updated and PrivilegeFragment is placed directly.
        if (!AppPreferences.getInstance().isRewardsHidden()) {
            selectTab(AppPreferences.getInstance().getSelectedTab());
        } else {
            replaceFragment(R.id.fragment_container, PrivilegeFragment.newInstance(), PrivilegeFragment.class.getName());
        }
        loadPrivileges();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag covers a task that has already started, while cancel stops one that is
        // still waiting.
        visible = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts BookingChangedEvent before navigating back, so subscribers receive it while this
     * screen is being left.
     */
    @OnClick(R.id.ibBack)
    public void onViewClicked() {
        EventBus.getDefault().post(new BookingChangedEvent());
        getActivity().onBackPressed();
    }
}
