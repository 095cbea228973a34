/*
 * Pages through a list of bookings with a FragmentStatePagerAdapter, making one
 * BookingHistorySliderFragment for each position.
 */
package com.calnevia.international.pure360.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calnevia.international.pure360.fragment.BookingHistorySliderFragment;
import com.calnevia.international.pure360.restful.model.response.ApiBookingHistory;

import java.util.ArrayList;

/**
 * The member's upcoming bookings, one card page each.
 */
public class BookingPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<ApiBookingHistory> bookings;

    public BookingPagerAdapter(FragmentManager fragmentManager, ArrayList<ApiBookingHistory> bookings) {
        super(fragmentManager);
        this.bookings = bookings;
    }

    /**
     * The list is kept, not copied. Together with POSITION_NONE below, this rebuilds every page.
     */
    public void setBookings(ArrayList<ApiBookingHistory> bookings) {
        this.bookings = bookings;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return BookingHistorySliderFragment.newInstance(bookings.get(position));
    }

    /**
     * Pages are rebuilt from the new list when it changes.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on each data change, so no
        // page keeps showing an old booking.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return bookings.size();
    }
}
