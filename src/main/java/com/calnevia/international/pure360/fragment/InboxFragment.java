/*
 * Shows the inbox as two tabs, Inbox and Deleted, and puts the matching notification list fragment
 * into fragment_container. The tabs are added before the selection listener is registered, and the
 * inbox list is put in directly. After that, selecting a tab replaces the list with the one for
 * that tab's position.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class InboxFragment extends BaseFragment {

    @BindView(R.id.tlContainer)
    TabLayout tlContainer;

    public InboxFragment() {
        // Required empty public constructor
    }

    public static InboxFragment newInstance() {
        InboxFragment fragment = new InboxFragment();
        return fragment;
    }

    /**
     * Only the base class handling runs. This fragment handles no deep link hosts of its own.
     */
    @Override
    public void handleDeepLink() {
        super.handleDeepLink();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        ButterKnife.bind(this, view);
        // The order in which tabs are added sets their positions: Inbox is 0 and Deleted is 1,
        // which the listener's switch relies on.
        TabLayout.Tab inboxTab = tlContainer.newTab();
        inboxTab.setText(R.string.tab_inbox);
        tlContainer.addTab(inboxTab);
        TabLayout.Tab deletedTab = tlContainer.newTab();
        deletedTab.setText(R.string.tab_deleted);
        tlContainer.addTab(deletedTab);

        // Only onTabSelected acts. Any value other than 0 or 1 leaves the current list in
        // place.
        tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The position matches the order the tabs were added. Reselecting a tab fires
                // onTabReselected, which does nothing, so the current list stays.
                switch (tab.getPosition()) {
                    case 0: {
                        replaceFragment(R.id.fragment_container, NotificationInboxFragment.newInstance(), NotificationInboxFragment.class.getName());
                        break;
                    }
                    case 1: {
                        replaceFragment(R.id.fragment_container, NotificationDeletedFragment.newInstance(), NotificationDeletedFragment.class.getName());
                        break;
                    }
                }
            }
        });
        // TabLayout selects the first tab when it is added, and that happened before the listener
        // existed, so the inbox list has to be put in here.
        replaceFragment(R.id.fragment_container, NotificationInboxFragment.newInstance(), NotificationInboxFragment.class.getName());
        return view;
    }
}
