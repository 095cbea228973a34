/*
 * Drives a teacher-browsing screen in which each tab is one teacher category, with location,
 * gender and extra filters plus an inline search panel. Tabs are built in onCreateView, and the
 * starting tab comes from a deep link, the saved preference, or the first tab. Every filter change
 * flows through postTeacherFilter, which posts a FilterChangedEvent on the default EventBus for
 * subscribers to reload lists. The string field selectedTab holds the current tab tag and is the
 * shared key every switch statement maps to a teacher type. It must be set before any of those
 * methods run. The fragment receives LifecycleEvent messages only between onStart and onStop.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.TeacherDetailActivity;
import com.calnevia.international.pure360.adapter.TeacherPagerAdapter;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.FilterSelectionListener;
import com.calnevia.international.pure360.listener.event.LifecycleEvent;
import com.calnevia.international.pure360.listener.event.FilterChangedEvent;
import com.calnevia.international.pure360.listener.event.SearchTypeEvent;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.view.TabItemView;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every switch on selectedTab maps the same tag strings, and Pilates and PURE+ share one mapping.
 * A new tab tag must be added to each switch, or it falls to that switch's default.
 */
public class TeacherFragment extends BaseFragment {
    @BindView(R.id.tlContainer)
    TabLayout tlContainer;
    @BindView(R.id.etChooseLocation)
    TextView etChooseLocation;
    @BindView(R.id.etGender)
    TextView etGender;
    @BindView(R.id.searchFragmentContainer)
    FrameLayout searchFragmentContainer;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    @BindView(R.id.svSearch)
    SearchView svSearch;
    @BindView(R.id.searchClick)
    TextView searchClick;
    @BindView(R.id.ivFilterIcon)
    ImageView ivFilterIcon;
    @BindView(R.id.btnCancel)
    ImageButton btnCancel;
    SearchFragment searchFragment;
    /**
     * Holds a tab tag requested by a deep link. The empty string means none, and onCreateView
     * consumes it and resets it to empty.
     */
    String initialTab = "";
    String selectedTab;
    /**
     * These three filters use null to mean no restriction: all genders, all locations, and no
     * extra filter.
     */
    private String selectedGender = null;
    private Integer selectedLocationId = null;
    private String selectedFilter = null;

    /**
     * Restores the location filter for the current tab from its per-tab preference, where a stored
     * 0 stands for all locations. For example, a stored Fitness id of 0 leaves selectedLocationId
     * null and shows the all-locations label. A stored id of 12 sets selectedLocationId to 12 and
     * shows that location's short name.
     */
    private void updateLocationText() {
        int loc;
        switch (selectedTab) {
            case "tabYoga":
                loc = (AppPreferences.getInstance().getYogaLocationId() == 0) ? 0 : AppPreferences.getInstance().getYogaLocationId();
                break;
            case "tabNutritionist":
                loc = (AppPreferences.getInstance().getNutritionistLocationId() == 0) ? 0 : AppPreferences.getInstance().getNutritionistLocationId();
                break;
            case "tabFuze":
                loc = (AppPreferences.getInstance().getFuzeLocationId() == 0) ? 0 : AppPreferences.getInstance().getFuzeLocationId();
                break;
            case "tabPilates":
            case "tabPurePlus":
                loc = (AppPreferences.getInstance().getPilatesLocationId() == 0) ? 0 : AppPreferences.getInstance().getPilatesLocationId();
                break;
            case "tabPt":
                loc = (AppPreferences.getInstance().getPtLocationId() == 0) ? 0 : AppPreferences.getInstance().getPtLocationId();
                break;
            case "tabFitness":
                loc = (AppPreferences.getInstance().getFitnessLocationId() == 0) ? 0 : AppPreferences.getInstance().getFitnessLocationId();
                break;
            default:
                loc = 0;
        }
        selectedLocationId = (loc == 0) ? null : loc;
        // If the stored id has no matching location record, the label is left as it was, but the
        // id is still used as the filter.
        if (selectedLocationId != null) {
            LocationDbModel l = LocationRepository.findById(loc);
            if (l != null) {
                etChooseLocation.setText(l.getShortName());
            }
        } else {
            etChooseLocation.setText(getString(R.string.all_locations));
        }
    }

    private void setupSearchView() {
        // Sets the keyboard action button to Done instead of the default search action.
        svSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        svSearch.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    final View view = v;
                    // After a 200 ms delay, shows the keyboard for whichever view then holds
                    // focus. It does nothing if the fragment has lost its activity or focus has
                    // moved away in the meantime.
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View focused = view.findFocus();
                            if (getActivity() == null || focused == null) {
                                return;
                            }
                            InputMethodManager imm
                                    = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(focused, 0);
                        }
                    }, 200);
                }
            }
        });
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                LifecycleEvent event = new LifecycleEvent();
                event.setType(LifecycleEvent.EventType.onChangeText);
                event.setText(query);
                EventBus.getDefault().post(event);
                return false;
            }
        });
    }

    /**
     * Reverses what the search click sets up: it removes the search fragment from the child
     * manager and restores the filter row, pager and search label. The searchFragment field keeps
     * its old reference after removal.
     */
    private void closeSearch() {
        searchFragmentContainer.setVisibility(View.GONE);
        if (searchFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(searchFragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        }

        etChooseLocation.setVisibility(View.VISIBLE);
        etGender.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        vpContent.setVisibility(View.VISIBLE);
        searchClick.setVisibility(View.VISIBLE);
        ivFilterIcon.setVisibility(View.VISIBLE);
        svSearch.clearFocus();
    }

    public static TeacherFragment newInstance() {
        return new TeacherFragment();
    }

    /**
     * Builds one FilterChangedEvent from the current tab, gender, location and filter type and
     * posts it. isOnCreate marks the initial load. A tab tag with no case here leaves the teacher
     * type unset.
     */
    private void postTeacherFilter(Boolean isOnCreate) {
        FilterChangedEvent filterChangedEvent = new FilterChangedEvent();
        switch (selectedTab) {
            case "tabYoga":
                filterChangedEvent.setTeacherType("isGroupYoga");
                break;
            case "tabNutritionist":
                filterChangedEvent.setTeacherType("isNutritionist");
                break;
            case "tabFuze":
                filterChangedEvent.setTeacherType("isFuze");
                break;
            case "tabPilates":
            case "tabPurePlus":
                filterChangedEvent.setTeacherType("isPilates");
                break;
            case "tabPt":
                filterChangedEvent.setTeacherType("isPt");
                break;
            case "tabFitness":
                filterChangedEvent.setTeacherType("isGroupFitness");
                break;
            default:
                break;
        }
        filterChangedEvent.setInitialLoad(isOnCreate);
        filterChangedEvent.setGender(selectedGender);
        filterChangedEvent.setLocationId(selectedLocationId);
        filterChangedEvent.setFilterType(selectedFilter);
        EventBus.getDefault().post(filterChangedEvent);
    }

    /**
     * Clears the extra filter and puts back the inactive filter icon.
     */
    private void resetFilterIcon() {
        selectedFilter = null;
        ivFilterIcon.setImageResource(R.mipmap.ic_explore_filter);
    }

    private void resetGender() {
        selectedGender = null;
        etGender.setText(getString(R.string.m_f));
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();
        // A null host becomes an empty string because a switch on a null String throws a
        // NullPointerException.
        switch (deepLinkUri.getHost() == null ? "" : deepLinkUri.getHost()) {
            case "explore":
                String tab = deepLinkUri.getQueryParameter("tab");
                if (tab != null) {
                    if (tab.equals("teachers")) {
                        String subTab = deepLinkUri.getQueryParameter("subtab");
                        if (subTab != null) {
                            switch (subTab) {
                                case "Yoga":
                                    initialTab = "tabYoga";
                                    break;
                                case "PURE+":
                                    initialTab = "tabPurePlus";
                                    break;
                                case "Nutrition":
                                    initialTab = "tabNutritionist";
                                    break;
                                case "FUZE":
                                    initialTab = "tabFuze";
                                    break;
                                case "PT":
                                    initialTab = "tabPt";
                                    break;
                                case "Fitness":
                                    initialTab = "tabFitness";
                                    break;
                                case "Pilates":
                                    initialTab = "tabPilates";
                                    break;
                            }
                        }
                        // The teacherId parameter is converted with a fallback of 0. The detail
                        // screen opens only when the repository returns a teacher for that id.
                        int teacherId = AppUtils.toInt(deepLinkUri.getQueryParameter("teacherId"), 0);
                        TeacherDbModel teacherModel = TeacherRepository.findById(teacherId);
                        if (teacherModel != null) {
                            Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                            intent.putExtra("title", teacherModel.getName());
                            intent.putExtra("teacherId", teacherModel.getId());
                            startActivity(intent);
                        }
                        // The pending deep link is cleared whenever tab=teachers, even if no
                        // teacher was found.
                        AppPreferences.getInstance().setPendingDeepLink(null);
                    }
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_teacher, container, false);
        // Binding must happen before anything else here, because every @BindView field is null
        // until ButterKnife.bind assigns it.
        ButterKnife.bind(this, rootView);
        setupSearchView();
        // The tab order is Yoga, Fitness, FUZE, then Pilates or PURE+ (Pilates wins if both are
        // enabled, and neither appears if both are off), then PT, then Nutritionists. So positions
        // shift with the settings; for example, with neither Pilates nor PURE+ enabled, PT sits at
        // index 3. Each tab's tag is the key the switches use.
        TabLayout.Tab tab_1 = tlContainer.newTab();
        tab_1.setTag("tabYoga");
        tab_1.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_yoga_teacher), R.color.yoga_blue_tag, R.color.md_white_1000));
        tlContainer.addTab(tab_1);
        tab_1 = tlContainer.newTab();
        tab_1.setTag("tabFitness");
        tab_1.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_fitness_instructor), R.color.fitness_red_tag, R.color.md_white_1000));
        tlContainer.addTab(tab_1);
        tab_1 = tlContainer.newTab();
        tab_1.setTag("tabFuze");
        tab_1.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_fuze), R.color.fuze_orange, R.color.md_white_1000));
        tlContainer.addTab(tab_1);
        if (AppPreferences.getInstance().isPilatesEnabled()) {
            tab_1 = tlContainer.newTab();
            tab_1.setTag("tabPilates");
            tab_1.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_pilates), R.color.pilates_purple, R.color.md_white_1000));
            tlContainer.addTab(tab_1);
        } else if (AppPreferences.getInstance().isPurePlusEnabled()) {
            tab_1 = tlContainer.newTab();
            tab_1.setTag("tabPurePlus");
            tab_1.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_pure_plus), R.color.pure_plus_grey, R.color.md_white_1000));
            tlContainer.addTab(tab_1);
        }

        tab_1 = tlContainer.newTab();
        tab_1.setTag("tabPt");
        tab_1.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_personal_trainers), R.color.md_black_1000, R.color.md_white_1000));
        tlContainer.addTab(tab_1);
        // The Nutritionists tab is added only when the repository returns at least one
        // nutritionist teacher.
        if (TeacherRepository.getTeachers(true, "isNutritionist").size() > 0) {
            tab_1 = tlContainer.newTab();
            tab_1.setTag("tabNutritionist");
            tab_1.setCustomView(new TabItemView(getActivity(), getString(R.string.tab_nutritionists), R.color.nutrition_yellow, R.color.md_white_1000));
            tlContainer.addTab(tab_1);
        }
        // The pager page index is taken straight from the tab position in onTabSelected, so the
        // adapter's pages must follow the same order as the tabs added above.
        vpContent.setAdapter(new TeacherPagerAdapter(getChildFragmentManager(), getActivity()));
        // Swiping the pager selects the matching tab, which in turn runs onTabSelected.
        vpContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlContainer));
        tlContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((TabItemView) tab.getCustomView()).select();
                // Reselecting a tab only re-saves it. It does not reset the filters or post
                // events, and it leaves selectedTab unchanged.
                AppPreferences.getInstance().setSelectedTeacherTab(tab.getTag().toString());
                AppPreferences.getInstance().setSelectedTeacherTabPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabItemView) tab.getCustomView()).deselect();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpContent.setCurrentItem(tab.getPosition());
                ((TabItemView) tab.getCustomView()).select();
                // selectedTab must be set before the reset and post calls below, since each of
                // them switches on it. Switching tabs clears gender and the extra filter, but
                // restores that tab's saved location.
                selectedTab = tab.getTag().toString();
                AppPreferences.getInstance().setSelectedTeacherTab(tab.getTag().toString());
                AppPreferences.getInstance().setSelectedTeacherTabPosition(tab.getPosition());
                resetGender();
                updateLocationText();
                resetFilterIcon();
                postTeacherFilter(false);
                // Tells the search panel which teacher category to search. An unknown tag falls
                // back to Yoga.
                SearchTypeEvent event = new SearchTypeEvent();
                switch (selectedTab) {
                    case "tabYoga":
                        event.teacherType = SearchFragment.TeacherType.YogaTeacher;
                        break;
                    case "tabNutritionist":
                        event.teacherType = SearchFragment.TeacherType.Nutritionist;
                        break;
                    case "tabFuze":
                        event.teacherType = SearchFragment.TeacherType.FuzeTeacher;
                        break;
                    case "tabPilates":
                    case "tabPurePlus":
                        event.teacherType = SearchFragment.TeacherType.PilatesTeacher;
                        break;
                    case "tabPt":
                        event.teacherType = SearchFragment.TeacherType.PersonalTrainer;
                        break;
                    case "tabFitness":
                        event.teacherType = SearchFragment.TeacherType.FitnessTeacher;
                        break;
                    default:
                        event.teacherType = SearchFragment.TeacherType.YogaTeacher;
                        break;
                }

                EventBus.getDefault().post(event);
            }
        });

        // Deep-linked tab wins; otherwise restore the last selected tab, else the first one
        int initialTabIndex = 0;

        // Tags are unique, so at most one tab matches. If the deep-linked tag is not among the
        // tabs built (for example Nutrition when that tab was not added), index 0 is used.
        if (!initialTab.isEmpty()) {
            for (int tabId = 0; tabId < tlContainer.getTabCount(); tabId++) {
                String tabTag = tlContainer.getTabAt(tabId).getTag().toString();
                if (initialTab.equals(tabTag)) {
                    initialTabIndex = tabId;
                }
            }
            initialTab = "";
        } else if (AppPreferences.getInstance().getSelectedTeacherTab() != null) {
            for (int tabId = 0; tabId < tlContainer.getTabCount(); tabId++) {
                if (AppPreferences.getInstance().getSelectedTeacherTab().equals(tlContainer.getTabAt(tabId).getTag())) {
                    initialTabIndex = tabId;
                    break;
                }
            }
        }

        TabLayout.Tab tab = tlContainer.getTabAt(initialTabIndex);
        // Set here explicitly because TabLayout already selected the first tab when it was added,
        // before the listener existed. So select() on index 0 fires only onTabReselected, which
        // does not set selectedTab.
        selectedTab = tab.getTag().toString();
        tab.select();
        AppPreferences.getInstance().setSelectedTeacherTab(tlContainer.getTabAt(initialTabIndex).getTag().toString());
        AppPreferences.getInstance().setSelectedTeacherTabPosition(initialTabIndex);
        // Puts the down-triangle icons at the end of the location and gender labels.
        etChooseLocation.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), etChooseLocation, R.mipmap.ic_triangle_down), null);
        etGender.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), etGender, R.mipmap.ic_triangle_down), null);
        Drawable searchIcon = DrawableUtils.getBoundedDrawable(getActivity(), searchClick, R.mipmap.ic_search);
        // Converts 20 dp to pixels for the search icon; for example, on a screen with density 3.0
        // this gives 60 px, so the icon is drawn 60 by 60.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        searchIcon.setBounds(0, 0, size, size);
        searchClick.setCompoundDrawables(null, null, searchIcon, null);
        // These calls repeat the tab-selection work so that the initial state is set even when
        // only onTabReselected fired. The post is marked as the initial load. When a later tab was
        // chosen, onTabSelected has already posted once with initialLoad false.
        resetGender();
        updateLocationText();
        resetFilterIcon();
        postTeacherFilter(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stores position -1 so that no tab position is recorded while this fragment has no view.
        AppPreferences.getInstance().setSelectedTeacherTabPosition(-1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so LifecycleEvent messages arrive
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.etChooseLocation, R.id.etGender, R.id.searchClick, R.id.btnCancel, R.id.ivFilterIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etChooseLocation:
                final LocationSelectionDialogFragment locationSelectionDialog = new LocationSelectionDialogFragment();
                locationSelectionDialog.setListener(new FilterSelectionListener() {
                    @Override
                    public void onFilterSelected(LocationFilterItem item) {
                        switch (selectedTab) {
                            case "tabYoga":
                                AppPreferences.getInstance().setYogaLocationId((item.getId() != null) ? item.getId() : 0);
                                break;
                            case "tabNutritionist":
                                AppPreferences.getInstance().setNutritionistLocationId((item.getId() != null) ? item.getId() : 0);
                                break;
                            case "tabFuze":
                                AppPreferences.getInstance().setFuzeLocationId((item.getId() != null) ? item.getId() : 0);
                                break;
                            case "tabPilates":
                            case "tabPurePlus":
                                AppPreferences.getInstance().setPilatesLocationId((item.getId() != null) ? item.getId() : 0);
                                break;
                            case "tabPt":
                                AppPreferences.getInstance().setPtLocationId((item.getId() != null) ? item.getId() : 0);
                                break;
                            case "tabFitness":
                                AppPreferences.getInstance().setFitnessLocationId((item.getId() != null) ? item.getId() : 0);
                                break;
                            default:
                                break;
                        }
                        etChooseLocation.setText(item.getName());
                        locationSelectionDialog.dismiss();
                        selectedLocationId = item.getId();
                        postTeacherFilter(false);
                    }
                });
                // The dialog receives the same teacher-type string that postTeacherFilter uses for
                // the current tab. The two mappings must stay in step.
                Bundle b = new Bundle();
                switch (selectedTab) {
                    case "tabYoga":
                        b.putString("teacherType", "isGroupYoga");
                        break;
                    case "tabNutritionist":
                        b.putString("teacherType", "isNutritionist");
                        break;
                    case "tabFuze":
                        b.putString("teacherType", "isFuze");
                        break;
                    case "tabPilates":
                    case "tabPurePlus":
                        b.putString("teacherType", "isPilates");
                        break;
                    case "tabPt":
                        b.putString("teacherType", "isPt");
                        break;
                    case "tabFitness":
                        b.putString("teacherType", "isGroupFitness");
                        break;
                    default:
                        break;
                }
                locationSelectionDialog.setArguments(b);
                locationSelectionDialog.show(getChildFragmentManager(), LocationSelectionDialogFragment.class.getName());
                break;
            case R.id.etGender:
                final GenderSelectionDialogFragment genderDialog = new GenderSelectionDialogFragment();
                genderDialog.setListener(new FilterSelectionListener() {
                    @Override
                    public void onFilterSelected(LocationFilterItem item) {
                        etGender.setText(item.getShortName());
                        genderDialog.dismiss();
                        // The label shows the item's short name, while the filter value is the
                        // item's code.
                        selectedGender = item.getCode();

                        postTeacherFilter(false);
                    }
                });
                genderDialog.show(getChildFragmentManager(), GenderSelectionDialogFragment.class.getName());
                break;
            case R.id.searchClick:
                // Opening search focuses the SearchView, which triggers the delayed keyboard
                // display set up in setupSearchView.
                svSearch.requestFocus();
                searchFragmentContainer.setVisibility(View.VISIBLE);
                ivFilterIcon.setVisibility(View.GONE);
                // Hide the SearchView's underline drawable via reflection
                try {
                    Field field = SearchView.class.getDeclaredField("I");
                    field.setAccessible(true);
                    Drawable mDivider = (Drawable) field.get(svSearch);
                    mDivider.setBounds(0, 0, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                switch (selectedTab) {
                    case "tabYoga":
                        searchFragment = SearchFragment.newInstance(SearchFragment.TeacherType.YogaTeacher);
                        break;
                    case "tabNutritionist":
                        searchFragment = SearchFragment.newInstance(SearchFragment.TeacherType.Nutritionist);
                        break;
                    case "tabFuze":
                        searchFragment = SearchFragment.newInstance(SearchFragment.TeacherType.FuzeTeacher);
                        break;
                    case "tabPilates":
                    case "tabPurePlus":
                        searchFragment = SearchFragment.newInstance(SearchFragment.TeacherType.PilatesTeacher);
                        break;
                    case "tabPt":
                        searchFragment = SearchFragment.newInstance(SearchFragment.TeacherType.PersonalTrainer);
                        break;
                    case "tabFitness":
                        searchFragment = SearchFragment.newInstance(SearchFragment.TeacherType.FitnessTeacher);
                        break;
                    default:
                        searchFragment = SearchFragment.newInstance(SearchFragment.TeacherType.YogaTeacher);
                        break;
                }

                // The search panel receives the current location and gender filters as they are
                // now; either value may be null. Later changes are not passed on, because the
                // filter row is hidden while search is open.
                searchFragment.filters = new HashMap<String, Object>() {{
                    put("selectedLocationId", selectedLocationId);
                    put("selectedGender", selectedGender);
                }};
                FragmentTransaction transaction = getChildFragmentManager()
                        .beginTransaction();
                // replace swaps out any search fragment already in the container, so repeated
                // opens leave only one.
                transaction.replace(R.id.searchFragmentContainer, searchFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
                etChooseLocation.setVisibility(View.GONE);
                etGender.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                vpContent.setVisibility(View.GONE);
                searchClick.setVisibility(View.GONE);
                break;
            case R.id.ivFilterIcon:
                final ExploreFilterDialogFragment filterDialog = new ExploreFilterDialogFragment();
                // Passes the current filter back to the dialog so it can show the active choice.
                filterDialog.setFilterType(selectedFilter);
                filterDialog.setListener(new FilterSelectionListener() {
                    @Override
                    public void onFilterSelected(LocationFilterItem item) {
                        // Only the NEW_TEACHER and TEACHER_ON_LEAVE types switch the icon to its
                        // active form; any other type resets it.
                        if (item.getType().equals("NEW_TEACHER") || item.getType().equals("TEACHER_ON_LEAVE")) {
                            ivFilterIcon.setImageResource(R.mipmap.ic_explore_filter_on);
                        } else {
                            ivFilterIcon.setImageResource(R.mipmap.ic_explore_filter);
                        }
                        selectedFilter = item.getType();
                        filterDialog.dismiss();
                        postTeacherFilter(false);
                    }
                });
                filterDialog.show(getChildFragmentManager(), ExploreFilterDialogFragment.class.getName());
                break;
            case R.id.btnCancel:
                ivFilterIcon.setVisibility(View.VISIBLE);
                closeSearch();
                break;
        }
    }

    /**
     * Lets another component close the search panel by posting an onCancel LifecycleEvent.
     * ThreadMode.MAIN delivers it on the UI thread so views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LifecycleEvent event) {
        if (event.getType() == LifecycleEvent.EventType.onCancel) {
            closeSearch();
        }
    }
}
