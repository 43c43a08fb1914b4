/*
 * Function0 that returns the genres activity's ViewModelStore for kinds 0 and 2 and its default
 * ViewModel creation extras for any other kind.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.GenresActivity;

public final class GenresViewModelSupplier implements app.functions.Function0 {
    public final int kind;
    public final GenresActivity activity;
    public GenresViewModelSupplier(GenresActivity genresActivity, int i) {
        this.kind = i;
        this.activity = genresActivity;

    }


    @Override
    public final Object invoke() {
        // Kind 1, 3 or an unlisted value like 7 takes default and returns the extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
