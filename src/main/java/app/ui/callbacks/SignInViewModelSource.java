/*
 * Passes the sign-in activity's view-model inputs to a lazy provider on each invoke: kind 0
 * returns its ViewModelStore and any other kind its default creation extras, both read from the
 * activity at call time.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.SignInActivity;
import functions.Function0;

public final class SignInViewModelSource implements Function0 {
    public final int kind;

    public final SignInActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public SignInViewModelSource(SignInActivity signInActivity, int kind) {
        this.kind = kind;
        this.activity = signInActivity;
    }
}
