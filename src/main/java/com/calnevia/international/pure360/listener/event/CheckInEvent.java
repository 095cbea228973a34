package com.calnevia.international.pure360.listener.event;

/**
 * Posted to open the check-in tab.
 */
public class CheckInEvent {
}
