package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public interface MediaContent {
  boolean hasVideoContent();
  float getAspectRatio();
}
