package com.calnevia.international.pure360.constant;

/**
 * App-wide settings.
 */
public class AppConstants {
    /** How many studios a schedule filter holds at most. */
    public static final Integer MAX_SELECTED_LOCATIONS = 3;
}
