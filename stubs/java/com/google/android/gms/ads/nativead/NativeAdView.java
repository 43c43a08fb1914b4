package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public class NativeAdView extends FrameLayout {
  private MediaView mediaView;
  private View headlineView, bodyView, callToActionView, iconView, advertiserView, starRatingView, priceView, storeView;

  public NativeAdView(Context context) { super(context); }
  public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

  /**
   * Ignores the ad here, unlike the real NativeAdView, which binds it to the asset views for
   * impression and click tracking.
   */
  public void setNativeAd(NativeAd nativeAd) {}
  public void destroy() {}
  public void setMediaView(MediaView view) { mediaView = view; }
  public MediaView getMediaView() { return mediaView; }
  public void setHeadlineView(View view) { headlineView = view; }
  public View getHeadlineView() { return headlineView; }
  public void setBodyView(View view) { bodyView = view; }
  public View getBodyView() { return bodyView; }
  public void setCallToActionView(View view) { callToActionView = view; }
  public View getCallToActionView() { return callToActionView; }
  public void setIconView(View view) { iconView = view; }
  public View getIconView() { return iconView; }
  public void setAdvertiserView(View view) { advertiserView = view; }
  public View getAdvertiserView() { return advertiserView; }
  public void setStarRatingView(View view) { starRatingView = view; }
  public View getStarRatingView() { return starRatingView; }
  public void setPriceView(View view) { priceView = view; }
  public View getPriceView() { return priceView; }
  public void setStoreView(View view) { storeView = view; }
  public View getStoreView() { return storeView; }
}
