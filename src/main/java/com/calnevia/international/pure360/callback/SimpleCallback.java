package com.calnevia.international.pure360.callback;

/**
 * Told when a piece of work (such as a sync) has finished.
 */
public interface SimpleCallback {
    void onComplete();
}
