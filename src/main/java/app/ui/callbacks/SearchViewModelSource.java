/*
 * Lazy provider of the search activity's view-model inputs: kinds 0 and 2 return its
 * ViewModelStore, and kind 1 and all other kinds return its default creation extras.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.SearchActivity;
import functions.Function0;

public final class SearchViewModelSource implements Function0 {
    public final int kind;

    public final SearchActivity activity;

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 2, negatives included, reaches default and returns extras.
        switch (this.kind) {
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

    public SearchViewModelSource(SearchActivity searchActivity, int kind) {
        this.kind = kind;
        this.activity = searchActivity;
    }
}
