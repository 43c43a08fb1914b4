package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.MediaContent;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public abstract class NativeAd {
  public abstract String getHeadline();
  public abstract String getBody();
  public abstract String getCallToAction();
  public abstract String getAdvertiser();
  public abstract String getStore();
  public abstract String getPrice();
  public abstract Double getStarRating();
  public abstract Image getIcon();
  public abstract MediaContent getMediaContent();
  public abstract void destroy();

  public abstract static class Image {
    public abstract Drawable getDrawable();
    public abstract Uri getUri();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
