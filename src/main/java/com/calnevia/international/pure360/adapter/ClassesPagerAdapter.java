package com.calnevia.international.pure360.adapter;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.ClassFitnessFragment;
import com.calnevia.international.pure360.fragment.ClassFuzeFragment;
import com.calnevia.international.pure360.fragment.ClassPilatesFragment;
import com.calnevia.international.pure360.fragment.ClassYogaFragment;

/**
 * The class pages in tab order: Yoga, Fitness, Fuze, then Pilates when Pilates or PURE+ is on.
 * Yoga and Fitness open on the given pillar.
 */
public class ClassesPagerAdapter extends FragmentPagesAdapter {

    public ClassesPagerAdapter(FragmentManager fragmentManager, Activity activity, int pillarId) {
        super(fragmentManager);
        pages.add(ClassYogaFragment.newInstance(pillarId));
        pages.add(ClassFitnessFragment.newInstance(pillarId));
        pages.add(ClassFuzeFragment.newInstance());
        if (AppPreferences.getInstance().isPilatesEnabled() || AppPreferences.getInstance().isPurePlusEnabled()) {
            pages.add(ClassPilatesFragment.newInstance());
        }
    }
}
