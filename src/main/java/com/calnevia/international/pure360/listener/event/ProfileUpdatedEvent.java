package com.calnevia.international.pure360.listener.event;

/**
 * Posted when the member's profile was saved.
 */
public class ProfileUpdatedEvent {
}
