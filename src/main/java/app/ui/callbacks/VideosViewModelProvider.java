package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.VideosActivity;
import gl.a_2;

/**
 * Supplier for VideosActivity. Variants 0, 2 and 4 return the ViewModelStore, and any other value
 * returns the default creation extras.
 */
public final class VideosViewModelProvider implements a_2 {
    public final int variant;
    public final VideosActivity activity;

    public VideosViewModelProvider(VideosActivity videosActivity, int i) {
        this.variant = i;
        this.activity = videosActivity;
    }

    @Override // gl.a_2
    public final Object invoke() {
        VideosActivity videosActivity = this.activity;
        switch (this.variant) {
            case 0:
            case 2:
            case 4:
                return videosActivity.getViewModelStore();
            default:
                return videosActivity.getDefaultViewModelCreationExtras();
        }
    }
}
