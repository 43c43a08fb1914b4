/*
 * Lazy provider of the genre activity's view-model inputs. invoke returns the activity's
 * ViewModelStore for kinds 0, 2 and 4, and its default creation extras for kinds 1 and 3 and for
 * every other kind.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.LoadByGenreActivity;
import functions.Function0;

public final class LoadByGenreViewModelSource implements Function0 {
    public final int kind;

    public final LoadByGenreActivity activity;

    @Override
    public final Object invoke() {
        // Even kinds up to 4 give the store. Kind 6, for example, reaches default and gives
        // extras, as do negative kinds.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public LoadByGenreViewModelSource(LoadByGenreActivity loadByGenreActivity, int kind) {
        this.kind = kind;
        this.activity = loadByGenreActivity;
    }
}
