/*
 * Lists the class types of the FUZE pillar with favourites first, and has a button that opens an
 * info screen. buildClassItems reads the class types, turns them into ClassItem objects and sorts
 * them by favourite position. onCreateView shows the result, while pull-to-refresh sync and
 * successful favourite add or remove events rebuild it and pass it to the adapter. The classItems
 * field is replaced together with the adapter's items so click positions keep matching, and
 * favourite events arrive only between onStart and onStop.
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
import butterknife.OnClick;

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
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.view.model.ClassItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassFuzeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvClasses)
    RecyclerView rvClasses;
    @BindView(R.id.srRefreshClasses)
    SwipeRefreshLayout srRefreshClasses;

    private ArrayList<ClassItem> classItems;
    private com.calnevia.international.pure360.adapter.ClassListAdapter2 adapter;
    /**
     * When empty, only the pillar found by "fuze" is listed; when not empty, the class types of
     * these pillars are listed.
     */
    private ArrayList<Integer> selectedPillarIds = new ArrayList<>();

    public ClassFuzeFragment() {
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

        ArrayList<ClassTypeDbModel> classTypes;
        // getId is called on the pillar found by "fuze" without a null check, so that pillar must
        // be present locally for this branch.
        if (selectedPillarIds.size() == 0) {
            // fuze only
            PillarDbModel pillarDbModel = PillarRepository.findPillar("fuze");
            classTypes = ClassTypeRepository.getClassTypesByPillar(pillarDbModel.getId(), true);
        } else {
            classTypes = ClassTypeRepository.getClassTypesByPillars(selectedPillarIds, true);
        }

        // Copies each class type into a ClassItem, keeping repository order until the sort.
        for (ClassTypeDbModel classType : classTypes) {
            ClassItem clazz = new ClassItem();
            clazz.setId(classType.getId());
            clazz.setPillarId(classType.getPillarId());
            clazz.setLevelId(classType.getLevelId());
            clazz.setName(classType.getName());
            clazz.setImageUrl(classType.getImageUrl());
            clazz.setFitness(classType.isFitness());
            clazz.setCategory(classType.getCategory());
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
        // Orders by each id's position in favourites, with 999999 for non-favourites; the stable
        // sort keeps repository order among equal keys. Example: favourites [4, 9] with items 9,
        // 2, 4 give keys 1, 999999, 0, so the order is 4, 9, 2. indexOf returns the first match,
        // so a repeated favourite id uses its earliest position.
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

    public static ClassFuzeFragment newInstance() {
        ClassFuzeFragment fragment = new ClassFuzeFragment();
        fragment.setArguments(new Bundle());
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
        View view = inflater.inflate(R.layout.fragment_class_fuze_list, container, false);
        ButterKnife.bind(this, view);

        // The screen name differs for guests and members.
        if (UserSession.isGuest()) {
            AnalyticsTracker.trackScreen(getActivity(), "GM_Explore_Classes_Fuze");
        } else {
            AnalyticsTracker.trackScreen(getActivity(), "MM_Explore_Classes_Fuze");
        }

        // Built before the adapter so the adapter can be constructed with a list.
        classItems = fetchClassItems();

        rvClasses.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new com.calnevia.international.pure360.adapter.ClassListAdapter2(getActivity(), classItems);
        // Reads the classItems field at click time, so a position always refers to the list most
        // recently given to the adapter.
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

        // The fragment handles the swipe itself through onRefresh; setProgressViewOffset enables
        // spinner scaling and sets its start and end offsets.
        srRefreshClasses.setOnRefreshListener(this);
        srRefreshClasses.setProgressViewOffset(true, -20, 100);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Wired by the generated binding; adds FuzeInfoFragment into fragment_container, tagged with
     * its class name, then logs a guest or member click event.
     */
    @OnClick({R.id.btnFuzeInfo})
    public void onViewClicked() {
        addFragment(R.id.fragment_container, FuzeInfoFragment.newInstance(), FuzeInfoFragment.class.getName());

        if (UserSession.isGuest()) {
            AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_Classes_FuzeButtonClick");
        } else {
            AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_Classes_FuzeButtonClick");
        }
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
            classItems = fetchClassItems();
            adapter.setItems(classItems);
        }

    }

}
