/*
 * Renders point history entries from the inflated holder_point_history layout. The list starts
 * empty, and setItems swaps in a new list and refreshes every row.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.model.PointHistoryItem;

import java.util.ArrayList;

/**
 * The points ledger: what each entry was for, its date and its points, earned ones with a plus
 * sign. A redemption (type 1) names its reward.
 */
public class PointHistoryAdapter extends CellListAdapter<PointHistoryItem, View> {

    public PointHistoryAdapter(Activity activity) {
        super(activity, new ArrayList<>());
    }

    public void setItems(ArrayList<PointHistoryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    View createCell(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.holder_point_history, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<View> holder, int position) {
        // Views are looked up by id on each bind because the holder keeps only the root view. A
        // redemption with no reward name falls back to the description. Points above zero get a
        // plus sign, so 50 shows as +50, while -20 and 0 print as they are.
        PointHistoryItem item = items.get(position);
        ((TextView) holder.cell.findViewById(R.id.tvDescription)).setText(item.getType() == 1 && item.getRewardName() != null
                ? item.getRewardName() : item.getDescription());
        ((TextView) holder.cell.findViewById(R.id.tvDate)).setText(item.getCreatedOn());
        ((TextView) holder.cell.findViewById(R.id.tvPoints)).setText(item.getPoints() > 0 ? "+" + item.getPoints() : String.valueOf(item.getPoints()));
    }
}
