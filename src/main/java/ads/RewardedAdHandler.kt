package ads

import adapters.DailyGiftsAdapter

import adkit.AdLoadListener

import adtypes.ItemHolder

import app.callbacks.ForwardingListener

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.google.android.gms.internal.ads.RewardedAdController
import com.unity3d.ads.UnityAds

import scar.RewardedAdWrapper

/**
 * kind fixes the expected target: 0 Lookups, 1 RewardedAdWrapper, any other value MyStarsActivity.
 * A target of the wrong type throws ClassCastException.
 */
class RewardedAdHandler(@JvmField val target:Any, @JvmField val kind:Int):AdLoadListener() {
    override fun onAdReady(ad: Any) {
        // Kinds 0 and 1 store the controller in the target's holder for later; other kinds show
        // the ad immediately.
        when(this.kind){
            0->{
                ad as RewardedAdController
                (this.target as Lookups).let {
                    ad.listenerProxy.fullScreenCallback = it.fullScreenCallback
                    it.adHolder.loadedAd = ad
                    it.eventListener?.let{}
                }
            }
            1->{
                ad as RewardedAdController
                (this.target as RewardedAdWrapper).let {
                    ad.listenerProxy.fullScreenCallback = it.fullScreenCallback
                    it.adHolder.loadedAd = ad
                    it.eventListener?.let{}
                }
            }
            else->{
                ad as RewardedAdController
                (this.target as MyStarsActivity).let {
                    // The forwarding listener is built with code 22 for this activity.
                    ad.show(it, ForwardingListener(it,22))
                    ad.listenerProxy.fullScreenCallback = it.errorHandler
                }
            }
        }

    }

    override fun onEvent(item: ItemHolder) {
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
                    (giftsAdapter as DailyGiftsAdapter).updateItemProgress(pendingRedeemId?:0,0)
                    UnityAds.load(getString(R.string.unity_ads_rewarded), rewardedLoadListener)
                }
            }
        }

    }
}
