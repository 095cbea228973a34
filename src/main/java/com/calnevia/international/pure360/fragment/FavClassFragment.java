/*
 * Lists the user's favourite classes from the local favourites store. Each favourite that has a
 * linked class type becomes a ClassItem. The list is rebuilt from the store in onCreateView, on
 * every onStart, and after each successful favourite-added or favourite-removed event; EventBus
 * delivers these only while the fragment is started. Tapping a card opens ClassDetailActivity for
 * that item. classList and the adapter's items are replaced together, so positions from the
 * adapter index into classList.
 */
package com.calnevia.international.pure360.fragment;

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
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.ClassDetailActivity;
import com.calnevia.international.pure360.adapter.ClassListAdapter2;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.data.repository.FavouriteClassRepository;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.FavouriteClassDbModel;
import com.calnevia.international.pure360.view.model.ClassItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavClassFragment extends BaseFragment {
    @BindView(R.id.rvClasses)
    RecyclerView rvClasses;
    @BindView(R.id.srRefreshClasses)
    SwipeRefreshLayout srRefreshClasses;
    @BindView(R.id.llPillar)
    LinearLayout llPillar;

    private ClassListAdapter2 adapter;
    /**
     * Always the list last handed to the adapter. openClassDetail relies on this to map positions
     * to items.
     */
    private ArrayList<ClassItem>  classList;
    Unbinder unbinder;

    public static FavClassFragment newInstance() {
        return new FavClassFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_class_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Favourites_Classes");
        // Pull-to-refresh is off. The list changes only through favourite events and onStart.
        srRefreshClasses.setEnabled(false);
        classList = loadFavouriteItems();
        rvClasses.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClassListAdapter2(getActivity(), classList);
        // The adapter passes a position and an isViewSchedule flag, and both go straight to
        // openClassDetail.
        adapter.setOnItemClickListener((pos, isViewSchedule) -> openClassDetail(pos,isViewSchedule));
        rvClasses.setAdapter(adapter);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Events arrive on the main thread, and only between onStart and onStop. Changes made while
     * stopped are reloaded by onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteRemovedEvent event) {
        Log.v("onMessageEvent", "RemoveFavEvent");
        if (event.isSuccess()) {
            refreshClasses();
        }

    }

    @Override
    public void onStart() {

        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired.
        // Registering again while still registered makes EventBus throw.
        EventBus.getDefault().register(this);
        // refreshClasses uses the adapter created in onCreateView, which runs before onStart.
        refreshClasses();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void openClassDetail(int pos,boolean isViewSchedule) {
        AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Favourites_Classes_Card");

        Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
        // Example: with three favourites where the second has no class type, the list holds two
        // items, and position 1 is the third favourite.
        intent.putExtra("title", classList.get(pos).getName());
        intent.putExtra("classId", classList.get(pos).getId());
        intent.putExtra("classTypeId", classList.get(pos).getClassTypeId());
        intent.putExtra("isViewSchedule",isViewSchedule);
        startActivity(intent);
    }

    /**
     * Handled the same way as removal: only a successful event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteAddedEvent event) {
        Log.v("onMessageEvent", "RemoveFavEvent");
        if (event.isSuccess()) {
            refreshClasses();
        }

    }

    private void refreshClasses() {
        classList = loadFavouriteItems();
        // The adapter gets the new list object, which keeps classList and the adapter in step.
        adapter.setItems(classList);
    }

    private ArrayList<ClassItem> loadFavouriteItems() {
        return buildClassItems();
    }

    private ArrayList<ClassItem> buildClassItems() {
        ArrayList<ClassItem> items = new ArrayList<>();
        // The repository result is converted fresh on each call, and no ClassItem is reused
        // between refreshes.
        List<FavouriteClassDbModel> favList = FavouriteClassRepository.getFavouriteClasses();

        for (FavouriteClassDbModel fav : favList) {
            ClassTypeDbModel classType = fav.getClassType();
            // Favourites without a linked class type are skipped, so the list can be shorter than
            // the stored favourites.
            if (classType != null) {
                ClassItem item = new ClassItem();
                // The item id comes from the class type, while classTypeId comes from the
                // favourite record. Both are sent to the detail screen.
                item.setId(classType.getId());
                item.setClassTypeId(fav.getClassTypeId());
                item.setPillarId(classType.getPillarId());
                item.setLevelId(classType.getLevelId());
                item.setName(classType.getName());
                item.setImageUrl(classType.getImageUrl());
                item.setFitness(classType.isFitness());
                item.setCategory(classType.getCategory());
                items.add(item);
            }
        }
        return items;
    }

}
