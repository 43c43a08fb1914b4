/*
 * Click listener for the genres screen whose kind picks the action: kind 0 closes the activity and
 * any other kind calls its loadGenres.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.GenresActivity;

public final class GenresClickListener implements android.view.View.OnClickListener {
    public final GenresActivity activity;
    public final int kind;
    public GenresClickListener(GenresActivity genresActivity, int i) {
        this.kind = i;
        this.activity = genresActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GenresActivity host = this.activity;
                final int i = GenresActivity.DEFAULT_INT;
                this.activity.finish();
                break;

            default:
                    GenresActivity host2 = this.activity;
                    final int value = GenresActivity.DEFAULT_INT;
                    // Each such click starts another loadGenres call; this listener does not check
                    // whether one is already running.
                    this.activity.loadGenres();
                    break;

        }
    }
}
