package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public final class NativeAdOptions {
  public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;

  private NativeAdOptions() {}

  public static final class Builder {
    /**
     * These setters ignore their values here, unlike the real builder.
     */
    public Builder setMediaAspectRatio(int ratio) { return this; }
    public Builder setAdChoicesPlacement(int placement) { return this; }
    public NativeAdOptions build() { return new NativeAdOptions(); }
  }
}
