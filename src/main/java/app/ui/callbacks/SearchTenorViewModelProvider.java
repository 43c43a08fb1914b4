/*
 * Returns the SearchTenorActivity's ViewModelStore for variants 0 and 2, and its default view
 * model creation extras for any other variant, each time the Function0 is invoked.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.SearchTenorActivity;
import kotlin.jvm.functions.Function0;

public final class SearchTenorViewModelProvider implements Function0 {
    public final int variant;
    public final SearchTenorActivity activity;

    public SearchTenorViewModelProvider(SearchTenorActivity searchTenorActivity, int i) {
        this.variant = i;
        this.activity = searchTenorActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchTenorActivity searchTenorActivity = this.activity;
        switch (this.variant) {
            case 0:
            case 2:
                return searchTenorActivity.getViewModelStore();
            // Odd values, values above 2 and negative values all return the extras.
            default:
                return searchTenorActivity.getDefaultViewModelCreationExtras();
        }
    }
}
