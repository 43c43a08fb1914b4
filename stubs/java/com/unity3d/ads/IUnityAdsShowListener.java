package com.unity3d.ads;

/** Stand-in for Unity Ads' show listener (see UnityAds: shows report NOT_READY). */
public interface IUnityAdsShowListener {
  void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);
  void onUnityAdsShowStart(String placementId);
  void onUnityAdsShowClick(String placementId);
  void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
