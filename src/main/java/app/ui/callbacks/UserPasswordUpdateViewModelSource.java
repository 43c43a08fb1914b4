/*
 * Gives the password update activity's view-model inputs to a lazy provider: kind 0 returns its
 * ViewModelStore, and any other kind, negatives included, returns its default creation extras on
 * each invoke.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.UserPasswordUpdateActivity;
import functions.Function0;

public final class UserPasswordUpdateViewModelSource implements Function0 {
    public final int kind;

    public final UserPasswordUpdateActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public UserPasswordUpdateViewModelSource(UserPasswordUpdateActivity userPasswordUpdateActivity, int kind) {
        this.kind = kind;
        this.activity = userPasswordUpdateActivity;
    }
}
