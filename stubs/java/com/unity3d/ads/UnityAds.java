package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Unity Ads: no ad service is reachable here, so it fills no ad. initialize reports
 * completion, load reports NO_FILL, show reports NOT_READY.
 */
public final class UnityAds {
  public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }
  public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }
  public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }
  public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

  private UnityAds() {}

  public static void initialize(Context context, String gameId, boolean testMode,
      IUnityAdsInitializationListener listener) {
    // Completion is reported at once and gameId and testMode are ignored, where the real SDK
    // initializes asynchronously.
    if (listener != null) listener.onInitializationComplete();
  }

  public static void load(String placementId, IUnityAdsLoadListener listener) {
    if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
  }

  public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
      IUnityAdsShowListener listener) {
    if (listener != null) listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad loaded");
  }
}
