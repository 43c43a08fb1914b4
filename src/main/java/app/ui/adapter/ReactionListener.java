/*
 * Receives reaction events for an EventWinner. A selection also carries the row position and two
 * views.
 */
package app.ui.adapter;

import android.view.View;

import app.model.EventWinner;

public interface ReactionListener {
    void onReactionCleared(EventWinner reaction);

    void onReactionSelected(int position, EventWinner reaction, View view, View view2);
}
