/*
 * Binds notices into LocationAlertCell rows through CellListAdapter, labelling each with its
 * studio's name.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.restful.model.response.AllLocationNoticeResponse;
import com.calnevia.international.pure360.view.cell.LocationAlertCell;

import java.util.ArrayList;

/**
 * The studios that have a notice, by name; a tap reports the row's position.
 */
public class LocationNoticeAdapter extends CellListAdapter<AllLocationNoticeResponse.LocationNotice, LocationAlertCell> {

    public LocationNoticeAdapter(Activity activity, ArrayList<AllLocationNoticeResponse.LocationNotice> notices) {
        super(activity, notices);
    }

    @Override
    LocationAlertCell createCell(ViewGroup parent) {
        return new LocationAlertCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<LocationAlertCell> holder, final int position) {
        AllLocationNoticeResponse.LocationNotice notice = items.get(position);
        // A notice without a location falls back to its own title.
        holder.cell.getTvName().setText(notice.getLocation() != null ? notice.getLocation().getName() : notice.getTitle());
        // Calls the inherited listener, which must be set before a row is tapped, with this row's
        // position at bind time.
        holder.cell.getRlContainer().setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }
}
