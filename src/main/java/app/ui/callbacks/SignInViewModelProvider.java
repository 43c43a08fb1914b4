/*
 * On each invoke, gives the sign-in activity's ViewModelStore or its default creation extras,
 * depending on the variant fixed at construction.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.SignIn2Activity;

import functions.Function0;

/**
 * Supplies the activity's ViewModelStore or its default creation extras.
 */
public final class SignInViewModelProvider implements Function0 {

    public final int variant;
    public final SignIn2Activity activity;

    public SignInViewModelProvider(SignIn2Activity signIn2Activity, int i) {
        this.variant = i;
        this.activity = signIn2Activity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        SignIn2Activity signIn2Activity = this.activity;
        // Only variant 0 yields the store; 1 and every other value, negatives included, yield the
        // extras.
        switch (i) {
            case 0:
                return signIn2Activity.getViewModelStore();
            default:
                return signIn2Activity.getDefaultViewModelCreationExtras();
        }
    }
}
