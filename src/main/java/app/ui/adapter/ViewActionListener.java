package app.ui.adapter;

import android.view.View;

import app.model.Group;

/**
 * Interface for handling view-specific click interactions.
 * Provides a callback method to handle click events on a group item view.
 *
 * @see ItemActionListener
 */
public interface ViewActionListener {
    /**
     * Receives both the group and the view that was clicked.
     */
    void onItemClick(Group notification, View v);
}
