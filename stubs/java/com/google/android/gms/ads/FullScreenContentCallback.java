package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public abstract class FullScreenContentCallback {
  public void onAdClicked() {}
  public void onAdDismissedFullScreenContent() {}
  public void onAdFailedToShowFullScreenContent(AdError error) {}
  public void onAdImpression() {}
  public void onAdShowedFullScreenContent() {}
}
