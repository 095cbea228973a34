/*
 * Creates the three favourites fragments once, in the constructor, and adds them to
 * FragmentPagesAdapter's pages list, whose order is the tab order.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.calnevia.international.pure360.fragment.FavClassFragment;
import com.calnevia.international.pure360.fragment.FavLocationFragment;
import com.calnevia.international.pure360.fragment.FavTeacherFragment;

/**
 * The favourites pages in tab order: teachers, classes, studios.
 */
public class FavouritesPagerAdapter extends FragmentPagesAdapter {

    public FavouritesPagerAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        // getItem returns these same instances, and swapping these lines would swap the tabs.
        pages.add(FavTeacherFragment.newInstance());
        pages.add(FavClassFragment.newInstance());
        pages.add(FavLocationFragment.newInstance());
    }
}
