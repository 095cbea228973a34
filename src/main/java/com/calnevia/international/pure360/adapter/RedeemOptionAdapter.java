/*
 * Lists redeem options as single-line text rows built from the platform's simple_list_item_1
 * layout. A tap reports the row's position to the inherited onItemClickListener.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.restful.model.response.RedeemOptionListResponse;

import java.util.ArrayList;

/**
 * The gift options a referral reward can be redeemed for; a tap reports the option's position.
 */
public class RedeemOptionAdapter extends CellListAdapter<RedeemOptionListResponse.RedeemOptionItem, TextView> {

    public RedeemOptionAdapter(Activity activity, ArrayList<RedeemOptionListResponse.RedeemOptionItem> options) {
        super(activity, options);
    }

    @Override
    TextView createCell(ViewGroup parent) {
        // The cast holds because the root of simple_list_item_1 is a TextView.
        return (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<TextView> holder, final int position) {
        holder.cell.setText(items.get(position).getCampaignLevelGiftOption());
        // The listener is called with no null check, so it must be set before any row is tapped.
        holder.cell.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }
}
