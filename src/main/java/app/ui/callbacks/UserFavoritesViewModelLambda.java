/*
 * Producer tied to a UserFavoritesActivity. It returns the activity's ViewModelStore or its
 * default view-model CreationExtras, depending on the index fixed at construction. Each call reads
 * the value from the activity at that moment rather than one taken when the object was built.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserFavoritesActivity;

public final class UserFavoritesViewModelLambda implements app.function.Producer {
    public final int caseIndex;
    public final UserFavoritesActivity activity;

    public UserFavoritesViewModelLambda(UserFavoritesActivity userFavoritesActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = userFavoritesActivity;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        // Even indexes 0 to 10 give the store. Odd indexes 1 to 9, and any index above 10 or below
        // 0, give the extras: 6 gives the store, while 11 or -2 give the extras.
        switch (this.caseIndex) {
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
