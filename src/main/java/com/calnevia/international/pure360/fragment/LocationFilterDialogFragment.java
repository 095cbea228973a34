/*
 * Shows a dialog listing the locations that offer the class type chosen in a ClassFilter, lets the
 * user tick some of them, and on OK writes the ticked ids back into that filter and posts it on
 * the EventBus. The caller must hand in the filter through setFilterState before the view is
 * built, because onCreateView reads filterState directly. onSaveInstanceState and onCreate carry
 * the filter across a rebuild under the key "filterState". getLocationItems turns stored location
 * rows into LocationFilterItem entries, pre-ticks those already in the filter and passes them to
 * the favourites sort; the adapter then holds the tick state until OK reads it back.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.LocationFilterAdapter;
import com.calnevia.international.pure360.data.ClassFilter;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.constant.AppConstants;
import com.calnevia.international.pure360.listener.event.FilterChangedEvent2;
import com.calnevia.international.pure360.data.repository.FavouriteLocationRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.realm.model.FavouriteLocationDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationFilterDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private LocationFilterAdapter adapter;
    /**
     * Read by the list builder, the title and the OK handler. When set through setFilterState it
     * is the caller's own object, so OK changes that object in place.
     */
    ClassFilter filterState;

    /**
     * Returns an empty list when no filter has been set. Otherwise it picks one type key for the
     * repository query: Fuze wins over Pilates, Pilates over Yoga, and Fitness is the fallback.
     * For example, a filter with both yoga and pilates true queries "isPilates".
     */
    public ArrayList<LocationFilterItem> getLocationItems() {
        ArrayList<LocationFilterItem> items = new ArrayList<>();
        if (filterState != null) {
            String type = filterState.isYoga() ? "isYoga" : "isFitness";
            if (filterState.isFuze()) {
                type = "isFuze";
            } else if (filterState.isPilates()) {
                type = "isPilates";
            }
            List<LocationDbModel> modelList = LocationRepository.getLocations(type);
            for (LocationDbModel location :  modelList) {
                LocationFilterItem item = new LocationFilterItem();
                item.setId(location.getId());
                // The short name is the text the dialog shows for each row.
                item.setName(location.getShortName());
                item.setFuze(location.isFuze());
                item.setCode(location.getCode());
                item.setOnline(location.isOnline());
                item.setYoga(location.isYoga());
                item.setPilates(location.isPilates());

                // Pre-ticks locations the filter already holds, so reopening the dialog shows the
                // earlier choice.
                if (filterState.getLocationIds().contains(location.getId())) {
                    item.setSelected(true);
                }

                items.add(item);
            }

            ArrayList<FavouriteLocationDbModel> favouriteList = FavouriteLocationRepository.getFavouriteLocations();
            ArrayList<Integer> favouriteIds = new ArrayList<>();
            for (FavouriteLocationDbModel fav : favouriteList) {
                // Only favourites whose getLocation() is non-null add an id.
                if (fav.getLocation() != null) {
                    favouriteIds.add(fav.realmGet$location().getId());
                }
            }

            // The list and favourite ids go to AppUtils.sortByFavourites and its return value is
            // not used, so any ordering happens on items itself.
            AppUtils.sortByFavourites(items, favouriteIds);
        }
        return items;
    }

    public void setFilterState(ClassFilter filterState) {
        this.filterState = filterState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system builds again (after a rotation) gets back the filter it was shown with.
        if (savedInstanceState != null) {
            filterState = (ClassFilter) savedInstanceState.getSerializable("filterState");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back. putSerializable accepts it because
        // ClassFilter is Serializable.
        outState.putSerializable("filterState", filterState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_filter, container);
        unbinder = ButterKnife.bind(this, view);

        // The adapter gets its own list from getLocationItems, and the OK handler later reads
        // ticks from that list.
        adapter = new LocationFilterAdapter(getActivity(), getLocationItems());

        // Builds a bold coloured HTML label for the type, which goes into the title. Each later
        // check overwrites the earlier one, so Pilates beats Fuze, Fuze beats Yoga, and Fitness is
        // the default.
        String type = "<b><font color='#F00F64'>" + getString(R.string.fitness) + "</font></b>";
        if (filterState.isYoga()) {
            type = "<b><font color='#14E1DC'>" + getString(R.string.yoga) + "</font></b>";
        }
        if (filterState.isFuze()) {
            type = "<b><font color='#e06b26'>" + getString(R.string.fuze) + "</font></b>";
        }
        if (filterState.isPilates()) {
            // If neither Pilates nor Pure Plus is enabled in AppPreferences, the label from the
            // earlier checks stays.
            if (AppPreferences.getInstance().isPilatesEnabled()) {
                type = "<b><font color='#5E4D9B'>" + getString(R.string.tab_pilates) + "</font></b>";
            } else if (AppPreferences.getInstance().isPurePlusEnabled()) {
                type = "<b><font color='#9E9E9E'>" + getString(R.string.tab_pure_plus) + "</font></b>";
            }
        }

        // The number in the title is the smaller of the list size and MAX_SELECTED_LOCATIONS. If
        // the maximum were 3, two locations would give "2" and ten would give "3". Each
        // getLocationItems call here runs a fresh repository query.
        if (getLocationItems().size() < AppConstants.MAX_SELECTED_LOCATIONS.intValue()) {
            // Html.fromHtml renders the type label's markup inside the formatted string.
            tvTitle.setText(Html.fromHtml(getString(R.string.select_three_location_title, String.valueOf(getLocationItems().size()), type)));
        } else {
            tvTitle.setText(Html.fromHtml(getString(R.string.select_three_location_title, AppConstants.MAX_SELECTED_LOCATIONS.toString(), type)));
        }

        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(adapter);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and the OK listener. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {

        super.onStart();
        // The transparent window background lets the layout's own background show. Width is 95% of
        // the screen, so 1080 px gives 1026 px, and height wraps the content.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = (int) (metrics.widthPixels * 0.95);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked(View v) {
        // btnOk is the only id bound to this method, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.btnOk:
                // Collects the ids of ticked items in list order. If nothing is ticked, the filter
                // is left with an empty id list.
                ArrayList<LocationFilterItem> items = adapter.getItems();

                ArrayList<Integer> selectedItems = new ArrayList<>();
                for (LocationFilterItem item : items) {
                    if (item.isSelected()) {
                        selectedItems.add(item.getId());
                    }
                }

                // The filter is changed before the event is built, so subscribers receive the same
                // updated object.
                filterState.setLocationIds(selectedItems);

                //post a filter changed event
                FilterChangedEvent2 event = new FilterChangedEvent2();
                event.setFilter(filterState);
                EventBus.getDefault().post(event);

                dismiss();
                break;
            default:
                break;
        }
    }
}
