package com.calnevia.international.pure360.adapter;

import android.app.Activity;

import com.calnevia.international.pure360.data.LocationFilterItem;

import java.util.ArrayList;

/**
 * Filter options (such as genders), one of which is picked as in SingleChoiceAdapter.
 */
public class OptionAdapter extends SingleChoiceAdapter {

    public OptionAdapter(Activity activity, ArrayList<LocationFilterItem> items) {
        super(activity, items);
    }
}
