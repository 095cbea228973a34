/*
 * Hosts the login and sign-up screens behind two tabs. It swaps LoginFragment or SignUpFragment
 * into fragment_container as a tab is chosen. onCreateView adds the tabs tagged 1 and 2, registers
 * the selection listener and then opens the tab requested in the arguments, or login when there
 * are none. The back button delegates to the activity's back handling.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;

public class GuestLoginFragment extends BaseFragment {

  @BindView(R.id.tlContainer)
  TabLayout tlContainer;

  public static GuestLoginFragment newInstance() {
    GuestLoginFragment fragment = new GuestLoginFragment();
    return fragment;
  }

  /**
   * Stores the tag of the tab to open under "defaultTab", and onCreateView reads it back.
   */
  public static GuestLoginFragment newInstanceForTab(int tab) {
    GuestLoginFragment fragment = new GuestLoginFragment();
    Bundle args = new Bundle();
    args.putInt("defaultTab", tab);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Matches on each tab's tag, not its position, and does nothing if no tab has that tag. Tag 1
   * belongs to the first tab added, which TabLayout already selects on adding. Selecting it again
   * would reach only the empty onTabReselected, so the login screen is shown directly instead.
   */
  public void selectTab(int tab) {
    for (int i = 0; i < tlContainer.getTabCount(); i++) {
      // The tag is unboxed from Integer, so every tab needs a tag set.
      if (tab == (int) tlContainer.getTabAt(i).getTag()) {
        if (tab == 1) {
          showFragment(R.id.fragment_container, LoginFragment.newInstance(), LoginFragment.class.getName());
          break;
        } else {
          // Selecting any other tab fires onTabSelected, which shows the matching screen.
          tlContainer.getTabAt(i).select();
          break;
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_guest_login, container, false);

    ButterKnife.bind(this, view);

    // Tabs are tagged 1 for login and 2 for sign up
    TabLayout.Tab tabLogin = tlContainer.newTab();
    tabLogin.setText(R.string.tab_login);
    tabLogin.setTag(1);
    tlContainer.addTab(tabLogin);

    TabLayout.Tab tabSignUp = tlContainer.newTab();
    tabSignUp.setText(R.string.tab_sign_up);
    tabSignUp.setTag(2);
    tlContainer.addTab(tabSignUp);

    // Registered after both tabs are added, so the automatic selection of the first tab does not
    // fire it.
    tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int tabId = (int) tab.getTag();
        if (tabId == 1) {
          showFragment(R.id.fragment_container, LoginFragment.newInstance(), LoginFragment.class.getName());
        } else if (tabId == 2) {
          showFragment(R.id.fragment_container, SignUpFragment.newInstance(), SignUpFragment.class.getName());
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
    });

    // Without arguments the login tab is used. With arguments but no "defaultTab" key, getInt
    // returns 0, which matches no tag, so no screen is shown.
    int tabInitId = getArguments() != null ? getArguments().getInt("defaultTab") : 1;
    selectTab(tabInitId);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Leaves through the activity's normal back handling rather than managing the fragment stack
   * here.
   */
  @OnClick(R.id.ibBack)
  public void onViewClicked() {
    getActivity().onBackPressed();
  }
}
