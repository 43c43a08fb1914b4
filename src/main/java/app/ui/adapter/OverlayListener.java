package app.ui.adapter;

import android.view.View;

import app.model.Article;

/**
 * Interface for handling actions on article items in a list.
 * <p>
 * This interface defines callback methods that should be implemented to respond
 * to user interactions with article items.
 */
public interface OverlayListener {
    /**
     * Called when an article is clicked.
     *
     * @param article The article object representing the clicked article item.
     * @param view    The view that was clicked.
     */
    void onArticleClick(Article article, View view);

    /**
     * Called to show the options of an article item.
     *
     * @param article The article object representing the selected article item.
     */
    void showArticleOptions(Article article);
}
