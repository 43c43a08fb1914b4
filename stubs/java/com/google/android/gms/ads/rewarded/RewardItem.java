package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public interface RewardItem {
  int getAmount();
  String getType();
}
