/*
 * Shows the profile area as three tabs, Profile, Favourites and Settings. Selecting a tab swaps
 * its fragment into fragment_container and saves its tag as the last profile tab. handleDeepLink
 * may set selectedTab first; onCreateView then builds the tabs, and selectTab picks the starting
 * tab from the deep link, a defaultTab argument or the saved tag, in that order. Both back buttons
 * are hidden on this screen.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;

public class ClientProfileFragment extends BaseFragment {

    @BindView(R.id.tlContainer)
    TabLayout tlContainer;
    @BindView(R.id.ibBack)
    ImageButton ibBack;
    @BindView(R.id.ibBackInvisible)
    ImageButton ibBackInvisible;

    private Unbinder unbinder;

    /**
     * Tab index from a deep link, -1 for none; it wins over both the defaultTab argument and the
     * saved tag.
     */
    int selectedTab = -1;

    public static ClientProfileFragment newInstance() {
        return new ClientProfileFragment();
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();

        String host = deepLinkUri.getHost();

        // profile, favourites and settings clear the pending deep link, and profile and settings
        // fall through to their group's tab index. my_service_plans, vaccination_record, no_show,
        // change_password and contact_us set a tab but leave the pending link in place. Other
        // hosts change nothing.
        switch (host == null ? "" : host) {
            case "profile":
                AppPreferences.getInstance().setPendingDeepLink(null);
                // falls through
            case "my_service_plans":
            case "vaccination_record":
            case "no_show":
                selectedTab = 0;
                break;
            case "favourites":
                selectedTab = 1;
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
            case "settings":
                AppPreferences.getInstance().setPendingDeepLink(null);
                // falls through
            case "change_password":
            case "contact_us":
                selectedTab = 2;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_client_profiles, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        ibBack.setVisibility(View.GONE);
        ibBackInvisible.setVisibility(View.GONE);

        TabLayout.Tab profileTab = tlContainer.newTab();
        profileTab.setText(R.string.tab_profile);
        profileTab.setTag("tabProfile");
        tlContainer.addTab(profileTab);

        TabLayout.Tab favTab = tlContainer.newTab();
        favTab.setText(R.string.tab_favourites);
        favTab.setTag("tabFav");
        tlContainer.addTab(favTab);

        TabLayout.Tab settingsTab = tlContainer.newTab();
        settingsTab.setText(R.string.tab_setting);
        settingsTab.setTag("tabSetting");
        tlContainer.addTab(settingsTab);

        // The listener is added after the tabs, so adding them dispatches no selection; only later
        // selections swap the child fragment.
        tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getTag().toString()) {
                    case "tabProfile":
                        replaceFragment(R.id.fragment_container, ProfileFragment.newInstance(), ProfileFragment.class.getName());
                        AppPreferences.getInstance().setLastProfileTab(tab.getTag().toString());
                        break;
                    case "tabFav":
                        replaceFragment(R.id.fragment_container, FavouritesFragment.newInstance(), FavouritesFragment.class.getName());
                        AppPreferences.getInstance().setLastProfileTab(tab.getTag().toString());
                        break;
                    case "tabSetting":
                        replaceFragment(R.id.fragment_container, SettingFragment.newInstance(), SettingFragment.class.getName());
                        AppPreferences.getInstance().setLastProfileTab(tab.getTag().toString());
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // A non-null defaultTab argument beats the tag saved in preferences; either may be null,
        // and selectTab then uses position 0.
        String defaultTab = null;
        if (getArguments() != null && getArguments().getString("defaultTab") != null) {
            defaultTab = getArguments().getString("defaultTab");
        } else {
            defaultTab = AppPreferences.getInstance().getLastProfileTab();
        }

        selectTab(defaultTab);

        return rootView;
    }

    private void selectTab(String savedTab) {

        int defaultPosition = 0;

        // A set selectedTab is used as the position directly; a saved tag that matches no tab
        // leaves position 0.
        if (selectedTab < 0) {
            if (savedTab != null) {
                for (int i = 0;i < tlContainer.getTabCount() ; i++) {
                    TabLayout.Tab tab = tlContainer.getTabAt(i);
                    if (savedTab.equals(tab.getTag().toString())) {
                        defaultPosition = i;
                        break;
                    }
                }
            }
        } else {
            defaultPosition = selectedTab;
        }

        // The first tab is already selected from when it was added, so select() on it reaches
        // onTabReselected, which does nothing; the profile fragment is therefore replaced here by
        // hand.
        if (defaultPosition == 0) {
            replaceFragment(R.id.fragment_container, ProfileFragment.newInstance(), ProfileFragment.class.getName());
        }

        TabLayout.Tab tab = tlContainer.getTabAt(defaultPosition);
        tab.select();

        AppPreferences.getInstance().setLastProfileTab(tab.getTag().toString());
    }

    /**
     * Releases the view bindings before the view is destroyed; unbinder is nulled so a second call
     * skips unbind, which would throw.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Wired to ibBack even though onCreateView hides it, so it acts only if the button is shown
     * again.
     */
    @OnClick(R.id.ibBack)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }
}
