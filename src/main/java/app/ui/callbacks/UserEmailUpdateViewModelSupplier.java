/*
 * Provides the UserEmailUpdateActivity's ViewModelStore for variant 0 and its default creation
 * extras for any other variant.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserEmailUpdateActivity;

import kotlin.jvm.functions.Function0;

public final class UserEmailUpdateViewModelSupplier implements Function0 {
    // Selects which of the merged suppliers runs.
    public final int variant;
    public final UserEmailUpdateActivity activity;

    public UserEmailUpdateViewModelSupplier(UserEmailUpdateActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The store is fetched from the activity on each call rather than captured once.
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
