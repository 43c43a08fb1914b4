/*
 * Producer tied to a LoadByMagazineActivity. It returns the activity's ViewModelStore or its
 * default CreationExtras according to the stored index, fetching either one at call time.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.LoadByMagazineActivity;

public final class LoadByMagazineViewModelLambda implements app.function.Producer {
    public final int caseIndex;
    public final LoadByMagazineActivity activity;

    public LoadByMagazineViewModelLambda(LoadByMagazineActivity loadByMagazineActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = loadByMagazineActivity;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        // Indexes 0 and 2 give the store. Index 1 and any other value, such as 3 or -1, give the
        // extras.
        switch (this.caseIndex) {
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
