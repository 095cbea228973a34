/*
 * Shows the yoga class types as a list that pillar toggles filter and that puts favourites first.
 * onCreateView builds one toggle per sector "Y" pillar, then the adapter and the initial filter.
 * Each toggle click, finished pull-to-refresh and favourite event rebuilds the list through
 * refreshClassList. selectedPillarIds is the shared filter state: empty means no filter, and
 * updatePillarSelection repaints the toggles from it. Favourite events arrive only between onStart
 * and onStop.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.ClassDetailActivity;
import com.calnevia.international.pure360.adapter.ClassListAdapter2;
import com.calnevia.international.pure360.callback.SimpleCallback;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.FavouriteClassRepository;
import com.calnevia.international.pure360.data.repository.PillarRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.manager.SyncManager;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteClassDbModel;
import com.calnevia.international.pure360.realm.model.PillarDbModel;
import com.calnevia.international.pure360.view.PillerSelectView;
import com.calnevia.international.pure360.view.model.ClassItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassYogaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rvClasses)
    RecyclerView rvClasses;
    @BindView(R.id.llPillar)
    LinearLayout llPillar;
    @BindView(R.id.srRefreshClasses)
    SwipeRefreshLayout srRefreshClasses;

    /**
     * The list last handed to the adapter; openClassDetail reads it by adapter position, so it
     * must be replaced together with the adapter's items, as refreshClassList does.
     */
    private ArrayList<ClassItem> classes;
    private ClassListAdapter2 classAdapter;
    /**
     * Ids of the pillars chosen as filters; an empty list means all pillars, and a full selection
     * is collapsed back to empty.
     */
    private ArrayList<Integer> selectedPillarIds = new ArrayList<>();

    /**
     * Pillar chosen by newInstance; onCreateView applies it once and then resets it to -1 so it is
     * not applied again.
     */
    private int initialPillarId = -1;

    private ArrayList<ClassItem> getClassItems() {
        return buildClassItems();
    }

    /**
     * Maps the repository's class types into ClassItem rows, filtered by the selected pillars or
     * unfiltered when none are selected, then orders the rows by position in the favourites list.
     */
    private ArrayList<ClassItem> buildClassItems() {
        ArrayList<ClassItem> classes = new ArrayList<>();

        ArrayList<ClassTypeDbModel> classDbModels = !(selectedPillarIds.size() == 0) ? ClassTypeRepository.getClassTypesByPillars(selectedPillarIds, true)
                : ClassTypeRepository.getClassTypes(true);
        for (ClassTypeDbModel dbModel: classDbModels) {
            ClassItem item = new ClassItem();
            item.setId(dbModel.getId());
            item.setPillarId(dbModel.getPillarId());
            item.setLevelId(dbModel.getLevelId());
            item.setName(dbModel.getName());
            item.setImageUrl(dbModel.getImageUrl());
            item.setFitness(dbModel.isFitness());
            item.setCategory(dbModel.getCategory());
            classes.add(item);
        }

        ArrayList<FavouriteClassDbModel> favouriteClasses = FavouriteClassRepository.getFavouriteClasses();

        // Sort items by favourite order
        final ArrayList<Integer> favouriteIds = new ArrayList<>();

        // Favourites whose class type is null are skipped, so they take no place in the order.
        for (FavouriteClassDbModel fav : favouriteClasses) {
            if (fav.getClassType() != null) {
                favouriteIds.add(fav.getClassType().getId());
            }
        }

        // Favourites sort by their position in favouriteIds and every other item gets 999999;
        // Collections.sort is stable, so non-favourites keep repository order. With favouriteIds
        // [7, 3] and items 3, 5, 7 the keys are 1, 999999, 0, which gives the order 7, 3, 5.
        Collections.sort(classes, new Comparator<ClassItem>() {
            @Override
            public int compare(ClassItem first, ClassItem second) {

                int p1 = favouriteIds.indexOf(first.getId());
                p1 = (p1 == -1) ? 999999 : favouriteIds.indexOf(first.getId());

                int p2 = favouriteIds.indexOf(second.getId());
                p2 = (p2 == -1) ? 999999 : favouriteIds.indexOf(second.getId());
                if (p1 < p2) {
                    return -1;
                }
                else if (p1 > p2) {
                    return 1;
                }

                return 0;
            }
        });
        return classes;
    }

    /**
     * Toggles one pillar in the filter, but selecting the last unselected pillar empties the
     * filter instead: with three pillars and [1, 2] selected, clicking 3 brings the size to 3, so
     * the list clears and all classes show.
     */
    private void onPillarClicked(PillerSelectView pillarView, ArrayList<PillarDbModel> pillars, View view) {
        if (selectedPillarIds.contains(pillarView.getPillarId())) {
            selectedPillarIds.remove((Integer) pillarView.getPillarId());
        } else {
            selectedPillarIds.add(pillarView.getPillarId());
            if (selectedPillarIds.size() == pillars.size()) {
                selectedPillarIds.clear();
            }
        }
        updatePillarSelection();

        refreshClassList();
    }



    /**
     * Opens the detail screen for the clicked row with its name and id; isViewSchedule comes from
     * the adapter's click callback.
     */
    private void openClassDetail(int position, boolean isViewSchedule) {
        Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
        intent.putExtra("title", classes.get(position).getName());
        intent.putExtra("classId", classes.get(position).getId());
        intent.putExtra("isViewSchedule", isViewSchedule);
        startActivity(intent);
    }

    /**
     * The pillar id is kept in a field rather than in the arguments Bundle, which stays empty.
     */
    public static ClassYogaFragment newInstance(int pillarId) {
        ClassYogaFragment fragment = new ClassYogaFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.initialPillarId = pillarId;
        return fragment;
    }

    private void refreshClassList() {
        classes = getClassItems();
        classAdapter.setItems(classes);
    }

    /**
     * Hides the swipe spinner at once and shows the fragment's own loading indicator instead,
     * marks a refresh as required in preferences, then syncs class types.
     */
    @Override
    public void onRefresh() {
        srRefreshClasses.setRefreshing(false);
        showLoading();
        AppPreferences.getInstance().setRefreshRequired(true);
        SyncManager.getInstance().syncClassTypes(new SimpleCallback() {
            @Override
            public void onComplete() {
                // For a member, a user sync also runs and the list refreshes only after it
                // completes; loading is hidden with the refresh.
                if (!UserSession.isGuest()) {
                    SyncManager.getInstance().syncMemberData(new SimpleCallback() {
                        @Override
                        public void onComplete() {
                            refreshClassList();
                            hideLoading();
                        }
                    });
                } else {
                    refreshClassList();
                    hideLoading();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_class_list, container, false);
        ButterKnife.bind(this, rootView);

        // Analytics
        if (getActivity() != null) {
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_Classes_Yoga");
            } else {
                AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_Classes_Yoga");
            }
        }

        llPillar.setVisibility(View.VISIBLE);

        // One shared params object with width 0 and weight 1 gives every pillar toggle an equal
        // share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        final ArrayList<PillarDbModel> pillars = PillarRepository.getPillarsBySector("Y");

        for (PillarDbModel pillar: pillars) {
            final PillerSelectView pillarView = new PillerSelectView(getActivity(), pillar);
            pillarView.setNameMaxMinLine(1);
            pillarView.setLayoutParams(params);
            pillarView.setOnClickListener((view) -> {
                onPillarClicked(pillarView, pillars, view);
            });
            llPillar.addView(pillarView);
        }

        // An unfiltered list is built first so the adapter has items; the initial pillar is
        // applied below, and refreshClassList then rebuilds the list.
        classes = getClassItems();

        // RecyclerView setup
        rvClasses.setLayoutManager(new LinearLayoutManager(getActivity()));
        classAdapter = new ClassListAdapter2(getActivity(), classes);
        classAdapter.setOnItemClickListener((position, isViewSchedule) -> openClassDetail(position, isViewSchedule));
        rvClasses.setAdapter(classAdapter);

        srRefreshClasses.setOnRefreshListener(this);
        srRefreshClasses.setProgressViewOffset(true, -20, 100);

        // Applies the newInstance pillar by the same rule as a click: if there is only one pillar,
        // selecting it collapses back to no filter.
        if (this.initialPillarId >= 0) {
            selectedPillarIds.add(initialPillarId);
            if (selectedPillarIds.size() == pillars.size()) {
                selectedPillarIds.clear();
            }
            initialPillarId = -1;
        }
        updatePillarSelection();
        refreshClassList();

        return rootView;
    }

    /**
     * Favourite changes alter the ordering, so a successful add or remove rebuilds the list on the
     * main thread; failed events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteRemovedEvent event) {

        if (event.isSuccess()) {
            refreshClassList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteAddedEvent event) {

        if (event.isSuccess()) {
            refreshClassList();
        }
    }

    /**
     * Registration is tied to onStart and onStop, so favourite changes made while the fragment is
     * stopped are not delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An empty selection restores every toggle's default colors through refreshColors; otherwise
     * each toggle is marked selected only if its pillar id is in the filter.
     */
    public void updatePillarSelection() {
        for (int i = 0; i < llPillar.getChildCount(); i++) {
            PillerSelectView pv = (PillerSelectView) llPillar.getChildAt(i);

            if (selectedPillarIds.size() == 0) { // If selection is empty, default to show all
                pv.refreshColors();
            } else if (selectedPillarIds.contains(pv.getPillarId())) {
                pv.setSelected(true);
            } else {
                pv.setSelected(false);
            }
        }
    }
}
