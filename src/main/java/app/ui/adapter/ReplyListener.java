/*
 * Receives manga row events: an options click that comes with a View, and vote changes that come
 * with the position.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Manga;

public interface ReplyListener {
    void onItemOptionsClicked(Manga manga, View view);

    void onVoteChanged(int position, Manga replyId);
}
