/*
 * Routes the result of a Google Mobile Ads interstitial load to an owner chosen by kind. For kinds
 * 0 and 1 the loaded ad is stored in the owner's adHolder with the owner's callback attached, so
 * the owner decides when to show it. For the other kinds the ad is shown at once over the owning
 * screen. On a failed load, kinds 2 to 5 may fall back to a Unity Ads interstitial through
 * handleEmpty, using a random roll against a per-screen cap. The target is cast again in every
 * callback, so kind and target type must agree.
 */
package ads





import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.VideosActivity
import com.unity3d.ads.UnityAds


import scar.InterstitialAdWrapper
import com.calmenex.animeista.ui.fragments.AnimeDetailsFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * kind fixes the expected target: 0 RatingApi, 1 InterstitialAdWrapper, 2 to 5 the matching
 * activities, any other value AnimeDetailsFragment. A target of the wrong type throws
 * ClassCastException.
 */
class InterstitialAdHandler(@JvmField val target:Any, @JvmField val kind:Int):InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        when (this.kind) {
            0 -> {
                val ad=ad as InterstitialAd
                (this.target as RatingApi).let {
                    // The owner's callback is set before the ad is stored, so whoever later shows
                    // it from adHolder gets its full-screen events.
                    ad.fullScreenContentCallback = it.callback
                    it.adHolder.loadedAd = ad
                    it.eventListener?.let{}
                }
            }
            1 -> {
                val ad=ad as InterstitialAd
                (this.target as InterstitialAdWrapper).let {
                    ad.fullScreenContentCallback = it.callback
                    it.adHolder.loadedAd = ad
                    it.eventListener?.let{}
                }
            }
            2 -> {
                ad as InterstitialAd
                val receiver=this.target as ArticleContentActivity

                // The activity's errorHandler receives the full-screen events, and the ad is shown
                // right away with the activity as host.
                ad.fullScreenContentCallback = receiver.errorHandler
                ad.show(receiver)
            }
            3 -> {
                ad as InterstitialAd
                val receiver=this.target as ChatActivity

                ad.fullScreenContentCallback = receiver.fullScreenCallback
                ad.show(receiver)
            }
            4 -> {
                ad as InterstitialAd
                val receiver=this.target as EventOverviewActivity

                ad.fullScreenContentCallback = receiver.winnersAdapter
                ad.show(receiver)
            }
            5 -> {
                ad as InterstitialAd
                val receiver=this.target as VideosActivity

                ad.fullScreenContentCallback = receiver.onLoadListener
                ad.show(receiver)
            }
            else -> {
                ad as InterstitialAd
                val receiver=this.target as AnimeDetailsFragment

                // The ad is shown over the fragment's host activity; requireActivity throws
                // IllegalStateException if the fragment is not attached when the load completes.
                ad.show(receiver.requireActivity())
                ad.fullScreenContentCallback = receiver.admobFullScreenContentCallback
            }
        }

    }

    /**
     * Kinds 0 and 1 read the error code and reach the owner's scarHandler; all other kinds go to
     * handleEmpty.
     */
    override fun onAdFailedToLoad(item: LoadAdError) {
        when(this.kind){
            0 -> {
                val code=item.code
                (this.target as RatingApi).scarHandler.apply{}
                item.toString()
            }
            1 -> {
                val code=item.code
                (this.target as InterstitialAdWrapper).scarHandler.apply{}
                item.toString()
            }
            else -> {
                handleEmpty(item)
            }
        }

    }

    // Loads a Unity interstitial when a random pick in 0..cap hits 1.
    private fun handleEmpty(item: LoadAdError){
        // The roll picks evenly from the cap + 1 values 0..cap and loads only on 1, so a cap of 5
        // gives a 1 in 6 chance. A cap of 0 leaves only [0] and never loads, and a negative cap
        // gives an empty list on which random() throws NoSuchElementException. Kinds other than 2
        // to 5 match no branch and do nothing.
        when(this.kind){
            2->{
                with(this.target as ArticleContentActivity){
                    // The cap falls back to 5 when userSession or its value is null.
                    val range= IntProgression.fromClosedRange(
                        0,
                        userSession?.adsCappingUnityArticles ?: 5,
                        1
                    )
                    if(range.toList().random()==1){
                        // The string resource supplies the Unity placement id, and backHandler
                        // receives the load result.
                        UnityAds.load(getString(R.string.unity_ads_interstitial),backHandler)
                    }
                }
            }
            3->{
                 with(this.target as ChatActivity){
                     // The cap falls back to 10 here, a 1 in 11 chance.
                     val range= IntProgression.fromClosedRange(
                         0,
                         remoteConfig?.adsCappingUnityChats ?: 10,
                         1
                     )
                     if(range.toList().random()==1){
                         UnityAds.load(getString(R.string.unity_ads_interstitial),unityAdsLoadListener)
                     }
                 }
            }
            4->{
                with(this.target as EventOverviewActivity){
                    // The cap falls back to 15, a 1 in 16 chance; the videos branch below uses the
                    // same default.
                    val range= IntProgression.fromClosedRange(
                        0,
                        moderatorInfo?.adsCappingUnityEvents ?: 15,
                        1
                    )
                    if(range.toList().random()==1){
                        UnityAds.load(getString(R.string.unity_ads_interstitial),unityAdsLoadListener)
                    }
                }

            }
            5->{
                with(this.target as VideosActivity){
                    val range= IntProgression.fromClosedRange(
                        0,
                        adapter?.adsCappingUnityVideos ?: 15,
                        1
                    )
                    if (range.toList().random()==1){
                        // The videos screen hands the Unity load result to backCallback instead of
                        // a load listener.
                        UnityAds.load(getString(R.string.unity_ads_interstitial),backCallback)
                    }
                }
            }
        }

    }
}
