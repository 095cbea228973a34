package com.calnevia.international.pure360.listener;

/**
 * A contact row was ticked or unticked.
 */
public interface ContactSelectListener {
    void onSelectChanged(int position, boolean selected);
}
