/*
 * Routes the result of a Google Mobile Ads rewarded-ad load by kind. Kinds 0 and 1 store the
 * loaded ad in the owner's adHolder with its full-screen callback attached for later display. Any
 * other kind shows the ad at once over MyStarsActivity. On failure that same path updates the
 * pending gift in DailyGiftsAdapter and falls back to a Unity Ads rewarded load. The target must
 * match the kind or the cast throws ClassCastException.
 */
package ads

import com.calmenex.animeista.ui.adapters.DailyGiftsAdapter



import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.unity3d.ads.UnityAds

import scar.RewardedAdWrapper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdHandler(@JvmField val target:Any, @JvmField val kind:Int):RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        when(this.kind){
            0->{
                ad as RewardedAd
                (this.target as Lookups).let {
                    ad.fullScreenContentCallback = it.fullScreenCallback
                    it.adHolder.loadedAd = ad
                    it.eventListener?.let{}
                }
            }
            1->{
                ad as RewardedAd
                (this.target as RewardedAdWrapper).let {
                    ad.fullScreenContentCallback = it.fullScreenCallback
                    it.adHolder.loadedAd = ad
                    it.eventListener?.let{}
                }
            }
            else->{
                ad as RewardedAd
                (this.target as MyStarsActivity).let {
                    // The reward (the forwarding listener's code 22 for this activity) redeems the
                    // pending gift in the activity's lifecycle scope.
                    ad.show(it) { _ -> it.redeemPendingGift() }
                    ad.fullScreenContentCallback = it.errorHandler
                }
            }
        }

    }

    override fun onAdFailedToLoad(item: LoadAdError) {
        when(this.kind){
            0->{
                val code=item.code
                (this.target as Lookups).scarHandler.apply{}
                item.toString()
            }
            1->{
                val code=item.code
                (this.target as RewardedAdWrapper).scarHandler.apply{}
                item.toString()
            }
            else->{
                with(this.target as MyStarsActivity){
                    (giftsAdapter as DailyGiftsAdapter).updateRedeemingStatus(pendingRedeemId?:0,0)
                    UnityAds.load(getString(R.string.unity_ads_rewarded), adsListener)
                }
            }
        }

    }
}
