/*
 * Shows the fitness class types as a list that can be filtered by the fitness-sector pillars,
 * which appear as a row of toggle views above it. buildClassItems reads the class types (all of
 * them, or only those of the selected pillars), drops the excluded ones, converts the rest to
 * ClassItem objects and sorts favourites first. Pillar taps, pull-to-refresh sync and successful
 * favourite add or remove events each rebuild that list and hand it to the adapter.
 * selectedPillarIds is the shared filter state and is empty both when nothing is chosen and when
 * every pillar is chosen. onCreateView must run before any rebuild, because it binds the views and
 * creates the adapter.
 */
package com.calnevia.international.pure360.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.calnevia.international.pure360.callback.SimpleCallback;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.FavouriteClassRepository;
import com.calnevia.international.pure360.data.repository.PillarRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.manager.SyncManager;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteClassDbModel;
import com.calnevia.international.pure360.realm.model.PillarDbModel;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.view.PillerSelectView;
import com.calnevia.international.pure360.view.model.ClassItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener itself, so the swipe layout calls onRefresh on this fragment.
 */
public class ClassFitnessFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These three fields are set by ClassFitnessFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are null before that.
     */
    @BindView(R.id.rvClasses)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvClasses;
    @BindView(R.id.llPillar)
    @SuppressLint("NonConstantResourceId")
    LinearLayout llPillar;
    @BindView(R.id.srRefreshClasses)
    @SuppressLint("NonConstantResourceId")
    SwipeRefreshLayout srRefreshClasses;

    /**
     * The list the adapter currently shows; click positions index into it, so it is replaced
     * together with the adapter's items.
     */
    private ArrayList<ClassItem> classItems;
    private com.calnevia.international.pure360.adapter.ClassListAdapter2 adapter;
    /**
     * Ids of the chosen pillars; empty means no pillar filter is applied.
     */
    private final ArrayList<Integer> selectedPillarIds = new ArrayList<>();
    /**
     * -1 means no preselection; any value of 0 or more is applied once in onCreateView.
     */
    private int preselectedPillarId = -1;

    public ClassFitnessFragment() {
        // Required empty public constructor
    }

    /**
     * Delegates to buildClassItems; each call rereads the repositories and returns a new list.
     */
    private ArrayList<ClassItem> fetchClassItems() {
        return buildClassItems();
    }

    private ArrayList<ClassItem> buildClassItems() {
        ArrayList<ClassItem> classItems = new ArrayList<>();

        ArrayList<ClassTypeDbModel> classes;
        // The fitness, FUZE and Pilates exclusions below run whether or not a pillar is selected.
        if (selectedPillarIds.size() == 0) {
            classes = ClassTypeRepository.getClassTypes(true);
        } else {
            classes = ClassTypeRepository.getClassTypesByPillars(selectedPillarIds, true);
        }
        // Removes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException.
        Iterator<ClassTypeDbModel> iterator = classes.iterator();
        while (iterator.hasNext()) {
            ClassTypeDbModel session = iterator.next();
            // Drops non-fitness classes and the "FUZE" category, since that tab exists.
            // "Pilates" is dropped when the Pilates sector has its own tab.
            // Objects.equals tolerates a null category.
            if (!session.isFitness()
                    || Objects.equals(session.getCategory(), "FUZE")
                    || (Objects.equals(session.getCategory(), "Pilates") && AppPreferences.getInstance().isPilatesEnabled())) {
                iterator.remove();
            }
        }

        // Copies each remaining class type into a ClassItem, keeping repository order until the
        // sort.
        for (ClassTypeDbModel session : classes) {
            ClassItem clazz = new ClassItem();
            clazz.setId(session.getId());
            clazz.setPillarId(session.getPillarId());
            clazz.setLevelId(session.getLevelId());
            clazz.setName(session.getName());
            clazz.setImageUrl(session.getImageUrl());
            clazz.setFitness(session.isFitness());
            clazz.setCategory(session.getCategory());
            classItems.add(clazz);
        }

        // reorder
        ArrayList<FavouriteClassDbModel> favouriteClassDbModels = FavouriteClassRepository.getFavouriteClasses();
        // Favourite class type ids in repository order; favourites whose class type is null are
        // skipped.
        ArrayList<Integer> favourites = new ArrayList<>();
        for (FavouriteClassDbModel dbModel : favouriteClassDbModels) {
            if (dbModel.getClassType() != null) {
                favourites.add(dbModel.getClassType().getId());
            }
        }
        // The sort key is the id's position in favourites, or 999999 for non-favourites;
        // Collections.sort is stable, so non-favourites keep repository order after all
        // favourites. Example: favourites [7, 3] and items with ids 3, 5, 7 give keys 1, 999999,
        // 0, so the order becomes 7, 3, 5.
        Collections.sort(classItems, (o1, o2) -> {
            int o1Number = 999999;
            int o2Number = 999999;

            if (favourites.contains(o1.getId())) {
                o1Number = favourites.indexOf(o1.getId());
            }
            if (favourites.contains(o2.getId())) {
                o2Number = favourites.indexOf(o2.getId());
            }

            return Integer.compare(o1Number, o2Number);
        });

        return classItems;
    }

    /**
     * Toggles the tapped pillar's id, then repaints the row and rebuilds the list. Selecting the
     * last unselected pillar clears the set, since empty already means all; for example, with
     * pillars 1, 2, 3 and {1, 2} selected, tapping 3 leaves {}.
     */
    private void onPillarClicked(PillerSelectView pillarView, ArrayList<PillarDbModel> pillars, View v) {
        if (selectedPillarIds.contains(pillarView.getPillarId())) {
            // The cast to Integer makes List.remove(Object) remove the id value instead of the
            // element at that index.
            selectedPillarIds.remove((Integer) pillarView.getPillarId());
        } else {
            selectedPillarIds.add(pillarView.getPillarId());

            if (selectedPillarIds.size() == pillars.size()) {
                selectedPillarIds.clear();
            }
        }
        updatePillarViews();
        refreshAdapter();
    }

    /**
     * The position comes from the adapter and indexes the classItems field, which refreshAdapter
     * keeps in step with the adapter's items.
     */
    private void openClassDetail(int position, boolean forwardToSchedule) {
        Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
        intent.putExtra("title", classItems.get(position).getName());
        intent.putExtra("classId", classItems.get(position).getId());
        intent.putExtra("isViewSchedule", forwardToSchedule);
        startActivity(intent);
    }

    /**
     * The preselection is held in a field rather than in the arguments bundle and is consumed in
     * onCreateView.
     */
    public static ClassFitnessFragment newInstance(int preselectPillarId) {
        ClassFitnessFragment fragment = new ClassFitnessFragment();
        fragment.setArguments(new Bundle());
        fragment.preselectedPillarId = preselectPillarId;

        return fragment;
    }

    /**
     * Rebuilds the list and swaps both the field and the adapter's items; needs the adapter
     * created in onCreateView.
     */
    private void refreshAdapter() {
        classItems = fetchClassItems();
        adapter.setItems(classItems);
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once and shows the fragment's loading indicator for the sync
        // instead.
        srRefreshClasses.setRefreshing(false);
        showLoading();

        AppPreferences.getInstance().setRefreshRequired(true);
        // Class types sync first. Members then also sync member data before the list is rebuilt,
        // while guests rebuild right after the class type sync. hideLoading runs only on these
        // completion paths.
        SyncManager.getInstance().syncClassTypes(new SimpleCallback() {
            @Override
            public void onComplete() {
                if (!UserSession.isGuest()) {
                    SyncManager.getInstance().syncMemberData(new SimpleCallback() {
                        @Override
                        public void onComplete() {
                            refreshAdapter();
                            hideLoading();
                        }
                    });
                } else {
                    refreshAdapter();
                    hideLoading();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_class_list, container, false);
        ButterKnife.bind(this, view);

        // The screen name differs for guests and members.
        if (UserSession.isGuest()) {
            AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_Classes_Fitness");
        } else {
            AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_Classes_Fitness");
        }

        // Pillars
        llPillar.setVisibility(View.VISIBLE);
        // A width of 0 with weight 1 gives each pillar view an equal share of the row; one params
        // object is shared by all of them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Pillars of sector "F"; this list's size is what onPillarClicked and the preselection
        // compare against to detect that every pillar is selected.
        ArrayList<PillarDbModel> pillars = PillarRepository.getPillarsBySector("F");
        for (PillarDbModel pillar : pillars) {
            PillerSelectView pillerSelectView = new PillerSelectView(getActivity(), pillar);
            pillerSelectView.setNameMaxMinLine(2);
            pillerSelectView.setLayoutParams(layoutParams);
            pillerSelectView.setOnClickListener(v -> onPillarClicked(pillerSelectView, pillars, v));
            llPillar.addView(pillerSelectView);
        }

        // Built before the adapter so the adapter can be constructed with a list; refreshAdapter
        // below rebuilds it after the preselection is applied.
        classItems = fetchClassItems();

        rvClasses.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new com.calnevia.international.pure360.adapter.ClassListAdapter2(getActivity(), classItems);
        adapter.setOnItemClickListener((position, forwardToSchedule) -> openClassDetail(position, forwardToSchedule));
        rvClasses.setAdapter(adapter);

        srRefreshClasses.setOnRefreshListener(this);
        srRefreshClasses.setProgressViewOffset(true, -20, 100);

        // preselected
        if (preselectedPillarId >= 0) {
            selectedPillarIds.add(preselectedPillarId);
            if (selectedPillarIds.size() == pillars.size()) {
                selectedPillarIds.clear();
            }
            preselectedPillarId = -1;
        }
        updatePillarViews();
        refreshAdapter();

        return view;
    }

    /**
     * Favourites set the order, so a successful removal rebuilds the list; a failed event leaves
     * it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteRemovedEvent event) {
        Log.v("onMessageEvent", "RemoveFavEvent");
        if (event.isSuccess()) {
            classItems = fetchClassItems();
            adapter.setItems(classItems);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so favourite events reach this fragment only
        // while it is started; ThreadMode.MAIN delivers them on the main thread, where the adapter
        // is updated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no filter, every pillar view gets refreshColors; otherwise each is marked selected only
     * if its id is in selectedPillarIds. The cast relies on onCreateView having added only
     * PillerSelectView children to llPillar.
     */
    public void updatePillarViews() {
        for (int i = 0; i < llPillar.getChildCount(); i++) {
            PillerSelectView pillar = (PillerSelectView) llPillar.getChildAt(i);
            if (selectedPillarIds.size() == 0) {
                pillar.refreshColors();
            } else {
                pillar.setSelected(selectedPillarIds.contains(pillar.getPillarId()));
            }
        }
    }

    /**
     * Does the same rebuild as the removal handler, here for a successful favourite addition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteAddedEvent event) {
        Log.v("onMessageEvent", "RemoveFavEvent");
        if (event.isSuccess()) {
            classItems = fetchClassItems();
            adapter.setItems(classItems);
        }
    }

}
