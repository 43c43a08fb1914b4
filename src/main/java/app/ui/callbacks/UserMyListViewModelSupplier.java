/*
 * Function0 over the user list activity that returns its ViewModelStore for even kinds 0 through
 * 6, and its default ViewModel creation extras for odd kinds 1 through 5 and every other value.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserMyListActivity;

public final class UserMyListViewModelSupplier implements app.functions.Function0 {
    public final int kind;
    public final UserMyListActivity activity;
    public UserMyListViewModelSupplier(UserMyListActivity userMyListActivity, int i) {
        this.kind = i;
        this.activity = userMyListActivity;

    }


    @Override
    public final Object invoke() {
            // Kind 7, 8 or a negative kind all reach default, so they return the creation extras,
            // as kinds 1, 3 and 5 do.
            switch (this.kind) {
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
                default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
