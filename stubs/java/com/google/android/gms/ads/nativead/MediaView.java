package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public class MediaView extends FrameLayout {
  public MediaView(Context context) { super(context); }
  public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

  private MediaContent mediaContent;
  public MediaContent getMediaContent() { return mediaContent; }
  public void setMediaContent(MediaContent mediaContent) { this.mediaContent = mediaContent; }
  /**
   * Ignored here, whereas the real MediaView applies it to images.
   */
  public void setImageScaleType(ImageView.ScaleType scaleType) {}
}
