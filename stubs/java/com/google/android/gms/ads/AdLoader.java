package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public class AdLoader {
  private final AdListener listener;

  AdLoader(AdListener listener) { this.listener = listener; }

  public boolean isLoading() { return false; }

  /** Reports no fill to the listener. */
  public void loadAd(AdRequest request) {
    // Reports no fill at once, whereas the real AdLoader requests ads over the network and may
    // load one.
    if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
  }

  public void loadAds(AdRequest request, int maxNumberOfAds) { loadAd(request); }

  public static class Builder {
    private AdListener listener;

    public Builder(Context context, String adUnitId) {}
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) { return this; }
    public Builder withAdListener(AdListener listener) { this.listener = listener; return this; }
    public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
    public AdLoader build() { return new AdLoader(listener); }
  }
}
