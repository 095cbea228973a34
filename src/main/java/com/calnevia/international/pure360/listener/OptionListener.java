package com.calnevia.international.pure360.listener;

/**
 * The index picked in an option list, or its cancel.
 */
public interface OptionListener {
    void onItemSelected(int index);

    void onCancel();
}
