/*
 * Returns the seasonal activity's ViewModelStore or default creation extras each time it is
 * invoked. The constructor's variant sets the choice, and the final fields keep it fixed
 * afterward.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.AnimeSeasonalActivity;

import functions.Function0;

/**
 * Supplies the activity's ViewModelStore or its default creation extras.
 */
public final class SeasonalViewModelProvider implements Function0 {

    public final int variant;
    public final AnimeSeasonalActivity activity;

    public SeasonalViewModelProvider(AnimeSeasonalActivity animeSeasonalActivity, int i) {
        this.variant = i;
        this.activity = animeSeasonalActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        AnimeSeasonalActivity animeSeasonalActivity = this.activity;
        // Variants 0, 2 and 4 return the store and every other value the extras; through the
        // default branch, an unlisted even number such as 6 also returns extras.
        switch (i) {
            case 0:
                return animeSeasonalActivity.getViewModelStore();
            case 1:
                return animeSeasonalActivity.getDefaultViewModelCreationExtras();
            case 2:
                return animeSeasonalActivity.getViewModelStore();
            case 3:
                return animeSeasonalActivity.getDefaultViewModelCreationExtras();
            case 4:
                return animeSeasonalActivity.getViewModelStore();
            default:
                return animeSeasonalActivity.getDefaultViewModelCreationExtras();
        }
    }
}
