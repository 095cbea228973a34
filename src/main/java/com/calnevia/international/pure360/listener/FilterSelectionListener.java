package com.calnevia.international.pure360.listener;

import com.calnevia.international.pure360.data.LocationFilterItem;

/**
 * An item picked in a filter dialog.
 */
public interface FilterSelectionListener {
    void onFilterSelected(LocationFilterItem item);
}
