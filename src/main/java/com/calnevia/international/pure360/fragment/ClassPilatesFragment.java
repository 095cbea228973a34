/*
 * Lists the class types of every pillar in the "pilates" category, with favourite classes moved to
 * the top. buildClassItems collects those pillar ids, reads their class types, converts them to
 * ClassItem objects and sorts them by favourite position. onCreateView shows the list, and
 * pull-to-refresh sync and successful favourite add or remove events rebuild it. The classItems
 * field and the adapter's items are replaced together, so adapter positions index the field, and
 * favourite events reach the fragment only while it is started.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.ClassDetailActivity;
import com.calnevia.international.pure360.callback.ClassItemClickListener;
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
import com.calnevia.international.pure360.view.model.ClassItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassPilatesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvClasses)
    RecyclerView rvClasses;
    @BindView(R.id.srRefreshClasses)
    SwipeRefreshLayout srRefreshClasses;

    /**
     * The list the adapter currently shows; the click handler indexes into it by adapter position.
     */
    private ArrayList<ClassItem> classItems;
    private com.calnevia.international.pure360.adapter.ClassListAdapter2 adapter;

    public ClassPilatesFragment() {
        // Required empty public constructor
    }

    /**
     * No pillar selection or category exclusion applies here; every class type of the pilates
     * pillars is kept.
     */
    private ArrayList<ClassItem> buildClassItems() {
        ArrayList<ClassItem> classItems = new ArrayList<>();

        ArrayList<PillarDbModel> pillars = PillarRepository.getPillarsByCategory("pilates");

        // Ids of all pilates pillars, passed to the repository as a single query.
        ArrayList<Integer> pillarIds = new ArrayList<>();
        for (PillarDbModel p : pillars) {
            pillarIds.add(p.getId());
        }

        ArrayList<ClassTypeDbModel> classes = ClassTypeRepository.getClassTypesByPillars(pillarIds, true);
        // Copies each class type into a ClassItem, keeping repository order until the sort.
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

        // reorder class list
        ArrayList<FavouriteClassDbModel> favouriteClassDbModels = FavouriteClassRepository.getFavouriteClasses();
        // Favourite class type ids in repository order; favourites whose class type is null are
        // skipped.
        ArrayList<Integer> favourites = new ArrayList<>();
        for (FavouriteClassDbModel dbModel : favouriteClassDbModels) {
            if (dbModel.getClassType() != null) {
                favourites.add(dbModel.getClassType().getId());
            }
        }
        // Sorts by each id's position in favourites, with 999999 for non-favourites; the stable
        // sort keeps repository order among ties. Example: favourites [8, 1] and items 1, 6, 8
        // give keys 1, 999999, 0, so the order is 8, 1, 6.
        Collections.sort(classItems, new Comparator<ClassItem>() {
            @Override
            public int compare(ClassItem left, ClassItem right) {
                // compare left, right values
                // result < 0 if left < right, result > 0 if left > right, result == 0 if left == right

                int leftIndexOfFav = 999999;
                int rightIndexOfFav = 999999;
                if (favourites.indexOf(left.getId()) != -1) {
                    leftIndexOfFav = favourites.indexOf(left.getId());
                }
                if (favourites.indexOf(right.getId()) != -1) {
                    rightIndexOfFav = favourites.indexOf(right.getId());
                }
                if (leftIndexOfFav < rightIndexOfFav) {
                    return -1;
                }
                if (leftIndexOfFav > rightIndexOfFav) {
                    return 1;
                }
                return 0;
            }
        });

        return classItems;
    }

    public static ClassPilatesFragment newInstance() {
        ClassPilatesFragment fragment = new ClassPilatesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Rebuilds the list and swaps both the field and the adapter's items; needs the adapter
     * created in onCreateView.
     */
    private void refreshAdapter() {
        classItems = buildClassItems();
        adapter.setItems(classItems);
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once and shows the loading indicator for the sync instead.
        srRefreshClasses.setRefreshing(false);
        showLoading();

        AppPreferences.getInstance().setRefreshRequired(true);
        // Class types sync first, and only members also wait for the member data sync; in both
        // paths the list is rebuilt before loading is hidden.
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
        View view = inflater.inflate(R.layout.fragment_class_pilates, container, false);
        ButterKnife.bind(this, view);

        // Built before the adapter so the adapter can be constructed with a list.
        classItems = buildClassItems();

        rvClasses.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new com.calnevia.international.pure360.adapter.ClassListAdapter2(getActivity(), classItems);
        // Reads the classItems field at click time, so a position refers to the list most recently
        // given to the adapter.
        adapter.setOnItemClickListener(new ClassItemClickListener() {
            @Override
            public void onItemClick(int position, boolean forwardToSchedule) {
                Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                intent.putExtra("title", classItems.get(position).getName());
                intent.putExtra("classId", classItems.get(position).getId());
                intent.putExtra("isViewSchedule", forwardToSchedule);
                startActivity(intent);
            }
        });
        rvClasses.setAdapter(adapter);

        srRefreshClasses.setOnRefreshListener(this);
        srRefreshClasses.setProgressViewOffset(true, -20, 100);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Favourites set the order, so a successful removal rebuilds the list; a failed event leaves
     * it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteRemovedEvent event) {
        Log.v("onMessageEvent", "RemoveFavEvent");
        if (event.isSuccess()) {
            classItems = buildClassItems();
            adapter.setItems(classItems);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so favourite events are not handled when the fragment is
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does the same rebuild as the removal handler, here for a successful favourite addition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteAddedEvent event) {
        Log.v("onMessageEvent", "RemoveFavEvent");
        if (event.isSuccess()) {
            classItems = buildClassItems();
            adapter.setItems(classItems);
        }

    }

}
