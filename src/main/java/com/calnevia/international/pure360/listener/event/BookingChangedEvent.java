package com.calnevia.international.pure360.listener.event;

/**
 * Posted when bookings changed, so the schedule reloads.
 */
public class BookingChangedEvent {
}
