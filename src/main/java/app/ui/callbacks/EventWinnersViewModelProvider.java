/*
 * On each invoke, returns either the event winners activity's ViewModelStore or its default
 * creation extras, as selected by the variant fixed in the constructor.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.EventWinnersActivity;

import functions.Function0;

/**
 * Supplies the activity's ViewModelStore or its default creation extras.
 */
public final class EventWinnersViewModelProvider implements Function0 {

    public final int variant;
    public final EventWinnersActivity activity;

    public EventWinnersViewModelProvider(EventWinnersActivity eventWinnersActivity, int i) {
        this.variant = i;
        this.activity = eventWinnersActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        EventWinnersActivity eventWinnersActivity = this.activity;
        // Only variants 0 and 2 return the store; 1, 3 and any other value reach the extras, so
        // variant 4 yields extras, not the store.
        switch (i) {
            case 0:
                return eventWinnersActivity.getViewModelStore();
            case 1:
                return eventWinnersActivity.getDefaultViewModelCreationExtras();
            case 2:
                return eventWinnersActivity.getViewModelStore();
            default:
                return eventWinnersActivity.getDefaultViewModelCreationExtras();
        }
    }
}
