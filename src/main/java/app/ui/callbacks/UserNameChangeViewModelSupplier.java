/*
 * Supplies the name-change activity's ViewModelStore for variant 0 and its default CreationExtras
 * for every other variant, each fetched from the activity when called.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserNameChangeActivity;

import kotlin.jvm.functions.Function0;

public final class UserNameChangeViewModelSupplier implements Function0 {
    public final int variant;
    public final UserNameChangeActivity activity;

    public UserNameChangeViewModelSupplier(UserNameChangeActivity userNameChangeActivity, int variant) {
        this.variant = variant;
        this.activity = userNameChangeActivity;
    }

    @Override 
    public final Object invoke() {
        // Any nonzero variant, positive or negative, selects the extras.
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
