/*
 * Wraps the manga details activity and returns either its ViewModelStore or its default
 * CreationExtras, the pair of inputs a ViewModelProvider is created from. The variant fixed at
 * construction alone decides which one. The values are fetched from the activity on every call
 * instead of being cached here.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.MangaDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class MangaDetailsViewModelSupplier implements Function0 {
    public final int variant;
    public final MangaDetailsActivity activity;

    public MangaDetailsViewModelSupplier(MangaDetailsActivity mangaDetailsActivity, int i) {
        this.variant = i;
        this.activity = mangaDetailsActivity;
    }

    @Override 
    public final Object invoke() {
        // Parity decides: even variants 0 to 14 give the store, and odd variants 1 to 13 give the
        // extras. Every value outside 0 to 14 also gives the extras, so 15 and 16 both return
        // extras.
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
            case 9:
                return this.activity.getDefaultViewModelCreationExtras();
            case 10:
                return this.activity.getViewModelStore();
            case 11:
                return this.activity.getDefaultViewModelCreationExtras();
            case 12:
                return this.activity.getViewModelStore();
            case 13:
                return this.activity.getDefaultViewModelCreationExtras();
            case 14:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
