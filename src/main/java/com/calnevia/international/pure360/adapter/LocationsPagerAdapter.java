/*
 * Creates one LocationFragment per studio type in the constructor, keyed by a flag-name string,
 * and adds them to FragmentPagesAdapter's pages list.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.LocationFragment;

/**
 * The studio pages in tab order: Yoga, Fitness, Fuze, then Pilates when Pilates or PURE+ is on.
 */
public class LocationsPagerAdapter extends FragmentPagesAdapter {

    public LocationsPagerAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        pages.add(LocationFragment.newInstance("isYoga", false));
        pages.add(LocationFragment.newInstance("isFitness", false));
        pages.add(LocationFragment.newInstance("isFuze", false));
        // The Pilates page depends on the preferences as read at construction; changing them later
        // neither adds nor removes it, and the pager holds three or four pages.
        if (AppPreferences.getInstance().isPilatesEnabled() || AppPreferences.getInstance().isPurePlusEnabled()) {
            pages.add(LocationFragment.newInstance("isPilates", false));
        }
    }
}
