/*
 * Observer for the genre screen whose variant decides how a new value is handled. Variant 0 takes
 * it as a User and restarts the screen's loading, while the other variants show it as a long
 * toast.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.model.User;
import com.calmenex.animeista.ui.activities.LoadByGenreActivity;

/**
 * LiveData observers.
 */
public final class LoadByGenreObserver implements Observer {

    public final int variant;
    public final LoadByGenreActivity activity;

    public LoadByGenreObserver(LoadByGenreActivity loadByGenreActivity, int i) {
        this.variant = i;
        this.activity = loadByGenreActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.variant;
        LoadByGenreActivity loadByGenreActivity = this.activity;
        switch (i) {
            case 0:
                // The value must be a User or null, or the cast throws. It is stored before
                // setupAdapter and fetchData are called, so the activity field already holds it
                // while they run.
                loadByGenreActivity.user = (User) obj;
                loadByGenreActivity.setupAdapter();
                loadByGenreActivity.fetchData();
                break;
            case 1:
                int i3 = LoadByGenreActivity.DEFAULT_INDEX;
                Toast.makeText(loadByGenreActivity, (String) obj, Toast.LENGTH_LONG).show();
                break;
            default:
                int i4 = LoadByGenreActivity.DEFAULT_INDEX;
                Toast.makeText(loadByGenreActivity, (String) obj, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
