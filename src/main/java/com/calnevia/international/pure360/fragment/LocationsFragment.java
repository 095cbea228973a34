/*
 * Shows the locations screen as a row of tabs above a ViewPager whose pages come from
 * LocationsPagerAdapter. onCreateView builds three fixed tabs, plus a fourth Pilates or PURE+ tab
 * depending on the preferences, and tags each tab. It keeps the highlighted tab and the pager page
 * in step in both directions and stores the current tab's tag in AppPreferences. handleDeepLink
 * can set selectedTab before the view exists, and onCreateView uses that value once. Otherwise
 * onCreateView falls back to the stored tag, then to the first tab.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.LocationDetailActivity;
import com.calnevia.international.pure360.adapter.LocationsPagerAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.view.TabItemView;

import java.util.List;

public class LocationsFragment extends BaseFragment {
    @BindView(R.id.tlContainer)
    TableLayout tlContainer;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    /**
     * -1 means no tab was requested. handleDeepLink sets 0 to 3, and onCreateView puts it back to
     * -1 after using it.
     */
    int selectedTab = -1;

    public static LocationsFragment newInstance() {
        return new LocationsFragment();
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();
        // A null host becomes an empty string so the switch cannot throw; only the "explore" host
        // is acted on.
        String type = deepLinkUri.getHost();
        switch (type == null ? "" : type) {
            case "explore":
                String tab = deepLinkUri.getQueryParameter("tab");
                if (tab != null) {
                    switch (tab) {
                        case "locations":
                            String id = deepLinkUri.getQueryParameter("locationId");

                            // a link without a subtab leaves the tab selection unchanged
                            List<String> subtabs = deepLinkUri.getQueryParameters("subtab");
                            // Only the first subtab value counts, so ?subtab=Yoga&subtab=FUZE
                            // selects index 0.
                            String tabToOpen = subtabs.isEmpty() ? null : subtabs.get(0);

                            if (tabToOpen != null) {
                                switch (tabToOpen) {
                                    case "Yoga":
                                        selectedTab = 0;
                                        break;
                                    case "Fitness":
                                        selectedTab = 1;
                                        break;
                                    case "FUZE":
                                        selectedTab = 2;
                                        break;
                                    // Both names map to index 3, the fourth tab, which shows
                                    // whichever of the two the preferences enable.
                                    case "PURE+":
                                    case "Pilates":
                                        selectedTab = 3;
                                        break;
                                }
                            }

                            if (id != null) {
                                Intent intent = new Intent(getActivity(), LocationDetailActivity.class);
                                // A parseable id is opened in LocationDetailActivity, with 0 given
                                // to AppUtils.toInt as its fallback value.
                                intent.putExtra("locationId", AppUtils.toInt(id, 0));
                                startActivity(intent);
                            }
                    }
                }
                // The pending link is cleared for every explore link, whether or not its tab was
                // "locations".
                AppPreferences.getInstance().setPendingDeepLink(null);

                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locations, container, false);
        ButterKnife.bind(this, view);

        // The tabs are added in the order Yoga, Fitness, FUZE, then the optional fourth tab. The
        // same index picks the pager page, the tag and the deep-link selectedTab, so these orders
        // must stay aligned.
        TableRow tabRow = new TableRow(getContext());
        tabRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        tabRow.setGravity(Gravity.CENTER);
        tabRow.addView(new TabItemView(getActivity(), getString(R.string.tab_yoga), R.color.yoga_blue_tag, R.color.md_white_1000));
        tabRow.addView(new TabItemView(getActivity(), getString(R.string.tab_fitness), R.color.fitness_red_tag, R.color.md_white_1000));
        tabRow.addView(new TabItemView(getActivity(), getString(R.string.tab_fuze), R.color.fuze_orange, R.color.md_white_1000));

        // With neither flag set, only three tabs exist, and a requested index of 3 fails the range
        // check further down.
        if (AppPreferences.getInstance().isPilatesEnabled()) {
            tabRow.addView(new TabItemView(getActivity(), getString(R.string.tab_pilates), R.color.pilates_purple, R.color.md_white_1000));
        } else if (AppPreferences.getInstance().isPurePlusEnabled()) {
            tabRow.addView(new TabItemView(getActivity(), getString(R.string.tab_pure_plus), R.color.pure_plus_grey, R.color.md_white_1000));
        }

        tlContainer.addView(tabRow);
        vpContent.setAdapter(new LocationsPagerAdapter(getChildFragmentManager(), getActivity()));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Deselecting every tab before selecting the new one leaves exactly one tab
                // highlighted after a swipe.
                for (int index = 0; index < tabRow.getChildCount(); index++) {
                    ((TabItemView) tabRow.getChildAt(index)).deselect();
                }
                ((TabItemView) tabRow.getChildAt(position)).select();
                AppPreferences.getInstance().setSelectedLocationTab(tabRow.getChildAt(position).getTag().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tags are set before any selection runs, because every selection path reads
        // getTag().toString().
        for (int index = 0; index < tabRow.getChildCount(); index++) {
            switch (index) {
                case 0:
                    tabRow.getChildAt(index).setTag("tabYoga");
                    break;
                case 1:
                    tabRow.getChildAt(index).setTag("tabFitness");
                    break;
                case 2:
                    tabRow.getChildAt(index).setTag("tabFuze");
                    break;
                case 3:
                    tabRow.getChildAt(index).setTag("tabPilates");
                    break;
            }
            final int position = index;
            tabRow.getChildAt(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the tab that is already selected only re-selects it. Any other tab
                    // moves the pager, which also fires onPageSelected.
                    if (((TabItemView) tabRow.getChildAt(position)).getIsSelected()) {
                        ((TabItemView) tabRow.getChildAt(position)).select();
                    } else {
                        for (int index = 0; index < tabRow.getChildCount(); index++) {
                            ((TabItemView) tabRow.getChildAt(index)).deselect();
                        }
                        ((TabItemView) tabRow.getChildAt(position)).select();
                        vpContent.setCurrentItem(position);
                    }
                    AppPreferences.getInstance().setSelectedLocationTab(tabRow.getChildAt(position).getTag().toString());
                }
            });
        }

        // For example, a deep link with subtab FUZE gives activeTab 2. Without one, a stored
        // "tabFitness" gives 1. A stored tag that matches no tab, such as "tabPilates" when only
        // three tabs exist, leaves activeTab at 0.
        int activeTab = 0;
        if (selectedTab >= 0 && selectedTab < tabRow.getChildCount()) {
            activeTab = selectedTab;
            selectedTab = -1;
        } else if (AppPreferences.getInstance().getSelectedLocationTab() != null) {
            for (int index = 0; index < tabRow.getChildCount(); index++) {
                if (AppPreferences.getInstance().getSelectedLocationTab().equals(tabRow.getChildAt(index).getTag().toString())) {
                    activeTab = index;
                    break;
                }
            }
        }
        ((TabItemView) tabRow.getChildAt(activeTab)).select();
        vpContent.setCurrentItem(activeTab);
        // Writes the resolved tag back, so the stored value always names a tab that exists in this
        // row.
        AppPreferences.getInstance().setSelectedLocationTab(tabRow.getChildAt(activeTab).getTag().toString());

        return view;
    }
}
