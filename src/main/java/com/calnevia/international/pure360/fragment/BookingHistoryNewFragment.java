/*
 * Hosts the booking screens under a TabLayout and swaps child fragments into fragment_container.
 * The defaultTab argument picks the mode: 0 shows list and calendar tabs and remembers the chosen
 * tab's text in AppPreferences, while 1 shows a single tab with the no-show list. While the view
 * exists, a local broadcast "calendar_to_list" selects the first tab after 100 ms. The back button
 * posts BookingChangedEvent before going back.
 */
package com.calnevia.international.pure360.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.BookingChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class BookingHistoryNewFragment extends BaseFragment {

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only fires while
     * tlContainer is bound. The 100 ms delay posts the selection to a later message instead of
     * running it inside onReceive.
     */
    private BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        private void selectFirstTab() {
            tlContainer.getTabAt(0).select();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler().postDelayed(() -> selectFirstTab(), 100);
        }
    };

    @BindView(R.id.tlContainer)
    TabLayout tlContainer;

    /**
     * onCreateView reads getArguments() without a null check, so the fragment must be created
     * through this method.
     */
    public static BookingHistoryNewFragment newInstance(int which) {
        BookingHistoryNewFragment bookingHistoryFragment = new BookingHistoryNewFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("defaultTab", which);
        bookingHistoryFragment.setArguments(arguments);
        return bookingHistoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_history_new, container, false);
        ButterKnife.bind(this, view);

        // Values other than 0 or 1 add no tabs and no child fragment.
        int defaultTab = getArguments().getInt("defaultTab", 0);

        if (defaultTab == 0) {
            tlContainer.addTab(tlContainer.newTab().setText(R.string.list_view).setTag(0));
            tlContainer.addTab(tlContainer.newTab().setText(R.string.calendar_view).setTag(1));

            // Added after the tabs, so TabLayout's automatic selection of the first added tab does
            // not fire it.
            tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    switch (position) {
                        case 0:
                            replaceFragment(R.id.fragment_container, BookingHistoryListFragment.newInstance(), BookingHistoryListFragment.class.getName());
                            break;
                        case 1:
                            replaceFragment(R.id.fragment_container, BookingHistoryFragment.newInstance(), BookingHistoryFragment.class.getName());
                            break;
                    }
                    // The visible tab label is the stored key, and selectTab later matches it
                    // against tab text.
                    AppPreferences.getInstance().setSelectedBookingTab(tab.getText().toString());
                }
            });
            selectTab(AppPreferences.getInstance().getSelectedBookingTab());
        } else if (defaultTab == 1) {
            TabLayout.Tab tab = tlContainer.newTab();
            tab.setText(R.string.profile_no_shows_late_cancels).setTag(1);
            tlContainer.addTab(tab);
            replaceFragment(R.id.fragment_container, BookingHistoryNoShowFragment.newInstance(), BookingHistoryNoShowFragment.class.getName());
        }

        // LocalBroadcastManager delivers only within this app process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reloadReceiver, new IntentFilter("calendar_to_list"));

        return view;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reloadReceiver);
        super.onDestroyView();
    }

    /**
     * Finds the tab whose text equals name, falling back to 0 when name is null or matches
     * nothing. Tab 0 gets the list fragment and any other tab the calendar fragment; the tab is
     * then selected and its text stored again. The replacement is done here because selecting the
     * already-selected tab 0 only reaches the empty onTabReselected.
     */
    private void selectTab(String name) {
        int position = 0;
        if (name != null) {
            for (int i = 0; i < tlContainer.getTabCount(); i++) {
                if (name.equals(tlContainer.getTabAt(i).getText().toString())) {
                    position = i;
                    break;
                }
            }
        }

        switch (position) {
            case 0:
                replaceFragment(R.id.fragment_container, BookingHistoryListFragment.newInstance(), BookingHistoryListFragment.class.getName());
                break;
            default:
                replaceFragment(R.id.fragment_container, BookingHistoryFragment.newInstance(), BookingHistoryFragment.class.getName());
                break;
        }

        TabLayout.Tab tab = tlContainer.getTabAt(position);
        tab.select();
        AppPreferences.getInstance().setSelectedBookingTab(tab.getText().toString());
    }

    /**
     * The event is posted before leaving so that subscribers can refresh after bookings change
     * here.
     */
    @OnClick(R.id.ibBack)
    public void onViewClicked() {
        EventBus.getDefault().post(new BookingChangedEvent());
        getActivity().onBackPressed();
    }
}
