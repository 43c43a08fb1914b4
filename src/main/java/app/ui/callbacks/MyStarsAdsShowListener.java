/*
 * Watches an ad shown from MyStarsActivity and redeems the pending gift only when the ad plays to
 * completion. Clicks, starts and failures are ignored.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.MyStarsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;


public final class MyStarsAdsShowListener implements IUnityAdsShowListener {
    public final MyStarsActivity activity;

    public MyStarsAdsShowListener(MyStarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, final UnityAds.UnityAdsShowCompletionState state) {
        // A skipped ad or a null completion state grants nothing; only COMPLETED leads to
        // redeemPendingGift.
        if (state != null && state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            MyStarsActivity act = this.activity;
            act.redeemPendingGift();
        }
    }

    @Override
    public final void onUnityAdsShowFailure(final String placementId, final UnityAds.UnityAdsShowError error, final String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
