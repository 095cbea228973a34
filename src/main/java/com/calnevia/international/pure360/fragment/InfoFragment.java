/*
 * Hosts a four-tab strip (teachers, classes, locations, about) above a child container, swaps the
 * child fragment in R.id.fragment_container whenever a tab is selected, and saves the selected
 * tab's tag to AppPreferences. When the view is created, the starting tab is resolved in this
 * order: a valid tabIndex set by handleDeepLink, then the "defaultTab" argument, then the stored
 * preference. tabIndex only affects the result if handleDeepLink runs before selectTab. Between
 * onStart and onStop the fragment listens for LifecycleEvent on the EventBus: an onCreate event
 * shrinks and hides the tab strip, and an onDestroy event shows it and grows it again.
 */
package com.calnevia.international.pure360.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.event.LifecycleEvent;
import com.calnevia.international.pure360.data.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfoFragment extends BaseFragment {

    @BindView(R.id.tlContainer)
    TabLayout tlContainer;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vSeparator)
    View vSeparator;
    /**
     * -1 means no deep-link tab has been chosen; selectTab uses the value only when it lies in
     * 0..tabCount-1.
     */
    int tabIndex = -1;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    /**
     * The tab is a tag name such as "locations", not a position; selectTab compares it with each
     * tab's tag, and a name that matches no tag falls back to position 0.
     */
    public static InfoFragment newInstanceWithTab(String tab) {
        InfoFragment frag = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("defaultTab", tab);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Example: tabIndex -1 and defaultTab "classes" loops to i = 1; with tabIndex 2 the argument
     * is ignored; with tabIndex -1 and a null or unmatched name the result is 0.
     */
    private void selectTab(String defaultTab) {
        int tabIndex = 0;
        if (this.tabIndex >= 0 && this.tabIndex < tlContainer.getTabCount()) {
            tabIndex = this.tabIndex;
        } else if (defaultTab != null) {
            for (int i = 0; i < tlContainer.getTabCount(); i++) {
                if (defaultTab.equals(tlContainer.getTabAt(i).getTag().toString())) {
                    tabIndex = i;
                    break;
                }
            }
        }

        // The first addTab on an empty TabLayout selects that tab before the listener exists, so
        // position 0 is already selected with no child shown. Calling select() on it again only
        // fires onTabReselected, which is why the teachers child is placed here by hand.
        if (tabIndex == 0) {
            replaceFragment(R.id.fragment_container, TeacherFragment.newInstance(), TeacherFragment.class.getName());
        }
        // For any position other than 0, select() fires onTabSelected, and that listener replaces
        // the child fragment.
        TabLayout.Tab tab = tlContainer.getTabAt(tabIndex);
        tab.select();
        // For position 0 this is the only place the tag gets saved, since onTabSelected does not
        // fire; for other positions it repeats the listener's save.
        AppPreferences.getInstance().setInfoTab(tab.getTag().toString());
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();
        // Only the "explore" host is handled. Any other host leaves tabIndex unchanged. A link
        // without a tab is complete once this tab is open, so it is cleared.
        switch (deepLinkUri.getHost() == null ? "" : deepLinkUri.getHost()) {
            case "explore":
                // Maps the "tab" query parameter to a tab position
                String tab = deepLinkUri.getQueryParameter("tab");
                if (tab == null) {
                    AppPreferences.getInstance().setPendingDeepLink(null);
                } else {
                    switch (tab) {
                        case "teachers":
                            this.tabIndex = 0;
                            break;
                        case "classes":
                            this.tabIndex = 1;
                            break;
                        case "locations":
                            this.tabIndex = 2;
                            break;
                        // A tab name not listed here leaves tabIndex as it was and does not clear
                        // the pending deep link; position 3 has no deep-link name.
                        default:
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this, v);
        // The add order fixes positions 0 to 3, which handleDeepLink relies on. The strings passed
        // to setTag() are the names compared in selectTab, in onTabSelected and in the stored
        // preference.
        TabLayout.Tab g = tlContainer.newTab();
        g.setText(R.string.tab_your_team);
        g.setTag("teachers");
        tlContainer.addTab(g);

        g = tlContainer.newTab();
        g.setText(R.string.tab_classes);
        g.setTag("classes");
        tlContainer.addTab(g);

        g = tlContainer.newTab();
        g.setText(R.string.tab_locations);
        g.setTag("locations");
        tlContainer.addTab(g);

        g = tlContainer.newTab();
        g.setText(R.string.tab_about);
        g.setTag("tabAboutPure");
        tlContainer.addTab(g);

        // Registered after all four tabs are added, so the automatic selection of the first tab
        // does not reach this listener.
        tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getTag().toString()) {
                    case "classes":
                        InfoFragment.this.replaceFragment(R.id.fragment_container, ClassesFragment.newInstance(), ClassesFragment.class.getName());
                        AppPreferences.getInstance().setInfoTab(tab.getTag().toString());
                        break;
                    case "teachers":
                        InfoFragment.this.replaceFragment(R.id.fragment_container, TeacherFragment.newInstance(), TeacherFragment.class.getName());
                        AppPreferences.getInstance().setInfoTab(tab.getTag().toString());
                        break;
                    case "locations":
                        InfoFragment.this.replaceFragment(R.id.fragment_container, LocationsFragment.newInstance(), LocationsFragment.class.getName());
                        AppPreferences.getInstance().setInfoTab(tab.getTag().toString());
                        break;
                    case "tabAboutPure":
                        InfoFragment.this.replaceFragment(R.id.fragment_container, AboutPureFragment.newInstance(), AboutPureFragment.class.getName());
                        AppPreferences.getInstance().setInfoTab(tab.getTag().toString());
                        break;
                }
            }
        });
        // A non-null "defaultTab" argument overrides the stored preference; if both are null and
        // no deep-link index is set, selectTab opens position 0.
        selectTab(getArguments() != null && getArguments().getString("defaultTab") != null ? getArguments().getString("defaultTab") : AppPreferences.getInstance().getInfoTab());
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The register and unregister calls are paired across onStart and onStop; EventBus throws
        // if the same subscriber is registered twice, so neither call may be moved on its own.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes view layout and visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LifecycleEvent event) {
        if (event.getType() == LifecycleEvent.EventType.onCreate) {
            // The visibility check stops repeated onCreate events from restarting the collapse
            // once the strip is already hidden.
            if (tlContainer.getVisibility() == View.VISIBLE) {
                // Animates the height from the current measured height down to fifteen_dp over 300
                // ms; each frame writes the value into the layout params, and the views are hidden
                // once it finishes.
                ValueAnimator anim = ValueAnimator.ofInt(tlContainer.getMeasuredHeight(), (int) getResources().getDimension(R.dimen.fifteen_dp));
                anim.addUpdateListener(valueAnimator -> {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = tlContainer.getLayoutParams();
                    layoutParams.height = val;
                    tlContainer.setLayoutParams(layoutParams);
                });
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        vSeparator.setVisibility(View.INVISIBLE);
                        tlContainer.setVisibility(View.INVISIBLE);
                    }
                });
                anim.setDuration(300);
                anim.start();
            }
        } else if (event.getType() == LifecycleEvent.EventType.onDestroy) {
            // The strip is only restored if a collapse hid it; both views are made visible first
            // so the growth can be seen.
            if (tlContainer.getVisibility() == View.INVISIBLE) {
                tlContainer.setVisibility(View.VISIBLE);
                vSeparator.setVisibility(View.VISIBLE);
                // Grows from fifteen_dp to fifty_dp, so the final height is fifty_dp and not the
                // height measured before the collapse.
                ValueAnimator anim = ValueAnimator.ofInt((int) getResources().getDimension(R.dimen.fifteen_dp), (int) getResources().getDimension(R.dimen.fifty_dp));
                anim.addUpdateListener(valueAnimator -> {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = tlContainer.getLayoutParams();
                    layoutParams.height = val;
                    tlContainer.setLayoutParams(layoutParams);
                });
                anim.setDuration(300);
                anim.start();
            }
        }
    }
}
