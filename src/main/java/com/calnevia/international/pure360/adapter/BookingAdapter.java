/*
 * Fills a sticky-header list from ApiBookingHistory rows. A row whose booking has null class info
 * is a blank header row; every other row becomes a ScheduleCell. getHeaderId groups the rows, and
 * getHeaderView labels each group with a category or a date. The selectedItem field is shared
 * between getView, which changes the button look of the selected booking, and onButtonClick, which
 * sets that field on the first tap and calls the listener on the second.
 */
package com.calnevia.international.pure360.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.AdapterListener;
import com.calnevia.international.pure360.restful.model.response.AipClassObject;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.cell.ScheduleCell;
import com.calnevia.international.pure360.view.cell.ScheduleHeaderCell;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * My bookings. In "listView" mode the list holds header rows (bookings with no class, carrying
 * only a category label) before each group, and each group's label is the sticky header over its
 * rows; in the other modes ("calendarView", "noShow") each day's bookings sit under a sticky date
 * header. Cancelling a group booking or completing a private one takes two taps: the first shows
 * the Cancel look, the second reports the action ("cancel" or "complete") to the listener.
 */
public class BookingAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * getViewTypeCount returns 2 to match these two values, so a recycled convertView is handed
     * back only for rows of its own type.
     */
    static final int TYPE_HEADER = 0;
    static final int TYPE_BOOKING = 1;

    private final AppCompatActivity activity;
    /**
     * Set once at construction and passed to every cell this adapter creates.
     */
    private final boolean hideColor;
    private final String mode;
    private ArrayList<ApiBookingHistory> data;
    /**
     * Compared by reference, so a list from setData holding different objects leaves no row
     * selected unless it contains this same object.
     */
    private ApiBookingHistory selectedItem;
    private AdapterListener adapterListener;

    /**
     * colorMode 1 hides the class colour strip.
     */
    public BookingAdapter(AppCompatActivity activity, ArrayList<ApiBookingHistory> data, int colorMode, String mode) {
        this.activity = activity;
        this.data = data;
        this.hideColor = colorMode == 1;
        this.mode = mode;
    }

    public ArrayList<ApiBookingHistory> getData() {
        return data;
    }

    /**
     * The list is kept, not copied, so changes the caller makes to it later show on the next
     * redraw.
     */
    public void setData(ArrayList<ApiBookingHistory> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw by itself; the mark shows on the next redraw.
     */
    public void setSelectedItem(ApiBookingHistory selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The position serves as the id, so a row's id changes when rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Null class info means a header row. getView, getHeaderId's walk and the view-type count
        // all rely on this one test.
        return data.get(position).getClassInfo() == null ? TYPE_HEADER : TYPE_BOOKING;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The group's label is its sticky header, so the row itself shows nothing.
            return convertView != null ? convertView : new View(activity);
        }
        // A recycled view is reused only if it is already a ScheduleCell; a blank header view
        // fails this check, and a new cell is made instead.
        ScheduleCell cell = convertView instanceof ScheduleCell ? (ScheduleCell) convertView : new ScheduleCell(activity, hideColor);
        final ApiBookingHistory booking = data.get(position);
        AipClassObject classInfo = booking.getClassInfo();
        String className = classInfo.getClassType() != null ? classInfo.getClassType().getName() : "";
        cell.getTvDateHeader().setVisibility(View.GONE);
        cell.getTvDate().setText(classInfo.getStartTimeDisplay() != null ? classInfo.getStartTimeDisplay() : classInfo.getStartTime());
        // Milliseconds become minutes by dividing by 1000 and then by 60: 2,700,000 gives 45,
        // shown as 45 followed by the min string.
        cell.getTvDuration().setText((classInfo.getDuration() / 1000 / 60) + activity.getString(R.string.min));
        cell.getTvClassName().setText(className);
        cell.getTvClassDes().setVisibility(View.GONE);
        if (classInfo.getClassType() != null && classInfo.getClassType().getColor() != null) {
            // parseColor throws on a string it cannot parse. Only a null colour falls back to the
            // blue tag colour.
            cell.getvColor().setBackgroundColor(Color.parseColor(classInfo.getClassType().getColor()));
        } else {
            cell.getvColor().setBackgroundColor(ContextCompat.getColor(activity, R.color.yoga_blue_tag));
        }
        cell.getIvFuze().setVisibility(classInfo.isFuze() ? View.VISIBLE : View.GONE);
        cell.getIvFree().setVisibility(classInfo.isFree() ? View.VISIBLE : View.GONE);
        cell.getIvVaccinatedClass().setVisibility(classInfo.isVaccinatedClass() ? View.VISIBLE : View.GONE);
        AipClassObject.Teacher teacher = classInfo.getTeacher();
        cell.getTvTeacherName().setText(teacher != null ? teacher.getName() : null);
        ImageLoader.load(activity, teacher != null ? teacher.getImage() : null, cell.getIvTeacher());
        // A missing teacher id or class type id is passed to the cell's click handlers as 0, and a
        // missing mood id as -1.
        cell.setTeacherClickListener(teacher != null ? teacher.getId() : 0, teacher != null ? teacher.getName() : null);
        cell.getTvMoodName().setText(classInfo.getMood() != null ? classInfo.getMood().getName() : null);
        cell.getTvMoodName().setVisibility(classInfo.getMood() != null ? View.VISIBLE : View.GONE);
        cell.getvMoodSeparator().setVisibility(classInfo.getMood() != null ? View.VISIBLE : View.GONE);
        cell.getIvTeacherMood().setVisibility(View.GONE);
        cell.getTvLocation().setText(booking.getLocation() != null ? booking.getLocation().getName() : null);
        cell.setMoodId(classInfo.getMood() != null ? classInfo.getMood().getId() : -1);
        cell.setIsVaccinated(classInfo.isVaccinatedClass());
        cell.setClassClickListener(classInfo.getClassType() != null ? classInfo.getClassType().getId() : 0, className);
        cell.setZoomLink(booking.getZoomLink());
        // Only the selected booking gets a swapped state: status 10 shows STATE_CONFIRM, and any
        // other status shows STATE_CANCEL. Every other booking shows its own button status.
        cell.updateButtonColors(booking != selectedItem ? booking.getButtonStatus() : booking.getButtonStatus() == 10 ? ScheduleAdapter.STATE_CONFIRM : ScheduleAdapter.STATE_CANCEL,
                booking.getWaitingNumber() != null ? booking.getWaitingNumber() : 0,
                booking.getSector() != null ? booking.getSector() : "", classInfo.isFuze(), classInfo.isPilates());
        // Listeners are set again on each bind, replacing the recycled cell's old ones, so they
        // point at this row's booking and position.
        cell.getIvWatchLivebtn().setOnClickListener(v -> AppUtils.openJoinUrl(activity, booking.getZoomLink()));
        cell.getBtnBooking().setOnClickListener(v -> onButtonClick(booking, position));
        return cell;
    }

    private void onButtonClick(ApiBookingHistory booking, int position) {
        int status = booking.getButtonStatus();
        // Statuses 17 and 19 open the view url; if there is no url, the tap does nothing.
        if ((status == 17 || status == 19) && booking.getViewUrl() != null) {
            AppUtils.openViewUrl(activity, booking.getViewUrl());
        } else if (status == 2 || status == 4 || status == 10) {
            if (booking != selectedItem) {
                selectedItem = booking;
                notifyDataSetChanged();
            } else if (adapterListener != null) {
                adapterListener.onAction(booking.getBookingId(), 0, position, booking.getCategory(),
                        status == 10 ? "complete" : "cancel");
            }
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ScheduleHeaderCell header = convertView instanceof ScheduleHeaderCell ? (ScheduleHeaderCell) convertView : new ScheduleHeaderCell(activity);
        // The rssid text is hidden in every mode.
        header.getTvRssid().setVisibility(View.GONE);
        if ("listView".equals(mode)) {
            // getHeaderId returns the header row's position, so the label is that row's category.
            header.getTvHeader().setText(data.get((int) getHeaderId(position)).getCategory());
        } else {
            // Every row in these modes needs class info, since the date is read from it.
            header.getTvHeader().setText(DateUtils.formatDate(activity, data.get(position).getClassInfo().getStartDate()));
        }
        return header;
    }

    /**
     * In list mode the position of the group's header row; otherwise the start of the booking's
     * day in milliseconds.
     */
    @Override
    public long getHeaderId(int position) {
        // Walks up to the nearest header row: with headers at rows 0 and 4, rows 1 to 3 give 0 and
        // rows 5 and 6 give 4. The walk also stops at 0 when row 0 is a booking.
        if ("listView".equals(mode)) {
            int header = position;
            while (header > 0 && getItemViewType(header) != TYPE_HEADER) {
                header--;
            }
            return header;
        }
        // Rows on the same day share this value, so they fall under one date header.
        return data.get(position).getClassInfo().getStartDateInMilliSeconds();
    }
}
