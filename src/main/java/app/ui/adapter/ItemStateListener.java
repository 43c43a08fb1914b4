/*
 * Callback contract for comment rows with eleven events. Click and long-press receive the View
 * along with the Comment, while the other nine receive only the Comment.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Comment;

public interface ItemStateListener {
    void onItemClicked(View view, Comment comment);

    void onItemCollapsed(Comment comment);

    void onItemExpanded(Comment comment);

    void onItemFocused(Comment comment);

    void onItemLoaded(Comment comment);

    void onItemLongPressed(View view, Comment comment);

    void onItemRead(Comment comment);

    void onItemRemoved(Comment comment);

    void onItemRestored(Comment comment);

    void onItemSaved(Comment comment);

    void onItemUnread(Comment comment);
}
