/*
 * Shows a dialog that lists locations for one activity type so the user can pick a location
 * filter. onCreateView reads the "teacherType" argument and maps it to a filterType and a coloured
 * HTML label. buildLocationItems then queries LocationRepository with that filterType, puts an
 * all-locations entry first and reorders the list by the user's favourites. Tapping a row passes
 * that row's item to the FilterSelectionListener given through setListener, so setListener must be
 * called before any tap. The OK button only dismisses the dialog.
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
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.FilterSelectionListener;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.data.repository.FavouriteLocationRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.realm.model.FavouriteLocationDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;

import java.util.ArrayList;

public class LocationSelectionDialogFragment extends BaseDialogFragment {
    /**
     * Set by the switch in onCreateView, which must run before buildLocationItems reads it; a
     * teacherType with no matching case leaves it null.
     */
    String filterType;
    String teacherType;
    Unbinder binder;
    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private LocationFilterAdapter adapter;
    private FilterSelectionListener listener;

    /**
     * The first item has a null id and the all-locations name, so it stands for every location.
     * The repository rows follow it, copied field by field. The whole list is then handed with the
     * favourite ids to AppUtils.sortByFavourites before it is returned.
     */
    public ArrayList<LocationFilterItem> buildLocationItems() {
        ArrayList<LocationFilterItem> itemList = new ArrayList<>();
        LocationFilterItem locationFilterItem;
        ArrayList<LocationDbModel> locationDbModels = LocationRepository.getLocations(filterType);
        locationFilterItem = new LocationFilterItem();
        locationFilterItem.setId(null);
        locationFilterItem.setName(getString(R.string.all_locations));
        itemList.add(locationFilterItem);
        for (LocationDbModel locationDbModel : locationDbModels) {
            locationFilterItem = new LocationFilterItem();
            locationFilterItem.setId(locationDbModel.getId());
            locationFilterItem.setName(locationDbModel.getShortName());
            locationFilterItem.setFuze(locationDbModel.isFuze());
            locationFilterItem.setCode(locationDbModel.getCode());
            locationFilterItem.setOnline(locationDbModel.isOnline());
            locationFilterItem.setYoga(locationDbModel.isYoga());
            locationFilterItem.setPilates(locationDbModel.isPilates());
            itemList.add(locationFilterItem);
        }
        ArrayList<FavouriteLocationDbModel> favouriteLocationDbModels = FavouriteLocationRepository.getFavouriteLocations();
        ArrayList<Integer> favouriteLocationIds = new ArrayList<>();
        // Favourites with no linked location are skipped, so only real location ids reach the
        // sort.
        for (FavouriteLocationDbModel favouriteLocationDbModel : favouriteLocationDbModels) {
            if (favouriteLocationDbModel.getLocation() != null)
                favouriteLocationIds.add(favouriteLocationDbModel.realmGet$location().getId());
        }
        AppUtils.sortByFavourites(itemList, favouriteLocationIds);
        return itemList;
    }

    public void setListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_location_filter, container);
        binder = ButterKnife.bind(this, view);
        // The arguments must carry "teacherType", because a switch on a null String throws
        // NullPointerException.
        teacherType = getArguments().getString("teacherType");
        String locationText = "";

        // "isPt", "isGroupFitness" and "isNutritionist" all share the fitness filter, and
        // "isGroupYoga" maps to "isYoga". Any other value leaves locationText empty and filterType
        // unset.
        switch (teacherType) {
            case "isFuze":
                locationText = "<b><font color='#e06b26'>" + getString(R.string.fuze) + "</font></b>";
                filterType = "isFuze";
                break;
            case "isGroupYoga":
                locationText = "<b><font color='#14E1DC'>" + getString(R.string.yoga) + "</font></b>";
                filterType = "isYoga";
                break;
            case "isPt":
            case "isGroupFitness":
            case "isNutritionist":
                locationText = "<b><font color='#F00F64'>" + getString(R.string.fitness) + "</font></b>";
                filterType = "isFitness";
                break;
            case "isPilates":
                // The label follows the preferences: the Pilates label, else the PURE+ label, else
                // empty. filterType is "isPilates" in every one of these cases.
                if (AppPreferences.getInstance().isPilatesEnabled()) {
                    locationText = "<b><font color='#5E4D9B'>" + getString(R.string.tab_pilates) + "</font></b>";
                } else if (AppPreferences.getInstance().isPurePlusEnabled()) {
                    locationText = "<b><font color='#9E9E9E'>" + getString(R.string.tab_pure_plus) + "</font></b>";
                }
                filterType = "isPilates";
                break;

        }

        adapter = new LocationFilterAdapter(getActivity(), buildLocationItems());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's own items, which are in the sorted order
                // built above, so it matches the row the user tapped.
                listener.onFilterSelected((LocationFilterItem) adapter.getItems().get(position));
            }
        });

        // The format string gets "1" and the HTML label, and Html.fromHtml turns the font tags
        // into a bold coloured span.
        tvTitle.setText(Html.fromHtml(getString(R.string.select_three_location_title, "1", locationText)));
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(adapter);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed; the unbinder throws if it is called
        // a second time.
        binder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The dialog takes 95% of the screen width, truncated to whole pixels; a 1080 px wide
        // display gives 1026.
        int width = (int) (displayMetrics.widthPixels * 0.95);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                dismiss();
                break;
        }
    }
}
