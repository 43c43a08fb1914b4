/*
 * Callback contract for Review rows with eight events. Only onItemTapped also receives the View
 * that was tapped; the other seven receive just the Review.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Review;

public interface ItemEventListener2 {
    void onItemBlocked(Review review);

    void onItemHidden(Review review);

    void onItemLiked(Review review);

    void onItemMuted(Review review);

    void onItemPinned(Review review);

    void onItemReported(Review review);

    void onItemShared(Review review);

    void onItemTapped(View view, Review review);
}
