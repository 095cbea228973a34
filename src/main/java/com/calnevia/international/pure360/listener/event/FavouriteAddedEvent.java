package com.calnevia.international.pure360.listener.event;

/**
 * Posted when a class, studio or teacher was added to the favourites, so the lists reload.
 */
public class FavouriteAddedEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
