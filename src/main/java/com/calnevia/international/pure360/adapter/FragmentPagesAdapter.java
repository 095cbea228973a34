/*
 * Serves pages from a list that subclasses fill in their constructors; getItem returns the stored
 * fragment at a position instead of making a new one, and getCount is the list size.
 */
package com.calnevia.international.pure360.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * A pager over a fixed list of pages, in tab order.
 */
class FragmentPagesAdapter extends FragmentStatePagerAdapter {
    final ArrayList<Fragment> pages = new ArrayList<>();

    FragmentPagesAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
