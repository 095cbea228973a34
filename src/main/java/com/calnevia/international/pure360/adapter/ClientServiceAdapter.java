/*
 * Fills one ClientServiceCell per purchased service for a RecyclerView through CellListAdapter,
 * showing the dates as the strings the response holds and the session counts through
 * JsonMapUtil.format.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.restful.model.response.GetMyPurchaseResponse;
import com.calnevia.international.pure360.util.JsonMapUtil;
import com.calnevia.international.pure360.view.cell.ClientServiceCell;

import java.util.ArrayList;

/**
 * The member's service plans: name, start and expiry dates, sessions remaining of the total. A tap
 * on the remaining block reports the row's position; appointment plans show the tips icon.
 */
public class ClientServiceAdapter extends CellListAdapter<GetMyPurchaseResponse.ClientService, ClientServiceCell> {

    public ClientServiceAdapter(Activity activity, ArrayList<GetMyPurchaseResponse.ClientService> services) {
        super(activity, services);
    }

    @Override
    ClientServiceCell createCell(ViewGroup parent) {
        return new ClientServiceCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<ClientServiceCell> holder, final int position) {
        GetMyPurchaseResponse.ClientService service = items.get(position);
        ClientServiceCell cell = holder.cell;
        cell.getTvServiceName().setText(service.getServiceName());
        cell.getTvStartDateValue().setText(service.getServiceStartDate());
        cell.getTvExpiryDateValue().setText(service.getServiceEndDate());
        // Remaining and total are each formatted, then joined with a slash, remaining first.
        cell.getTvRemaining().setText(JsonMapUtil.format(service.getRemaining()) + "/" + JsonMapUtil.format(service.getTotalSession()));
        // The constant is the receiver of equals, so a null service type hides the icon instead of
        // throwing.
        cell.getIvAppointmentTips().setVisibility(GetMyPurchaseResponse.ClientService.SERVICE_TYPE_APPOINTMENT
                .equals(service.getServiceType()) ? View.VISIBLE : View.GONE);
        // Only the remaining block is clickable, not the whole row; it calls the inherited
        // listener, which must be set before a tap.
        cell.getLlRemainingDetail().setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }
}
