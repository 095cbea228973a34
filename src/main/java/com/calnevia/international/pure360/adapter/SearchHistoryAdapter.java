/*
 * Shows each past search's name in a SearchHistoryCell. setItems replaces the list and refreshes
 * every row, and each cell gets its row position and the inherited onItemClickListener so it can
 * report taps.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.model.SearchItem;
import com.calnevia.international.pure360.view.cell.SearchHistoryCell;

import java.util.ArrayList;

/**
 * Recent searches; a tap reports the row's position.
 */
public class SearchHistoryAdapter extends CellListAdapter<SearchItem, SearchHistoryCell> {

    public SearchHistoryAdapter(Activity activity, ArrayList<SearchItem> items) {
        super(activity, items);
    }

    public void setItems(ArrayList<SearchItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    SearchHistoryCell createCell(ViewGroup parent) {
        return new SearchHistoryCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<SearchHistoryCell> holder, int position) {
        holder.cell.getTvName().setText(items.get(position).getName());
        // This is rebound on each bind so a recycled cell reports its current position, not the
        // one it showed before.
        holder.cell.setOnItemClickListener(position, onItemClickListener);
    }
}
