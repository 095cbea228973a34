package com.calnevia.international.pure360.listener.event;

/**
 * Posted when a screen with a dark background opens (enabled) or closes, so the tab bar follows.
 */
public class DarkModeEvent {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
