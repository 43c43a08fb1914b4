package com.unity3d.ads;

/** Stand-in for Unity Ads' initialization listener (see UnityAds: it fills no ad). */
public interface IUnityAdsInitializationListener {
  void onInitializationComplete();
  void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
