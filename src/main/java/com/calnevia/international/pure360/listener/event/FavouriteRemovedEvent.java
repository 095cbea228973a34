package com.calnevia.international.pure360.listener.event;

/**
 * Posted when a class, studio or teacher was removed from the favourites, so the lists reload.
 */
public class FavouriteRemovedEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
