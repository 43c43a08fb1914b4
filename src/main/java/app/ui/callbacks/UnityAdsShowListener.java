/*
 * Unity Ads show listener whose four callbacks all have empty bodies, so a click, start,
 * completion or failure of a shown ad triggers no action here.
 */
package app.ui.callbacks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsShowListener implements IUnityAdsShowListener {


    @Override
    public final void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {

    }
}
