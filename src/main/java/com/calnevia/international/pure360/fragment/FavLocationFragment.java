/*
 * Shows the user's favourite locations in a grid and opens LocationDetailActivity for a tapped
 * card. loadFavouriteLocations turns stored favourite records into view models, and
 * refreshLocations puts a fresh list in the locations field and hands that same list to the
 * adapter. onCreateView binds the views and builds the adapter. onStart then registers with
 * EventBus and reloads, the two favourite handlers reload while the fragment is started, and
 * onStop unregisters. Because the field and the adapter items are replaced together, a click
 * position is looked up in the list last given to the adapter.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.LocationDetailActivity;
import com.calnevia.international.pure360.adapter.LocationAdapter;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.data.repository.FavouriteLocationRepository;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.realm.model.FavouriteLocationDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.view.model.LocationViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavLocationFragment extends BaseFragment {
    /**
     * Binding made in onCreateView and released in onDestroyView, after which rvLocation and
     * srRefreshClasses are null.
     */
    Unbinder unbinder;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;
    @BindView(R.id.srRefreshClasses)
    SwipeRefreshLayout srRefreshClasses;
    private LocationAdapter adapter;
    /**
     * The click handler indexes into this list, so it must be reassigned whenever the adapter's
     * items are.
     */
    private ArrayList<LocationViewModel> locations;

    /**
     * Reads every favourite-location record and copies id, name, image and the three activity
     * flags into one new view model per record, keeping repository order. The result is always a
     * new list, so an empty store gives an empty list. Three records with one missing location
     * give two items.
     */
    private ArrayList<LocationViewModel> loadFavouriteLocations() {
        ArrayList<LocationViewModel> locations = new ArrayList<>();

        List<FavouriteLocationDbModel> favLocations = FavouriteLocationRepository.getFavouriteLocations();

        for (FavouriteLocationDbModel favouriteLocationDbModel : favLocations) {
            LocationDbModel location = favouriteLocationDbModel.getLocation();
            // Some favourites link to no location; skipping them avoids calling getters on null.
            if (location == null) {
                continue;
            }

            LocationViewModel loc = new LocationViewModel();
            loc.setId(location.getId());
            loc.setName(location.getName());
            loc.setImage(location.getImage());

            loc.setFitness(location.isFitness());
            loc.setFuze(location.isFuze());
            loc.setYoga(location.isYoga());
            locations.add(loc);
        }
        return locations;
    }

    /**
     * Every load, first or reload, goes through here.
     */
    private ArrayList<LocationViewModel> getLocations() {
        return loadFavouriteLocations();
    }

    public static FavLocationFragment newInstance() {
        return new FavLocationFragment();
    }

    /**
     * Uses adapter, so it can only run after onCreateView has built it.
     */
    private void refreshLocations() {
        locations = getLocations();

        adapter.setItems(locations);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        // Fields are bound here, so this must come before the srRefreshClasses and rvLocation
        // calls below.
        unbinder = ButterKnife.bind(this, view);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Favourites_Locations");
        // Pull-to-refresh is off, so the list changes only through the favourite events and onStart.
        srRefreshClasses.setEnabled(false);
        // Gives the adapter its first items; onStart replaces them right after.
        locations = getLocations();

        // Two cards per row.
        rvLocation.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new LocationAdapter(getActivity(), locations);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Favourites_Locations_Card");
                Intent intent = new Intent(getActivity(), LocationDetailActivity.class);
                // Reads the locations field at click time and sends the location id under the
                // "locationId" key.
                intent.putExtra("locationId", locations.get(position).getId());
                startActivity(intent);
            }
        });
        rvLocation.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because it touches the adapter. Events posted while the fragment is
     * stopped are never received, so onStart reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteRemovedEvent event) {
        Log.v("onMessageEvent", "RemoveFavEvent");
        // A failed removal leaves the grid as it is.
        if (event.isSuccess()) {
            refreshLocations();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Must stay paired with unregister in onStop; registering the same object twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        // Reloading after registering means a change lands either in this load or in a later
        // event, never in neither.
        refreshLocations();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here, not in onDestroyView, keeps events from reaching the adapter while
        // the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A successful favourite change reloads the studios.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteAddedEvent event) {
        Log.v("onMessageEvent", "RemoveFavEvent");
        // A successful add reloads the whole list, the same way a removal does.
        if (event.isSuccess()) {
            refreshLocations();
        }
    }
}
