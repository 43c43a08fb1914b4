/*
 * Produces, for the user reviews activity, either its ViewModelStore or its default
 * CreationExtras, the two objects a ViewModelProvider is assembled from. The variant set in the
 * constructor fixes which one, and the value is read from the activity on each call.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserReviewsActivity;

import kotlin.jvm.functions.Function0;

public final class UserReviewsViewModelSupplier implements Function0 {
    public final int variant;
    public final UserReviewsActivity activity;

    public UserReviewsViewModelSupplier(UserReviewsActivity userReviewsActivity, int i) {
        this.variant = i;
        this.activity = userReviewsActivity;
    }

    @Override 
    public final Object invoke() {
        // Even variants 0 to 8 return the store. Odd variants 1 to 7, and every value beyond that
        // range such as 10 or -3, return the extras.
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
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
