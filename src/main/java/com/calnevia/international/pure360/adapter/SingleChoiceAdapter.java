/*
 * Shows filter items with a tick and a favourite mark, keeping single selection in the items' own
 * selected flags. A tap clears every other flag, redraws all rows and then tells the listener,
 * which may be null.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.view.cell.FilterItemCell;

import java.util.ArrayList;

/**
 * Rows of which one is picked: a tap ticks the tapped row alone and reports its position.
 */
public class SingleChoiceAdapter extends CellListAdapter<LocationFilterItem, FilterItemCell> {

    public SingleChoiceAdapter(Activity activity, ArrayList<LocationFilterItem> items) {
        super(activity, items);
    }

    @Override
    FilterItemCell createCell(ViewGroup parent) {
        return new FilterItemCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<FilterItemCell> holder, final int position) {
        LocationFilterItem item = items.get(position);
        FilterItemCell cell = holder.cell;
        cell.getTvName().setText(item.getName());
        cell.getIvCheck().setImageResource(item.isSelected() ? R.mipmap.ic_tick : R.mipmap.ic_no_tick);
        cell.getIvFav().setVisibility(item.isFavourite() ? View.VISIBLE : View.GONE);
        cell.setOnClickListener(v -> {
            // Items are compared by reference, so only the tapped object stays selected even when
            // another item looks equal. For example, tapping row 2 of 3 leaves the flags as false,
            // true, false.
            for (LocationFilterItem i : items) {
                i.setSelected(i == item);
            }
            // All rows are redrawn because the row that was ticked before could be anywhere in the
            // list.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }
}
