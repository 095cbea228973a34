/*
 * Fills referral client cells from a ReferralClientsResponse, which the constructor passes to
 * CellListAdapter as the item list. Redeem taps are reported to the inherited onItemClickListener
 * by row position.
 */
package com.calnevia.international.pure360.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.restful.model.response.ReferralClient;
import com.calnevia.international.pure360.restful.model.response.ReferralClientsResponse;
import com.calnevia.international.pure360.view.cell.ReferralClientCell;

/**
 * Referred friends: name, status, date of the successful referral and the reward. Redeem shows
 * for a client with a reward to redeem and reports the row's position.
 */
public class ReferralClientAdapter extends CellListAdapter<ReferralClient, ReferralClientCell> {

    public ReferralClientAdapter(Context context, ReferralClientsResponse clients) {
        super(context, clients);
    }

    @Override
    ReferralClientCell createCell(ViewGroup parent) {
        return new ReferralClientCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<ReferralClientCell> holder, final int position) {
        ReferralClient client = items.get(position);
        ReferralClientCell cell = holder.cell;
        cell.getTvName().setText(client.getClientName());
        cell.getTvDes().setText(client.getStatusMessage());
        cell.getTvSuccessDate().setText(client.getReferralSuccessDate());
        // The point block shows only when there is a redeem description; TextUtils.isEmpty treats
        // null and "" alike.
        cell.getLlPoint().setVisibility(TextUtils.isEmpty(client.getRedeemDescription()) ? View.GONE : View.VISIBLE);
        cell.getTvPointText().setText(client.getRedeemDescription());
        // Redeem is visible only when the redeemable client index is non-empty. Its listener is
        // set on every row, but it can be tapped only where the button is visible.
        cell.getBtnRedeem().setVisibility(TextUtils.isEmpty(client.getRedeemableClientIndex()) ? View.GONE : View.VISIBLE);
        cell.getBtnRedeem().setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }
}
