/*
 * Handles clicks on SearchTenorActivity controls and ignores the clicked view. Variant 0 closes
 * the activity, variant 1 starts a GIF search, and any other value reloads the Tenor view model.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.SearchTenorActivity;

public final class SearchTenorClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    public final SearchTenorActivity activity;

    public SearchTenorClickListener(SearchTenorActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchTenorActivity searchTenorActivity = this.activity;
        switch (this.variant) {
            case 0:
                int i = SearchTenorActivity.DEFAULT_CATEGORY;
                searchTenorActivity.finish();
                return;
            case 1:
                int i2 = SearchTenorActivity.DEFAULT_CATEGORY;
                searchTenorActivity.searchGifs();
                return;
            default:
                int i3 = SearchTenorActivity.DEFAULT_CATEGORY;
                // The default branch catches every value other than 0 and 1, not only 2.
                searchTenorActivity.getTenorViewModel().reload();
                return;
        }
    }
}
