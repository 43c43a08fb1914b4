/*
 * Links loading and showing of a Unity Ads placement for the chat activity. The activity is both
 * the display context and the owner of the show listener that receives the outcome.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.ChatActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Shows the ad as soon as it has loaded.
 */
public final class ChatAdLoadListener implements IUnityAdsLoadListener {

    public final ChatActivity activity;

    public ChatAdLoadListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(this.activity, placementId, new UnityAdsShowOptions(), this.activity.unityAdsShowListener);
    }

    /**
     * A load failure does nothing here: there is no retry, no show and no message to the user.
     */
    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
    }
}
