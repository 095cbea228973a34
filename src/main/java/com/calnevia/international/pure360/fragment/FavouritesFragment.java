/*
 * Hosts three favourites tabs, tagged tabPureTeam, tabClasses and tabLocation, over a ViewPager
 * whose pages come from FavouritesPagerAdapter. It keeps the tab strip and the pager in step both
 * ways. A page change selects the matching tab. Selecting a tab moves the pager, toggles the
 * TabItemView highlight and saves the tab's tag in AppPreferences. On creation the saved tag picks
 * the starting tab, so the screen reopens on the last tab used.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.FavouritesPagerAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.view.TabItemView;

public class FavouritesFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tlContainer)
    TabLayout tlContainer;
    @BindView(R.id.vpContent)
    ViewPager vpContent;

    public static FavouritesFragment newInstance() {
        return new FavouritesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        unbinder = ButterKnife.bind(this, view);
        AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Favourites ");
        // Tabs are added in page order, because a tab's position is used directly as the pager
        // index and the reverse.
        TabLayout.Tab tab = tlContainer.newTab();
        // The tag is what gets saved as the last tab and matched on restore, so each tab's tag
        // must be unique.
        tab.setTag("tabPureTeam");
        tab.setCustomView(new TabItemView(getActivity(), getString(R.string.pure_team), R.color.md_black_1000, R.color.md_white_1000));
        tlContainer.addTab(tab);
        tab = tlContainer.newTab();
        tab.setTag("tabClasses");
        tab.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_classes), R.color.md_black_1000, R.color.md_white_1000));
        tlContainer.addTab(tab);
        tab = tlContainer.newTab();
        tab.setTag("tabLocation");
        tab.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_location), R.color.md_black_1000, R.color.md_white_1000));
        tlContainer.addTab(tab);
        vpContent.setAdapter(new FavouritesPagerAdapter(getChildFragmentManager(), getActivity()));
        // Swiping the pager selects the tab at the same index through this listener.
        vpContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlContainer));
        tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((TabItemView) tab.getCustomView()).select();
                // Reselecting also restores the highlight and saves the tag; the restore below can
                // land here when the first tab is chosen.
                AppPreferences.getInstance().setLastTab(tab.getTag().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabItemView) tab.getCustomView()).deselect();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpContent.setCurrentItem(tab.getPosition());
                ((TabItemView) tab.getCustomView()).select();
                AppPreferences.getInstance().setLastTab(tab.getTag().toString());
            }
        });
        // Falls back to the first tab when nothing is saved or the saved tag matches no tab. For
        // example, a saved "tabLocation" matches at index 2.
        int selectedTab = 0;
        if (AppPreferences.getInstance().getLastTab() != null) {
            for (int i = 0; i < tlContainer.getTabCount(); i++) {
                TabLayout.Tab currentTab = tlContainer.getTabAt(i);
                if (AppPreferences.getInstance().getLastTab().equals(currentTab.getTag())) {
                    selectedTab = i;
                    break;
                }
            }
        }
        // Goes through the listener, so the pager and the highlight follow. The first added tab is
        // already selected, so index 0 reaches onTabReselected instead of onTabSelected.
        tlContainer.getTabAt(selectedTab).select();
        // Overwrites an unmatched saved value with the tag actually shown.
        AppPreferences.getInstance().setLastTab(tlContainer.getTabAt(selectedTab).getTag().toString());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
