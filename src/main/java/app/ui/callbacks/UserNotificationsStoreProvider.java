/*
 * Returns UserNotificationsActivity's ViewModelStore when kind is 0 and its default CreationExtras
 * for any other kind. Both are read from the activity on each invoke.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserNotificationsActivity;

import kotlin.jvm.functions.Function0;

// Each index supplies either the view model store or the creation extras.
public final class UserNotificationsStoreProvider implements Function0 {
    /**
     * Only 0 is special; 1 and every other value, negatives included, select the extras.
     */
    public final int kind;
    public final UserNotificationsActivity activity;

    public UserNotificationsStoreProvider(UserNotificationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
