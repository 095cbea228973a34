package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.model.PointHistoryItem;

import java.util.ArrayList;

/**
 * The points ledger: what each entry was for, its date and its points, earned ones with a plus
 * sign. A redemption (type 1) names its reward.
 */
public class PointHistoryAdapter extends RecyclerView.Adapter<CellHolder<View>> {
    private final Activity activity;
    private ArrayList<PointHistoryItem> items = new ArrayList<>();

    public PointHistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(ArrayList<PointHistoryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CellHolder<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder<>(LayoutInflater.from(activity).inflate(R.layout.holder_point_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<View> holder, int position) {
        PointHistoryItem item = items.get(position);
        ((TextView) holder.cell.findViewById(R.id.tvDescription)).setText(item.getType() == 1 && item.getRewardName() != null
                ? item.getRewardName() : item.getDescription());
        ((TextView) holder.cell.findViewById(R.id.tvDate)).setText(item.getCreatedOn());
        ((TextView) holder.cell.findViewById(R.id.tvPoints)).setText(item.getPoints() > 0 ? "+" + item.getPoints() : String.valueOf(item.getPoints()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
