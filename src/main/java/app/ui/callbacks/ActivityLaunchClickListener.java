/*
 * Click listener whose constructor index picks one of eleven activity classes; onClick reads that
 * class's static field into a local and returns without using the clicked view.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.AnimeActivity;
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity;
import com.calmenex.animeista.ui.activities.ArticleContentActivity;
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity;
import com.calmenex.animeista.ui.activities.ChatActivity;
import com.calmenex.animeista.ui.activities.CommunityEventsActivity;
import com.calmenex.animeista.ui.activities.EventOverviewActivity;
import com.calmenex.animeista.ui.activities.EventsActivity;
import com.calmenex.animeista.ui.activities.MangaActivity;
import com.calmenex.animeista.ui.activities.MangaDetailsActivity;
import com.calmenex.animeista.ui.activities.SettingsActivity;

public final class ActivityLaunchClickListener implements View.OnClickListener {
    // Each case only reads a static field of the matching activity.
    @Override
    public final void onClick(View view) {
        // Index 0 reads AnimeActivity and 10 reads SettingsActivity, with the cases in between
        // following the import order; any other index, negative or above 10, returns through
        // default.
        int value = this.index;
        switch (value) {
            case 0:
                value = AnimeActivity.DEFAULT_FLAG;
                return;
            case 1:
                value = AnimeDetailsActivity.DEFAULT_INDEX;
                return;
            case 2:
                value = ArticleContentActivity.DEFAULT_VALUE;
                return;
            case 3:
                value = CharacterDetailsActivity.DEFAULT_FLAG;
                return;
            case 4:
                value = ChatActivity.DEFAULT_FLAG;
                return;
            case 5:
                value = CommunityEventsActivity.DEFAULT_MODE;
                return;
            case 6:
                value = EventOverviewActivity.defaultFlags;
                return;
            case 7:
                value = EventsActivity.INITIAL_PAGE;
                return;
            case 8:
                value = MangaActivity.DEFAULT_DESTINATION;
                return;
            case 9:
                value = MangaDetailsActivity.INVALID;
                return;
            case 10:
                value = SettingsActivity.DEFAULT_FLAG;
                return;
            default:
                return;
        }
    }


    /**
     * Fixed at construction, so a given listener instance always takes the same case.
     */
    public final int index;

    /**
     * No range check here; out-of-range values are handled only by the default branch of onClick.
     */
    public ActivityLaunchClickListener(int index) {
        this.index = index;
    }

    private final void ignoreClick(View view){

    }

}
