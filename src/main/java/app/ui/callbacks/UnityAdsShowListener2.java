package app.ui.callbacks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Show listener whose callbacks all do nothing. Clicks, completion, failures and starts of a Unity
 * ad are ignored.
 */
public final class UnityAdsShowListener2 implements IUnityAdsShowListener {
    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
    }
}
