/*
 * Callback that receives one AnimeUserRatingAndReview through its single method, onItemReady.
 */
package app.ui.callbacks3;

import app.model.AnimeUserRatingAndReview;

public interface ItemReadyCallback {
    void onItemReady(AnimeUserRatingAndReview item);
}
