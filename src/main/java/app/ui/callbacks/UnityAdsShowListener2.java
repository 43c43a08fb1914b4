/*
 * Implements every Unity Ads show callback with an empty body, so click, completion, failure and
 * start events for a shown ad are received and ignored.
 */
package app.ui.callbacks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsShowListener2 implements IUnityAdsShowListener {
    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
