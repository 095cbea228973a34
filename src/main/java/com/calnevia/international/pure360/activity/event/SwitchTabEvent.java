package com.calnevia.international.pure360.activity.event;

/**
 * Asks the main screen to show a tab.
 */
public class SwitchTabEvent {
    private int tab;

    public int getTab() {
        return tab;
    }
}
