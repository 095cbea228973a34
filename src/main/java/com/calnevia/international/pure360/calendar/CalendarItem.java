package com.calnevia.international.pure360.calendar;

/**
 * A calendar on the device that class bookings can be synced into.
 */
public class CalendarItem {
    private String name;

    public CalendarItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
