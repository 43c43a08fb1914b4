package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public abstract class AdListener {
  public void onAdClicked() {}
  public void onAdClosed() {}
  public void onAdFailedToLoad(LoadAdError error) {}
  public void onAdImpression() {}
  public void onAdLoaded() {}
  public void onAdOpened() {}
}
