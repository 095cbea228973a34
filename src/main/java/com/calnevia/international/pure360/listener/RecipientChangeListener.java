package com.calnevia.international.pure360.listener;

/**
 * A recipient row was edited.
 */
public interface RecipientChangeListener {
    void onRecipientChanged();
}
