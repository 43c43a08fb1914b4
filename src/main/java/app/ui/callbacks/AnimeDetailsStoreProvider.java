/*
 * Supplies view-model plumbing for AnimeDetailsActivity on demand. invoke returns either the
 * activity's own ViewModelStore or its default CreationExtras, picked by the kind fixed at
 * construction. Even kinds 0 through 16 return the store. Odd kinds, every value above 16 and any
 * negative value fall through and return the extras. Nothing is cached, so each call asks the
 * activity again.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.AnimeDetailsActivity;

import kotlin.jvm.functions.Function0;

// Each index supplies either the view model store or the creation extras.
public final class AnimeDetailsStoreProvider implements Function0 {
    /**
     * Selects which of the two objects invoke returns; it is set once in the constructor and never
     * changes.
     */
    public final int kind;
    public final AnimeDetailsActivity activity;

    public AnimeDetailsStoreProvider(AnimeDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // For example, kind 4 returns the store and kind 5 returns the extras; kind 18, though
        // even, reaches default and returns the extras.
        switch (kind) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getViewModelStore();
            case 3:
                return activity.getDefaultViewModelCreationExtras();
            case 4:
                return activity.getViewModelStore();
            case 5:
                return activity.getDefaultViewModelCreationExtras();
            case 6:
                return activity.getViewModelStore();
            case 7:
                return activity.getDefaultViewModelCreationExtras();
            case 8:
                return activity.getViewModelStore();
            case 9:
                return activity.getDefaultViewModelCreationExtras();
            case 10:
                return activity.getViewModelStore();
            case 11:
                return activity.getDefaultViewModelCreationExtras();
            case 12:
                return activity.getViewModelStore();
            case 13:
                return activity.getDefaultViewModelCreationExtras();
            case 14:
                return activity.getViewModelStore();
            case 15:
                return activity.getDefaultViewModelCreationExtras();
            case 16:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
