/*
 * Supplies the PersonDetailsActivity's ViewModelStore or default creation extras, whichever the
 * fixed variant selects, for lazy ViewModel creation.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.PersonDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class PersonDetailsViewModelSupplier implements Function0 {
    // Selects which of the merged suppliers runs.
    public final int variant;
    public final PersonDetailsActivity activity;

    public PersonDetailsViewModelSupplier(PersonDetailsActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 2 and 4 return the store. Variants 1 and 3 return the extras, as does every
        // other value.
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
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
