package com.calnevia.international.pure360.listener;

/**
 * Told the member's new points balance.
 */
public interface PointsListener {
    void updatePoints(int points);
}
