/*
 * Binds notification items into NotificationHistoryCell rows under the swipe library's
 * RecyclerSwipeAdapter. Each bind fills the texts through showMessage, gives the cell its position
 * and the swipe listener, and registers the row with the library's item manager, which tracks
 * which rows are swiped open. setData swaps the list and redraws.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.SwipeActionListener;
import com.calnevia.international.pure360.restful.model.response.NotificationsResponse;
import com.calnevia.international.pure360.view.cell.NotificationHistoryCell;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import java.util.ArrayList;

/**
 * Inbox messages: title, text, time sent and an unread dot. A row swipes open to reveal Read and
 * Delete; taps on the row and on the actions go to the listener.
 */
public class NotificationAdapter extends RecyclerSwipeAdapter<CellHolder<NotificationHistoryCell>> {
    private final Activity activity;
    private final SwipeActionListener swipeActionListener;
    private ArrayList<NotificationsResponse.NotificationItem> data;

    public NotificationAdapter(Activity activity, ArrayList<NotificationsResponse.NotificationItem> data,
                               SwipeActionListener swipeActionListener) {
        this.activity = activity;
        this.data = data;
        this.swipeActionListener = swipeActionListener;
    }

    public void setData(ArrayList<NotificationsResponse.NotificationItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Exposes the base class's item manager, the same one onBindViewHolder registers each row
     * with.
     */
    public SwipeItemRecyclerMangerImpl getItemManager() {
        return mItemManger;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, and the library finds the swipe layout inside
        // the cell by this id.
        return R.id.swipeLayout;
    }

    @NonNull
    @Override
    public CellHolder<NotificationHistoryCell> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder<>(new NotificationHistoryCell(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<NotificationHistoryCell> holder, int position) {
        NotificationsResponse.NotificationItem item = data.get(position);
        NotificationHistoryCell cell = holder.cell;
        showMessage(item, cell.getTvTitle(), cell.getTvContent(), cell.getTvDate(), cell.getIvUnread());
        // The listener gets the bind-time position, so rows must be bound again after the list
        // changes.
        cell.setActionListener(position, swipeActionListener);
        // Registering the row on every bind lets the manager restore its open or closed state when
        // a recycled view shows a different position.
        mItemManger.bindView(cell, position);
    }

    /**
     * A message's title, text and time sent, and its unread dot.
     */
    static void showMessage(NotificationsResponse.NotificationItem item, TextView title, TextView content, TextView date, ImageView unread) {
        title.setText(item.getTitle());
        content.setText(item.getContent());
        date.setText(item.getSendTime());
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
        unread.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
