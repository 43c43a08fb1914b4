/*
 * Serves the CommunityEventsActivity's ViewModelStore or its default creation extras to a lazy
 * ViewModel lookup. Each instance is bound to one activity and one variant. The result is read
 * from the activity on every call.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.CommunityEventsActivity;

import kotlin.jvm.functions.Function0;

public final class CommunityEventsViewModelSupplier implements Function0 {
    // Selects which of the merged suppliers runs.
    public final int variant;
    public final CommunityEventsActivity activity;

    public CommunityEventsViewModelSupplier(CommunityEventsActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 2, 4, 6, 8 and 10 return the store. Variants 1, 3, 5, 7 and 9 return the
        // extras, as does every other value, including 12 and negatives.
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
