/*
 * Hosts the class lists as a row of tabs over a ViewPager. Yoga, Fitness and FUZE are always
 * present, and a fourth tab for Pilates or PURE+ appears when it is enabled in preferences.
 * handleDeepLink turns an explore link into a tab index and a pillar id kept in fields, or opens a
 * class detail screen directly. onCreateView then builds the tabs, passes pillarId to the pager
 * adapter and picks the starting tab. Tab clicks and page swipes keep the tab highlight, the pager
 * page and the saved tab tag in step.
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
import com.calnevia.international.pure360.activity.ClassDetailActivity;
import com.calnevia.international.pure360.adapter.ClassesPagerAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.PillarRepository;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.PillarDbModel;
import com.calnevia.international.pure360.view.TabItemView;

public class ClassesFragment extends BaseFragment {

    @BindView(R.id.tlContainer)
    TableLayout tlContainer;
    @BindView(R.id.vpContent)
    ViewPager vpContent;

    /**
     * Tab index requested by a deep link, -1 for none; it takes effect only if set before
     * onCreateView, and it is reset once used.
     */
    int selectedTab = -1;
    /**
     * Pillar id from a deep link, -1 for none, handed to the pager adapter when the view is built.
     */
    int pillarId = -1;


    public static ClassesFragment newInstance() {
        return new ClassesFragment();
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();
        String host = deepLinkUri.getHost();
        String classTypeId;
        String pillarId;
        String subTab;
        String tab;

        // A null host is matched as an empty string so the switch does not throw; only explore
        // links with tab=classes are handled.
        switch (host == null ? "" : host) {
            case "explore":
                tab = deepLinkUri.getQueryParameter("tab");
                if (tab != null) {
                    switch (tab) {
                        case "classes":
                            classTypeId = deepLinkUri.getQueryParameter("classTypeId");
                            pillarId = deepLinkUri.getQueryParameter("pillarId");
                            subTab = deepLinkUri.getQueryParameter("subtab");

                            // Subtab names map to fixed indices; PURE+ and Pilates share index 3
                            // because onCreateView adds at most one of those tabs.
                            if (subTab != null) {
                                switch (subTab) {
                                    case "Yoga":
                                        selectedTab = 0;
                                        break;
                                    case "Fitness":
                                        selectedTab = 1;
                                        break;
                                    case "FUZE":
                                        selectedTab = 2;
                                        break;
                                    case "PURE+":
                                    case "Pilates":
                                        selectedTab = 3;
                                        break;
                                }
                            }

                            // A pillarId overrides the subtab: FUZE and Pilates pillars choose
                            // their own tabs, and other pillars choose by sector, Y for Yoga and F
                            // for Fitness. An unknown sector leaves the subtab choice in place.
                            if (pillarId != null) {
                                PillarDbModel pillar = PillarRepository.findById(AppUtils.toInt(pillarId, 0));
                                if (pillar != null) {
                                    this.pillarId = pillar.getId();
                                    // Find out which tab
                                    if (pillar.getCode().equalsIgnoreCase("fuze")) {
                                        selectedTab = 2;
                                    } else if (pillar.getCode().equalsIgnoreCase("pilates")) {
                                        selectedTab = 3;
                                    } else {
                                        switch (pillar.getSector()) {
                                            case "Y":
                                                selectedTab = 0;
                                                break;
                                            case "F":
                                                selectedTab = 1;
                                                break;
                                        }
                                    }
                                }
                            } else if (classTypeId != null) {
                                // A class type id is used only when no pillarId was given, and it
                                // opens that class's detail screen instead of picking a tab.
                                ClassTypeDbModel classType = ClassTypeRepository.findById(AppUtils.toInt(classTypeId, 0));
                                if (classType != null) {
                                    // Switch to class detail screen
                                    Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                                    intent.putExtra("title", classType.getName());
                                    intent.putExtra("classId", classType.getId());
                                    intent.putExtra("isViewSchedule", false);
                                    startActivity(intent);
                                }
                            }
                            // The pending deep link is cleared for every classes-tab link, whether
                            // or not a pillar or class was found.
                            AppPreferences.getInstance().setPendingDeepLink(null);
                            break;
                    }
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_classes, container, false);
        ButterKnife.bind(this, rootView);

        final TableRow tableRow = new TableRow(getContext());
        tableRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tableRow.setGravity(Gravity.CENTER);

        tableRow.addView(new TabItemView(getActivity(),  getString(R.string.tab_yoga), R.color.yoga_blue_tag, R.color.md_white_1000));
        tableRow.addView(new TabItemView(getActivity(),  getString(R.string.tab_fitness), R.color.fitness_red_tag, R.color.md_white_1000));
        tableRow.addView(new TabItemView(getActivity(),  getString(R.string.tab_fuze), R.color.fuze_orange, R.color.md_white_1000));

        // Pilates takes precedence over PURE+, so the row holds three or four tabs, and a
        // deep-linked index 3 is out of range when neither is enabled.
        if (AppPreferences.getInstance().isPilatesEnabled()) {
            tableRow.addView(new TabItemView(getActivity(),  getString(R.string.tab_pilates), R.color.pilates_purple, R.color.md_white_1000));
        } else if (AppPreferences.getInstance().isPurePlusEnabled()) {
            tableRow.addView(new TabItemView(getActivity(),  getString(R.string.tab_pure_plus), R.color.pure_plus_grey, R.color.md_white_1000));
        }
        tlContainer.addView(tableRow);

        // pillarId must already hold any deep-link value here, since the adapter receives it only
        // at this point.
        vpContent.setAdapter(new ClassesPagerAdapter(getChildFragmentManager(), getActivity(), pillarId));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping to a page highlights only its tab and saves that tab's tag as the last
                // selection.
                for (int i = 0; i < tableRow.getChildCount(); i++)
                    ((TabItemView) tableRow.getChildAt(i)).deselect();
                ((TabItemView) tableRow.getChildAt(position)).select();
                AppPreferences.getInstance().setSelectedTab(tableRow.getChildAt(position).getTag().toString());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        int defaultPosition = 0;

        // Tags are assigned by position and serve as the keys saved in preferences; the four cases
        // cover every tab the row can hold.
        for (int i = 0; i < tableRow.getChildCount(); i++) {
            switch (i) {
                case 0:
                    tableRow.getChildAt(i).setTag("tabYoga");
                    break;
                case 1:
                    tableRow.getChildAt(i).setTag("tabFitness");
                    break;
                case 2:
                    tableRow.getChildAt(i).setTag("tabFuze");
                    break;
                case 3:
                    tableRow.getChildAt(i).setTag("tabPilates");
                    break;
            }

            final int j = i;
            tableRow.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clicking the tab that is already selected only re-selects it; otherwise all
                    // tabs are cleared, the clicked one is highlighted and the pager moves to it.
                    // Either way its tag is saved.
                    if (((TabItemView) tableRow.getChildAt(j)).getIsSelected()) {
                        ((TabItemView) tableRow.getChildAt(j)).select();
                    } else {
                        for (int i = 0; i < tableRow.getChildCount(); i++) {
                            ((TabItemView) tableRow.getChildAt(i)).deselect();
                        }
                        ((TabItemView) tableRow.getChildAt(j)).select();
                        vpContent.setCurrentItem(j);
                    }

                    AppPreferences.getInstance().setSelectedTab(tableRow.getChildAt(j).getTag().toString());
                }
            });
        }

        // A deep-linked tab wins if it exists in this row and is then consumed; otherwise the
        // saved tag is matched against the row, and position 0 is the fallback. Example: subtab
        // Pilates with only three tabs gives 3, which fails the range check.
        if (selectedTab >= 0 && selectedTab < tableRow.getChildCount()) {
            defaultPosition = selectedTab;
            selectedTab = -1;
        } else if (AppPreferences.getInstance().getSelectedTab() != null) {
            for (int i = 0; i < tableRow.getChildCount(); i++) {
                if (AppPreferences.getInstance().getSelectedTab().equals(tableRow.getChildAt(i).getTag().toString())) {
                    defaultPosition = i;
                    break;
                }
            }
        }

        ((TabItemView) tableRow.getChildAt(defaultPosition)).select();
        // Highlight and saved tag are set directly rather than left to onPageSelected, which
        // reacts only to page changes.
        vpContent.setCurrentItem(defaultPosition);
        AppPreferences.getInstance().setSelectedTab(tableRow.getChildAt(defaultPosition).getTag().toString());
        return rootView;
    }
}
