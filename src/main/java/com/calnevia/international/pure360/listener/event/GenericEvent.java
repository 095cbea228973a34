package com.calnevia.international.pure360.listener.event;

/**
 * Posted to have the inbox screens reload.
 */
public class GenericEvent {
}
