package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for Google Mobile Ads (see MobileAds): no ad service is reachable here; it fills no ad. */
public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(RewardItem reward);
}
