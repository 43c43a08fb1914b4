package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

  /** The error every load reports here. */
  static LoadAdError noFill() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (stand-in)", "com.google.android.gms.ads");
  }
}
