/*
 * Callback for Anime ratings: a changed int value, or a click together with its View.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Anime;

public interface RatingListener {

    void onRatingChanged(int value, Anime anime);

    void onRatingClick(Anime anime, View view);
}
