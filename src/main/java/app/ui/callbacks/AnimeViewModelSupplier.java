/*
 * Supplies one of the two inputs a ViewModelProvider is built from, taken from the wrapped
 * activity: its ViewModelStore or its default CreationExtras. The variant fixed at construction
 * decides which one is returned, and each call reads the value from the activity again rather than
 * caching it here.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.AnimeActivity;

import kotlin.jvm.functions.Function0;

public final class AnimeViewModelSupplier implements Function0 {
    public final int variant;
    public final AnimeActivity activity;

    public AnimeViewModelSupplier(AnimeActivity animeActivity, int variant) {
        this.variant = variant;
        this.activity = animeActivity;
    }

    @Override 
    public final Object invoke() {
        // Even variants 0 to 8 return the store. Odd variants 1 to 7, and every value outside 0 to
        // 8, fall to the extras; for example, 9 and -1 both give extras.
        switch (this.variant) {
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
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getViewModelStore();
            case 7:
                return this.activity.getDefaultViewModelCreationExtras();
            case 8:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
