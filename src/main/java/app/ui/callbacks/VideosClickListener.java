/*
 * Handles clicks in VideosActivity. Variant 0 asks the trailer paging adapter to retry loading,
 * and any other variant closes the activity.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.adapters.AnimeTrailersPagingAdapter;

import com.calmenex.animeista.ui.activities.VideosActivity;

public final class VideosClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    public final VideosActivity activity;

    public VideosClickListener(VideosActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideosActivity videosActivity = this.activity;
        switch (this.variant) {
            case 0:
                AnimeTrailersPagingAdapter paginatedAdapter = videosActivity.getPagingAdapter();
                // A null adapter makes the click a no-op. Otherwise retry() asks the paging
                // adapter to reload pages that previously failed.
                if (paginatedAdapter != null) {
                    paginatedAdapter.retry();
                    break;
                }
                break;
            default:
                // Reached for every variant other than 0.
                videosActivity.finish();
                break;
        }
    }
}
