package com.unity3d.ads;

/** Stand-in for Unity Ads' show options (see UnityAds: it fills no ad). */
public class UnityAdsShowOptions {
}
