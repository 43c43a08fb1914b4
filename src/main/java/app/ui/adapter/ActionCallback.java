/*
 * Callback that receives a clicked Anime together with the View that was clicked.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Anime;

public interface ActionCallback {
    void onItemClick(Anime anime, View view);
}
