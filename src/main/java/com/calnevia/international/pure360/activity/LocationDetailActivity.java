package com.calnevia.international.pure360.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.fragment.LocationDetailFragment;

/**
 * The detail page of the studio of the locationId extra.
 */
public class LocationDetailActivity extends SinglePageActivity {

    @Override
    protected Fragment createPage(Intent intent) {
        return LocationDetailFragment.newInstance(intent.getIntExtra("locationId", -1));
    }
}
