package com.calnevia.international.pure360.listener.event;

/**
 * Posted when a Power Pack payment has finished.
 */
public class CheckOutDoneEvent {
}
