/*
 * On each invoke, returns the people activity's ViewModelStore or default creation extras, chosen
 * by the variant given to the constructor.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.PeopleActivity;

import functions.Function0;

/**
 * Supplies the activity's ViewModelStore or its default creation extras.
 */
public final class PeopleViewModelProvider implements Function0 {

    public final int variant;
    public final PeopleActivity activity;

    public PeopleViewModelProvider(PeopleActivity peopleActivity, int i) {
        this.variant = i;
        this.activity = peopleActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        PeopleActivity peopleActivity = this.activity;
        // Variants 0, 2 and 4 return the store; everything else goes to the extras, so 5 and 6
        // both give extras because neither has its own case.
        switch (i) {
            case 0:
                return peopleActivity.getViewModelStore();
            case 1:
                return peopleActivity.getDefaultViewModelCreationExtras();
            case 2:
                return peopleActivity.getViewModelStore();
            case 3:
                return peopleActivity.getDefaultViewModelCreationExtras();
            case 4:
                return peopleActivity.getViewModelStore();
            default:
                return peopleActivity.getDefaultViewModelCreationExtras();
        }
    }
}
