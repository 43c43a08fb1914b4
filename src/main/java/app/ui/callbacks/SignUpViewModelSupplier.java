/*
 * Supplies the SignUpActivity's ViewModelStore or default creation extras, chosen by the fixed
 * variant, to a lazy ViewModel lookup.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.SignUpActivity;

import kotlin.jvm.functions.Function0;

public final class SignUpViewModelSupplier implements Function0 {
    // Selects which of the merged suppliers runs.
    public final int variant;
    public final SignUpActivity activity;

    public SignUpViewModelSupplier(SignUpActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 2 return the store. Variant 1 and every other value return the extras.
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
