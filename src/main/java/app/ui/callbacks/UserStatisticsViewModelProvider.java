/*
 * Each invoke returns the statistics activity's ViewModelStore or its default creation extras,
 * according to the variant set at construction.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserStatisticsActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity's ViewModelStore or its default creation extras.
 */
public final class UserStatisticsViewModelProvider implements Function0<Object> {

    public final int variant;
    public final UserStatisticsActivity activity;

    public UserStatisticsViewModelProvider(UserStatisticsActivity userStatisticsActivity, int variant) {
        this.variant = variant;
        this.activity = userStatisticsActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        UserStatisticsActivity userStatisticsActivity = this.activity;
        // Variant 0 gives the store; every other value, for instance 1 or -1, gives the extras.
        // ComponentActivity throws if the store is requested before the activity is attached to
        // its application.
        switch (variant) {
            case 0:
                return userStatisticsActivity.getViewModelStore();
            default:
                return userStatisticsActivity.getDefaultViewModelCreationExtras();
        }
    }
}
