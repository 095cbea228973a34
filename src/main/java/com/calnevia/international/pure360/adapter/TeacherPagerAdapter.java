package com.calnevia.international.pure360.adapter;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.fragment.TeacherListFragment;

/**
 * The teacher pages in tab order: Yoga, Fitness, Fuze, Pilates (when Pilates or PURE+ is on),
 * personal trainers, then nutritionists when there are any.
 */
public class TeacherPagerAdapter extends FragmentPagesAdapter {

    public TeacherPagerAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        pages.add(TeacherListFragment.newInstance("isGroupYoga"));
        pages.add(TeacherListFragment.newInstance("isGroupFitness"));
        pages.add(TeacherListFragment.newInstance("isFuze"));
        if (AppPreferences.getInstance().isPilatesEnabled() || AppPreferences.getInstance().isPurePlusEnabled()) {
            pages.add(TeacherListFragment.newInstance("isPilates"));
        }
        pages.add(TeacherListFragment.newInstance("isPt"));
        if (TeacherRepository.getTeachers(true, "isNutritionist").size() > 0) {
            pages.add(TeacherListFragment.newInstance("isNutritionist"));
        }
    }
}
