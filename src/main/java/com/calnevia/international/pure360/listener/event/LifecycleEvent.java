/*
 * A plain holder for one EventType and an optional text; both start null, and the setters only
 * store what they get, so a sender fills in what receivers will read.
 */
package com.calnevia.international.pure360.listener.event;

/**
 * The teacher search's life and its query text.
 */
public class LifecycleEvent {
    public enum EventType {
        onCreate, onDestroy, onCancel, onChangeText
    }

    private EventType type;
    private String text;

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
