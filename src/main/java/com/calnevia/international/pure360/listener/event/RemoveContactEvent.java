package com.calnevia.international.pure360.listener.event;

/**
 * Removes the picked contact at a position.
 */
public class RemoveContactEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
