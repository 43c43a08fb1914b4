/*
 * Accepts every ad show event and does nothing with any of them. It serves where the show call
 * requires a listener but no reaction is wanted.
 */
package app.ui.callbacks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class NoOpAdsShowListener implements IUnityAdsShowListener {

   @Override
   public final void onUnityAdsShowClick(String placementId) {
   }

   @Override
   public final void onUnityAdsShowComplete(String placementId, final UnityAds.UnityAdsShowCompletionState state) {
   }

   @Override
   public final void onUnityAdsShowFailure(String placementId, final UnityAds.UnityAdsShowError error, String message) {
   }

   @Override
   public final void onUnityAdsShowStart(String placementId) {
   }
}
