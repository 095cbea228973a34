/*
 * Reuses the referral client cell to show point history entries, so the same cell serves both
 * referral lists. Each row is filled from a PointHistoryItem and has its Redeem button hidden.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.view.cell.ReferralClientCell;
import com.calnevia.international.pure360.view.model.PointHistoryItem;

import java.util.ArrayList;

/**
 * Successful referrals from the points ledger: the friend's name, the entry's description, its
 * date and the points it earned.
 */
public class ReferralListAdapter extends CellListAdapter<PointHistoryItem, ReferralClientCell> {

    public ReferralListAdapter(Activity activity, ArrayList<PointHistoryItem> items) {
        super(activity, items);
    }

    @Override
    ReferralClientCell createCell(ViewGroup parent) {
        return new ReferralClientCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<ReferralClientCell> holder, int position) {
        PointHistoryItem item = items.get(position);
        ReferralClientCell cell = holder.cell;
        cell.getTvName().setText(item.getReferralLeadName());
        cell.getTvDes().setText(item.getDescription());
        cell.getTvSuccessDate().setText(item.getCreatedOn());
        // The plus is added whatever the value, unlike PointHistoryAdapter, which adds it only
        // above zero; for example, 100 shows as +100.
        cell.getTvPointText().setText("+" + item.getPoints());
        // The button is hidden on every bind because these rows offer no redemption.
        cell.getBtnRedeem().setVisibility(View.GONE);
    }
}
