/*
 * Unity Ads load listener that shows an ad in the videos activity as soon as it loads, using
 * default show options and the activity's lifecycleCallbacks as the show listener; load failures
 * do nothing.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.VideosActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class VideosAdLoadListener implements IUnityAdsLoadListener {
    public final VideosActivity activity;

    public VideosAdLoadListener(VideosActivity videosActivity) {
        this.activity = videosActivity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        final UnityAdsShowOptions options = new UnityAdsShowOptions();
        VideosActivity videosActivity = activity;
        // The same placement id that finished loading is the one shown.
        UnityAds.show(videosActivity, placementId, options, videosActivity.lifecycleCallbacks);
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
