/*
 * Lists point rewards in PointRewardCells. The list starts empty until setItems supplies one and
 * refreshes every row. A Redeem tap packs that row's PointRewardsViewModel into an Intent, so the
 * result comes back to the fragment rather than to the activity.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.RedeemRewardActivity;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.cell.PointRewardCell;
import com.calnevia.international.pure360.view.model.PointRewardsViewModel;

import java.util.ArrayList;

/**
 * Rewards the member can redeem points for: image, points, name and description. A row's Redeem
 * opens the reward in RedeemRewardActivity for the fragment's result (request 1, with the member's
 * newPoints).
 */
public class RewardsAdapter extends CellListAdapter<PointRewardsViewModel, PointRewardCell> {
    /**
     * The fragment is kept so the redeem screen can be started through it.
     */
    private final Fragment fragment;

    public RewardsAdapter(Activity activity, Fragment fragment) {
        super(activity, new ArrayList<>());
        this.fragment = fragment;
    }

    public void setItems(ArrayList<PointRewardsViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    PointRewardCell createCell(ViewGroup parent) {
        return new PointRewardCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<PointRewardCell> holder, int position) {
        final PointRewardsViewModel reward = items.get(position);
        PointRewardCell cell = holder.cell;
        ImageLoader.load(context, reward.getRewardImageUrl(), cell.getIvImage());
        // The points and the localized label are joined with a space; for example, 500 gives "500
        // " followed by the pure_points string.
        cell.getTvBtnTop().setText(reward.getPoints() + " " + context.getString(R.string.pure_points));
        cell.getTvTitle().setText(reward.getRewardName());
        cell.getTvSubTitle().setText(reward.getSubtitle());
        cell.getBtnRedeem().setOnClickListener(v -> {
            Intent intent = new Intent(context, RedeemRewardActivity.class);
            // The reward travels under the key rewardDetail. putExtra accepts an object only if it
            // is Serializable or Parcelable.
            intent.putExtra("rewardDetail", reward);
            // The fragment's result handling must match request code 1.
            fragment.startActivityForResult(intent, 1);
        });
    }
}
