package com.calnevia.international.pure360.listener;

/**
 * The index picked in a selection dialog.
 */
public interface SelectionListener {
    void onItemSelected(int position);
}
