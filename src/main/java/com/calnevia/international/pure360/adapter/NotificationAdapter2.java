/*
 * Binds deleted notifications into swipeable rows. NotificationAdapter.showMessage fills the
 * message fields, the select check box writes straight into each item's selected flag, and the
 * cell passes taps and swipe actions to the SwipeActionListener with the row's position. The
 * inherited swipe manager, mItemManger, tracks which row is open, and getSwipeManager hands it to
 * callers. setSelectMode only stores the flag, so the caller must refresh the list before check
 * boxes appear or hide.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.SwipeActionListener;
import com.calnevia.international.pure360.restful.model.response.NotificationsResponse;
import com.calnevia.international.pure360.view.cell.NotificationDeletedCell;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import java.util.ArrayList;

/**
 * Deleted messages: title, text, time sent and an unread dot. A row swipes open to reveal Move
 * to inbox and Delete; taps go to the listener. In select mode each row shows a check box that
 * marks its message selected.
 */
public class NotificationAdapter2 extends RecyclerSwipeAdapter<CellHolder<NotificationDeletedCell>> {
    private final Activity activity;
    private final SwipeActionListener swipeActionListener;
    /**
     * The list is held by reference, so selections made through the check boxes land in the same
     * item objects that getItems returns.
     */
    private ArrayList<NotificationsResponse.NotificationItem> items;
    private boolean selectMode;

    public NotificationAdapter2(Activity activity, ArrayList<NotificationsResponse.NotificationItem> items,
                                SwipeActionListener swipeActionListener) {
        this.activity = activity;
        this.items = items;
        this.swipeActionListener = swipeActionListener;
    }

    public ArrayList<NotificationsResponse.NotificationItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<NotificationsResponse.NotificationItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        // There is no notify call here, so rows that are already bound keep their old check box
        // visibility until the adapter is refreshed.
        this.selectMode = selectMode;
    }

    public SwipeItemRecyclerMangerImpl getSwipeManager() {
        return mItemManger;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipe layout id inside its cell.
        return R.id.swipeLayout;
    }

    @NonNull
    @Override
    public CellHolder<NotificationDeletedCell> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder<>(new NotificationDeletedCell(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<NotificationDeletedCell> holder, int position) {
        final NotificationsResponse.NotificationItem item = items.get(position);
        NotificationDeletedCell cell = holder.cell;
        NotificationAdapter.showMessage(item, cell.getTvTitle(), cell.getTvContent(), cell.getTvDate(), cell.getIvUnread());
        // The listener is cleared before setChecked so that restoring a recycled cell's state does
        // not fire the previous row's listener and overwrite that item's selection.
        cell.getCbSelect().setOnCheckedChangeListener(null);
        cell.getCbSelect().setVisibility(selectMode ? View.VISIBLE : View.GONE);
        cell.getCbSelect().setChecked(item.isSelected());
        // This listener is attached after setChecked, and the lambda captures this row's item, so
        // a toggle updates only that item.
        cell.getCbSelect().setOnCheckedChangeListener((button, checked) -> item.setSelected(checked));
        cell.bindListener(position, swipeActionListener);
        // This lets the swipe manager restore this position's open or closed state in the recycled
        // cell.
        mItemManger.bindView(cell, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
