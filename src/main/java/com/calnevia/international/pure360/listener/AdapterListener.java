package com.calnevia.international.pure360.listener;

/**
 * An action ("cancel", "complete") on a booking row: the booking id, an extra value (late-cancel
 * flag), the row's position and the booking type.
 */
public interface AdapterListener {
    void onAction(int id, int extra, int position, String type, String action);
}
