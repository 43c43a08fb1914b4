package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
