package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads: no ad service is reachable here; it fills no ad. */
public final class MobileAds {
  private MobileAds() {}

  /**
   * Does nothing here, whereas the real call starts the SDK.
   */
  public static void initialize(Context context) {
  }
}
