/*
 * Lazy provider of the reels activity's view-model inputs: even kinds 0 to 8 return its
 * ViewModelStore, and odd kinds and every kind outside 0 to 8 return its default creation extras.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.VideoReelsActivity;
import functions.Function0;

public final class VideoReelsViewModelSource implements Function0 {
    public final int kind;

    public final VideoReelsActivity activity;

    @Override
    public final Object invoke() {
        // The cases alternate store and extras, e.g. kind 6 gives the store and kind 7 the extras.
        // Kind 9, or a negative kind, reaches default and gives extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getViewModelStore();
            case 7:
                return this.activity.getDefaultViewModelCreationExtras();
            case 8:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public VideoReelsViewModelSource(VideoReelsActivity videoReelsActivity, int kind) {
        this.kind = kind;
        this.activity = videoReelsActivity;
    }
}
