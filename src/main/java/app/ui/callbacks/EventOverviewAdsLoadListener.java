/*
 * As soon as an ad placement finishes loading, shows it in EventOverviewActivity with default show
 * options and the activity's adapterHolder as the show listener. A failed load is dropped without
 * any action.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.EventOverviewActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class EventOverviewAdsLoadListener implements IUnityAdsLoadListener {
    public final EventOverviewActivity activity;

    public EventOverviewAdsLoadListener(EventOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // A new, empty options object is built for each show.
        UnityAdsShowOptions options = new UnityAdsShowOptions();
        EventOverviewActivity activity = this.activity;
        UnityAds.show(
                activity, placementId, options, activity.adapterHolder
        );
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
