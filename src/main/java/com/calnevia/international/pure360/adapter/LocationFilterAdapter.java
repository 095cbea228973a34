/*
 * Binds LocationFilterItem rows into FilterLocationItemCell views through CellListAdapter; the
 * selection lives in the items themselves, and toggle changes it in place before redrawing.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.constant.AppConstants;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.view.FilterLocationItemCell;

import java.util.ArrayList;

/**
 * Studio (or district) rows to pick from: name, tick, favourite heart, Fuze and online marks. A
 * tap ticks or unticks the row, at most MAX_SELECTED_LOCATIONS rows ticked at once, then reports
 * the row's position.
 */
public class LocationFilterAdapter extends CellListAdapter<LocationFilterItem, FilterLocationItemCell> {

    public LocationFilterAdapter(Activity activity, ArrayList<LocationFilterItem> items) {
        super(activity, items);
    }

    @Override
    FilterLocationItemCell createCell(ViewGroup parent) {
        return new FilterLocationItemCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<FilterLocationItemCell> holder, final int position) {
        LocationFilterItem item = items.get(position);
        FilterLocationItemCell cell = holder.cell;
        cell.getTvName().setText(item.getName());
        cell.getIvCheck().setImageResource(item.isSelected() ? R.mipmap.ic_tick : R.mipmap.ic_no_tick);
        cell.getIvFav().setVisibility(item.isFavourite() ? View.VISIBLE : View.GONE);
        cell.getLlFuze().setVisibility(item.isFuze() ? View.VISIBLE : View.GONE);
        cell.getLlPureOnlineIcon().setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
        cell.setOnClickListener(v -> {
            // The listener is called after toggle whether or not anything changed, so once the
            // limit is reached a tap on an unticked row still reports its position.
            toggle(item);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    private void toggle(LocationFilterItem item) {
        // Only ticking is limited; unticking always succeeds.
        if (!item.isSelected()) {
            int selected = 0;
            // Counts the ticks across the full list on each tap, so the cost grows with the number
            // of rows.
            for (LocationFilterItem i : items) {
                if (i.isSelected()) {
                    selected++;
                }
            }
            // Ticking is refused once the count equals the limit: if the limit were 3, three
            // ticked rows would block a fourth.
            if (selected >= AppConstants.MAX_SELECTED_LOCATIONS) {
                return;
            }
        }
        item.setSelected(!item.isSelected());
        // Redraws every row, not only the tapped one.
        notifyDataSetChanged();
    }
}
