/*
 * Reacts to the rewarded ad loading on the stars screen. On success it shows the ad and passes the
 * activity's giftListener to receive the show events. On failure it tells the daily gifts adapter
 * to update the pending item with status 0.
 */
package app.ui.callbacks

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.calmenex.animeista.ui.adapters.DailyGiftsAdapter
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

/**
 * MyStarsActivity ad-load callback: shows the rewarded ad once loaded, and on a
 * load failure passes 0 for the pending item to the daily gifts adapter.
 */
class MyStarsAdsListener(
    val activity: MyStarsActivity
) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        UnityAds.show(
            activity,
            activity.getString(R.string.unity_ads_rewarded),
            UnityAdsShowOptions(),
            activity.giftListener
        )
    }

    /**
     * A null pendingRedeemId becomes 0; the placement, error and message arguments are not used.
     */
    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        (activity.giftsAdapter as DailyGiftsAdapter).updateRedeemingStatus(activity.pendingRedeemId ?: 0, 0)
    }
}
