package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.restful.model.response.RedeemOptionListResponse;

import java.util.ArrayList;

/**
 * The gift options a referral reward can be redeemed for; a tap reports the option's position.
 */
public class RedeemOptionAdapter extends RecyclerView.Adapter<CellHolder<TextView>> {
    private final Activity activity;
    private final ArrayList<RedeemOptionListResponse.RedeemOptionItem> options;
    private OnItemClickListener onItemClickListener;

    public RedeemOptionAdapter(Activity activity, ArrayList<RedeemOptionListResponse.RedeemOptionItem> options) {
        this.activity = activity;
        this.options = options;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CellHolder<TextView> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder<>((TextView) LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<TextView> holder, final int position) {
        holder.cell.setText(options.get(position).getCampaignLevelGiftOption());
        holder.cell.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
