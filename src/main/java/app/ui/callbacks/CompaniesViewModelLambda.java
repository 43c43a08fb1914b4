/*
 * Producer tied to a CompaniesActivity. Depending on its fixed index, it returns the activity's
 * ViewModelStore or default CreationExtras, read at the time of each call.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.CompaniesActivity;

public final class CompaniesViewModelLambda implements app.function.Producer {
    public final int caseIndex;
    public final CompaniesActivity activity;

    public CompaniesViewModelLambda(CompaniesActivity companiesActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = companiesActivity;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        // Indexes 0, 2 and 4 give the store. Indexes 1 and 3, and every index outside 0 to 4, give
        // the extras.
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
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
