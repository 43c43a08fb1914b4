/*
 * Hands the EventsActivity's ViewModelStore or its default creation extras to a lazy ViewModel
 * lookup. Which one is chosen depends only on the fixed variant. Values are fetched fresh from the
 * activity on each invoke.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.EventsActivity;

import kotlin.jvm.functions.Function0;

public final class EventsViewModelSupplier implements Function0 {
    // Selects which of the merged suppliers runs.
    public final int variant;
    public final EventsActivity activity;

    public EventsViewModelSupplier(EventsActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 2, 4, 6, 8 and 10 give the store. Variants 1, 3, 5, 7 and 9 give the extras,
        // as does any unlisted value such as 11 or -1, through the default branch.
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
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
