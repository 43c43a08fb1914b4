/*
 * Hands out the company details activity's ViewModelStore or its default CreationExtras, the two
 * values a ViewModelProvider takes. The constructor's variant selects which, and the value is read
 * from the activity on each call.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.CompanyDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class CompanyDetailsViewModelSupplier implements Function0 {
    public final int variant;
    public final CompanyDetailsActivity activity;

    public CompanyDetailsViewModelSupplier(CompanyDetailsActivity companyDetailsActivity, int variant) {
        this.variant = variant;
        this.activity = companyDetailsActivity;
    }

    @Override 
    public final Object invoke() {
        // Variants 0, 2 and 4 return the store; 1, 3 and every other value, such as 6 or -2,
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
