package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public abstract class RewardedAd {
  /** Reports no fill to the callback: no RewardedAd is ever made here. */
  public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
    // The callback runs inside load before it returns, whereas the real SDK reports load results
    // later, asynchronously.
    callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (stand-in)", "com.google.android.gms.ads"));
  }

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
  public abstract FullScreenContentCallback getFullScreenContentCallback();
  public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
