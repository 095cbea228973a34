/*
 * Binds LocationViewModel rows into LocationCell views for a RecyclerView through CellListAdapter;
 * setItems replaces the list and redraws all rows.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.FavouriteLocationRepository;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.cell.LocationCell;
import com.calnevia.international.pure360.view.model.LocationViewModel;

import java.util.ArrayList;

/**
 * Studio rows: photo, name, favourite heart, phone icon when the studio has a number, notice icon
 * when it has a notice. A tap reports the row's position.
 */
public class LocationAdapter extends CellListAdapter<LocationViewModel, LocationCell> {

    public LocationAdapter(Activity activity, ArrayList<LocationViewModel> items) {
        super(activity, items);
    }

    /**
     * The given list is kept as is, not copied, so later changes the caller makes to it show at
     * the next redraw.
     */
    public void setItems(ArrayList<LocationViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    LocationCell createCell(ViewGroup parent) {
        return new LocationCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<LocationCell> holder, int position) {
        LocationViewModel item = items.get(position);
        LocationCell cell = holder.cell;
        cell.getTvName().setText(item.getName());
        ImageLoader.load(context, item.getImage(), cell.getIvImage(), R.mipmap.ic_default_placeholder, R.mipmap.ic_default_placeholder);
        // Favourite state comes from the repository at bind time, so it updates only when the row
        // is bound again.
        cell.getIvFav().setVisibility(FavouriteLocationRepository.isFavourite(item.getId()) ? View.VISIBLE : View.GONE);
        // A null number and an empty number both hide the phone icon.
        cell.getIvPhone().setVisibility(item.getContactNo() != null && !item.getContactNo().isEmpty() ? View.VISIBLE : View.GONE);
        cell.getIvNotice().setVisibility(item.hasNotice() ? View.VISIBLE : View.GONE);
        // The cell wires the tap itself, passing the inherited listener and this bind's position.
        cell.bindClick(position, onItemClickListener);
    }
}
