package com.calnevia.international.pure360.listener.event;

/**
 * Posted when the region or language changed and the main screen must be rebuilt.
 */
public class RecreateEvent {
}
