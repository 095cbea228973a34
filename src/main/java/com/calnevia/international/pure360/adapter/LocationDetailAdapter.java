/*
 * Drives a RecyclerView with two kinds of row, chosen by each item's class: a LocationHeaderCell
 * for the studio detail and ScheduleCells for classes. Schedule rows use ScheduleAdapter's static
 * helpers to fill the cell, show the date header and handle booking taps. loadingItem is compared
 * by identity, and a change to it redraws all rows; the booking listener is read at tap time.
 */
package com.calnevia.international.pure360.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.listener.BookingActionListener;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.restful.model.response.GetLocationDetailResponse;
import com.calnevia.international.pure360.view.cell.LocationHeaderCell;
import com.calnevia.international.pure360.view.cell.ScheduleCell;

import java.util.ArrayList;
import java.util.List;

/**
 * A studio's page: its detail card (a GetLocationDetailResponse item) followed by its schedule
 * (ApiClass items, with a date header over each day's first class). Booking takes two taps, as in
 * ScheduleAdapter; the loading item is the class awaiting its second tap or its answer.
 */
public class LocationDetailAdapter extends RecyclerView.Adapter<CellHolder<View>> {
    static final int TYPE_DETAIL = 0;
    static final int TYPE_CLASS = 1;

    private final AppCompatActivity activity;
    /**
     * Passed to every ScheduleCell this adapter creates.
     */
    private final boolean hideColor;
    private final LocationDbModel location;
    private final LocationHeaderCell.ViewClickListener viewClickListener;
    /**
     * Must hold only GetLocationDetailResponse and ApiClass objects, because every item that is
     * not a detail response is cast to ApiClass when bound.
     */
    private List<Object> items = new ArrayList<>();
    private ApiClass loadingItem;
    private BookingActionListener bookingActionListener;

    public LocationDetailAdapter(AppCompatActivity activity, boolean hideColor, LocationDbModel location,
                                 LocationHeaderCell.ViewClickListener viewClickListener) {
        this.activity = activity;
        this.hideColor = hideColor;
        this.location = location;
        this.viewClickListener = viewClickListener;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setLoadingItem(ApiClass loadingItem) {
        this.loadingItem = loadingItem;
    }

    public void setBookingActionListener(BookingActionListener bookingActionListener) {
        this.bookingActionListener = bookingActionListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a detail response is treated as a class row.
        return items.get(position) instanceof GetLocationDetailResponse ? TYPE_DETAIL : TYPE_CLASS;
    }

    @NonNull
    @Override
    public CellHolder<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DETAIL) {
            // Detail cards are built with the location and click listener given to the adapter,
            // not with data from the item.
            return new CellHolder<>(new LocationHeaderCell(activity, activity, viewClickListener, location));
        }
        return new CellHolder<>(new ScheduleCell(activity, hideColor));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<View> holder, int position) {
        Object item = items.get(position);
        if (item instanceof GetLocationDetailResponse) {
            // The card adds its photos on every bind, so a detail is bound once per card.
            if (holder.cell.getTag() != item) {
                ((LocationHeaderCell) holder.cell).bindDetail((GetLocationDetailResponse) item);
                // The tag holds the last bound detail by identity, so a new response object binds
                // again even when its content is equal.
                holder.cell.setTag(item);
            }
            return;
        }
        final ApiClass apiClass = (ApiClass) item;
        ScheduleCell cell = (ScheduleCell) holder.cell;
        ScheduleAdapter.bindClass(activity, cell, apiClass, false);
        // The helper gets the full item list and this row's position, which counts the detail row
        // too.
        ScheduleAdapter.showDateHeader(activity, cell, items, position);
        // Only the exact object held in loadingItem shows the loading state.
        ScheduleAdapter.showButtonState(cell, apiClass, apiClass == loadingItem);
        cell.getBtnBooking().setOnClickListener(v -> {
            ApiClass tapped = ScheduleAdapter.tapButton(activity, apiClass, loadingItem, () -> {
                if (bookingActionListener != null) {
                    // The position is the adapter position at bind time, with detail rows counted.
                    bookingActionListener.onBook(apiClass, ScheduleAdapter.bookType(apiClass.getButtonStatus()), position);
                }
            }, () -> {
                if (bookingActionListener != null) {
                    bookingActionListener.onCancel(apiClass.getBookingId(), 0, position);
                }
            });
            // Only a change of loadingItem triggers the full redraw.
            if (tapped != loadingItem) {
                loadingItem = tapped;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
