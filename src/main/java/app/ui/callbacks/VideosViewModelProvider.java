/*
 * Returns the VideosActivity's ViewModelStore for variants 0, 2 and 4, and its default view model
 * creation extras for any other variant, each time the Function0 is invoked.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.VideosActivity;
import kotlin.jvm.functions.Function0;

public final class VideosViewModelProvider implements Function0 {
    public final int variant;
    public final VideosActivity activity;

    public VideosViewModelProvider(VideosActivity videosActivity, int i) {
        this.variant = i;
        this.activity = videosActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        VideosActivity videosActivity = this.activity;
        switch (this.variant) {
            case 0:
            case 2:
            case 4:
                return videosActivity.getViewModelStore();
            // Odd values, values above 4 and negative values all return the extras.
            default:
                return videosActivity.getDefaultViewModelCreationExtras();
        }
    }
}
