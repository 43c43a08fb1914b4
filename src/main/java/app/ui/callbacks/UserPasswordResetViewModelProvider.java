/*
 * Whenever invoked, supplies the password reset activity's ViewModelStore or default creation
 * extras, according to the variant passed to the constructor.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserPasswordResetActivity;

import functions.Function0;

/**
 * Supplies the activity's ViewModelStore or its default creation extras.
 */
public final class UserPasswordResetViewModelProvider implements Function0 {

    public final int variant;
    public final UserPasswordResetActivity activity;

    public UserPasswordResetViewModelProvider(UserPasswordResetActivity userPasswordResetActivity, int i) {
        this.variant = i;
        this.activity = userPasswordResetActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        UserPasswordResetActivity userPasswordResetActivity = this.activity;
        // Variant 0 is the only one mapped to the store; any other value, for example 1 or 2,
        // returns the extras.
        switch (i) {
            case 0:
                return userPasswordResetActivity.getViewModelStore();
            default:
                return userPasswordResetActivity.getDefaultViewModelCreationExtras();
        }
    }
}
