/*
 * Unity Ads load callback for the article screen. Once a placement finishes loading, it is shown
 * at once on the activity with default show options, and the activity's shareHandler is passed as
 * the show listener.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ArticleContentActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class ArticleAdLoadListener implements IUnityAdsLoadListener {

    public final ArticleContentActivity activity;

    public ArticleAdLoadListener(ArticleContentActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed load shows nothing; the error and the message are not used.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
        UnityAds.show(activity, placementId, showOptions, activity.shareHandler);
    }
}
