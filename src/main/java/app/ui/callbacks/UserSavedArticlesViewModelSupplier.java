/*
 * Returns the saved articles activity's ViewModelStore or its default CreationExtras. The choice
 * follows the variant given at construction, and the value is read from the activity each time
 * invoke runs.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserSavedArticlesActivity;

import kotlin.jvm.functions.Function0;

public final class UserSavedArticlesViewModelSupplier implements Function0 {
    public final int variant;
    public final UserSavedArticlesActivity activity;

    public UserSavedArticlesViewModelSupplier(UserSavedArticlesActivity userSavedArticlesActivity, int i) {
        this.variant = i;
        this.activity = userSavedArticlesActivity;
    }

    @Override 
    public final Object invoke() {
        // Variants 0, 2 and 4 return the store; 1, 3 and any other number, for example 5 or 7,
        // return the extras.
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
