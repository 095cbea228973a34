/*
 * Backs a sticky-header ListView of classes: getView fills a reused or new ScheduleCell through
 * ScheduleAdapter's static helpers, and getHeaderView fills a date header. The selected item is
 * held here and compared by identity, so after setClasses with fresh objects no row is highlighted
 * until setSelectedItem is called with one of them. A booking-button tap goes through
 * ScheduleAdapter.tapButton, which receives the book and cancel actions and returns the item to
 * select next; only a change redraws the rows.
 */
package com.calnevia.international.pure360.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.calnevia.international.pure360.listener.ClassActionListener;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.view.cell.ScheduleCell;
import com.calnevia.international.pure360.view.cell.ScheduleHeaderCell;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The class schedule with a sticky date header over each day's classes. A header's id is the
 * start of its day in milliseconds. Booking takes two taps, as in ScheduleAdapter; the selected
 * item is the class awaiting its second tap or its answer.
 */
public class ClassListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final AppCompatActivity activity;
    private ArrayList<ApiClass> classes;
    private ApiClass selectedItem;
    private ClassActionListener classActionListener;

    public ClassListAdapter(AppCompatActivity activity, ArrayList<ApiClass> classes) {
        this.activity = activity;
        this.classes = classes;
    }

    public ArrayList<ApiClass> getClasses() {
        return classes;
    }

    public void setClasses(ArrayList<ApiClass> classes) {
        this.classes = classes;
        notifyDataSetChanged();
    }

    public void setSelectedItem(ApiClass selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setClassActionListener(ClassActionListener classActionListener) {
        this.classActionListener = classActionListener;
    }

    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public Object getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return classes.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycles convertView only when it is already a ScheduleCell; any other view is replaced
        // by a fresh cell.
        ScheduleCell cell = convertView instanceof ScheduleCell ? (ScheduleCell) convertView : new ScheduleCell(activity, false);
        final ApiClass apiClass = classes.get(position);
        ScheduleAdapter.bindClass(activity, cell, apiClass, true);
        // Each row's own date label is hidden because the sticky header above it already shows the
        // date.
        cell.getTvDateHeader().setVisibility(View.GONE);
        ScheduleAdapter.showButtonState(cell, apiClass, apiClass == selectedItem);
        cell.getBtnBooking().setOnClickListener(v -> {
            ApiClass tapped = ScheduleAdapter.tapButton(activity, apiClass, selectedItem, () -> {
                if (classActionListener != null) {
                    // The position is the one captured when this row was bound, and the listener
                    // is read at tap time, so one set after binding still receives the call.
                    classActionListener.onBookClass(apiClass, ScheduleAdapter.bookType(apiClass.getButtonStatus()), position);
                }
            }, () -> {
                if (classActionListener != null) {
                    classActionListener.onCancelBooking(apiClass.getBookingId(), 0, position);
                }
            });
            // Only a change of selection redraws the list; a tap that leaves the same item
            // selected causes no rebind.
            if (tapped != selectedItem) {
                selectedItem = tapped;
                notifyDataSetChanged();
            }
        });
        return cell;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ScheduleHeaderCell header = convertView instanceof ScheduleHeaderCell ? (ScheduleHeaderCell) convertView : new ScheduleHeaderCell(activity);
        header.getTvHeader().setText(DateUtils.formatDate(activity, classes.get(position).getStartDate()));
        // The header cell's second label is not used in this list.
        header.getTvRssid().setVisibility(View.GONE);
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        // StickyListHeaders puts one header over each run of adjacent rows with equal ids, so rows
        // sharing a header must sit next to each other in the list.
        return classes.get(position).getStartDateInMilliSeconds();
    }
}
