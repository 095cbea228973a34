/*
 * Shows privilege items in a single cell kind for the whole list, chosen by the type given at
 * construction. getItemViewType returns that type for every position, onCreateViewHolder builds a
 * partner or region cell from it, and onBindViewHolder picks the bindItem call by the cell's
 * runtime class.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.restful.model.response.GetPrivilegeResponse;
import com.calnevia.international.pure360.view.cell.PrivilegePartnerCell;
import com.calnevia.international.pure360.view.cell.PrivilegeRegionCell;

import java.util.ArrayList;

/**
 * Privileges: the region's own perks (TYPE_REGION) or the partners' offers (TYPE_PARTNER), each
 * in its own cell.
 */
public class PerksAdapter extends RecyclerView.Adapter<CellHolder<View>> {
    public static final int TYPE_REGION = 0;
    public static final int TYPE_PARTNER = 1;

    private final Activity activity;
    private final ArrayList<GetPrivilegeResponse.PrivilegeItem> items;
    /**
     * The type is fixed for the adapter's life, and any value other than TYPE_PARTNER gets region
     * cells.
     */
    private final int type;

    public PerksAdapter(Activity activity, ArrayList<GetPrivilegeResponse.PrivilegeItem> items, int type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @NonNull
    @Override
    public CellHolder<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder<>(viewType == TYPE_PARTNER ? new PrivilegePartnerCell(activity) : new PrivilegeRegionCell(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<View> holder, int position) {
        // Binding dispatches on the cell instance rather than on the type field, so a holder built
        // as a partner cell is always bound as one.
        if (holder.cell instanceof PrivilegePartnerCell) {
            ((PrivilegePartnerCell) holder.cell).bindItem(items.get(position));
        } else {
            ((PrivilegeRegionCell) holder.cell).bindItem(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
