package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.SearchTenorActivity;
import gl.a_2;

/**
 * Supplier for the activity's view-model plumbing. Variants 0 and 2 return the ViewModelStore, and
 * every other value returns the default creation extras.
 */
public final class SearchTenorViewModelProvider implements a_2 {
    public final int variant;
    public final SearchTenorActivity activity;

    public SearchTenorViewModelProvider(SearchTenorActivity searchTenorActivity, int i) {
        this.variant = i;
        this.activity = searchTenorActivity;
    }

    @Override // gl.a_2
    public final Object invoke() {
        SearchTenorActivity searchTenorActivity = this.activity;
        switch (this.variant) {
            case 0:
            case 2:
                return searchTenorActivity.getViewModelStore();
            default:
                return searchTenorActivity.getDefaultViewModelCreationExtras();
        }
    }
}
