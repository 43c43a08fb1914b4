/*
 * Loads AdMob native ads and fills two native ad layouts with their assets. Both load functions
 * build an AdLoader whose native-ad callback destroys the previously held ad, stores the new one
 * in loadedNativeAd and passes it to the caller. The reels variant also accepts media of any
 * aspect ratio. A caller then hands that ad and a view binding to one of the populate functions.
 * Each populate function registers every asset view with the NativeAdView, fills or hides it, and
 * attaches the ad last.
 */
package com.calmenex.animeista.utils.ads

import android.content.Context
import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewNativeAdAdmobGroupsBinding
import com.calmenex.animeista.databinding.ItemViewNativeAdAdmobOverviewBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

@Suppress("DEPRECATION")
class NativeAdManager() {
    /**
     * Only one ad is held at a time. Each successful load replaces and destroys the previous one,
     * and the field stays null until the first load succeeds.
     */
    private var loadedNativeAd: NativeAd? = null

    fun loadedAd(): NativeAd? = loadedNativeAd

    /** Load admob native ad **/
    fun loadAdmobNativeAd(
        context: Context,
        adUnit: String,
        onLoadAdCompleted: (NativeAd) -> Unit
    ) {
        // onLoadAdCompleted runs only on success. The failure listener is empty, so a failed load
        // leaves loadedNativeAd unchanged and the caller gets no callback.
        val adLoader = AdLoader.Builder(context, adUnit)
            .forNativeAd { nativeAd ->
                // Release the previously loaded ad before keeping the new one
                loadedNativeAd?.destroy()
                loadedNativeAd = nativeAd
                onLoadAdCompleted(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /** Load admob reels native ad **/
    fun loadAdmobReelsNativeAd(
        context: Context,
        adUnit: String,
        onLoadAdCompleted: (NativeAd) -> Unit
    ) {
        val builder = AdLoader.Builder(context, adUnit)

        // NATIVE_MEDIA_ASPECT_RATIO_ANY lets the request return media of any shape instead of a
        // preferred orientation.
        val videoOptions = NativeAdOptions.Builder()
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .build()

        val adLoader = builder.forNativeAd { nativeAd ->
            loadedNativeAd?.destroy()
            loadedNativeAd = nativeAd
            onLoadAdCompleted(nativeAd)
        }
            .withNativeAdOptions(videoOptions)
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /** Populate overview native ad view **/
    fun populateOverviewNativeAdView(binding: ItemViewNativeAdAdmobOverviewBinding, nativeAd: NativeAd) {
        val adView = binding.nativeAdView

        // Registering each asset view lets the SDK attribute clicks and impressions to it. These
        // assignments must come before the setNativeAd call at the end.
        adView.mediaView = binding.adMedia
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adAppIcon
        adView.starRatingView = binding.adStars
        adView.advertiserView = binding.adAdvertiser

        binding.adHeadline.text = nativeAd.headline
        // With no media content, the media view is left as it is. clipToOutline makes the media
        // follow the view's outline.
        nativeAd.mediaContent?.let { mediaContent ->
            binding.adMedia.clipToOutline = true
            binding.adMedia.mediaContent = mediaContent
        }

        // A missing body or call-to-action uses INVISIBLE, so its space is kept and the layout
        // does not shift. A missing icon uses GONE and collapses instead.
        if (nativeAd.body == null) {
            binding.adBody.visibility = View.INVISIBLE
        } else {
            binding.adBody.visibility = View.VISIBLE
            binding.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.adCallToAction.visibility = View.INVISIBLE
        } else {
            binding.adCallToAction.visibility = View.VISIBLE
            binding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            binding.adAppIcon.visibility = View.GONE
        } else {
            binding.adAppIcon.clipToOutline = true
            binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            binding.adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null) {
            binding.adStars.visibility = View.INVISIBLE
        } else {
            // The !! follows the null check above. RatingBar takes a Float, while the ad supplies
            // a Double.
            binding.adStars.rating = nativeAd.starRating!!.toFloat()
            binding.adStars.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            // With no advertiser, a sponsored label from resources fills the field. Its visibility
            // is not changed in this branch.
            binding.adAdvertiser.setText(R.string.sponsored)
        } else {
            binding.adAdvertiser.text = nativeAd.advertiser
            binding.adAdvertiser.visibility = View.VISIBLE
        }

        // The separator dot depends on the star rating only, not on whether an advertiser name is
        // present.
        binding.adAdvertiserDot.visibility = if (nativeAd.starRating != null) View.VISIBLE else View.GONE

        // Called after every asset view is registered and filled, because the SDK reads the
        // registered views when the ad is attached.
        adView.setNativeAd(nativeAd)
    }

    /** Populate groups native ad view **/
    fun populateGroupsNativeAdView(binding: ItemViewNativeAdAdmobGroupsBinding, nativeAd: NativeAd) {
        // The groups layout exposes the same asset views, so every step mirrors the overview
        // version. This includes the choice of INVISIBLE or GONE for missing assets.
        val adView = binding.nativeAdView

        adView.mediaView = binding.adMedia
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adAppIcon
        adView.starRatingView = binding.adStars
        adView.advertiserView = binding.adAdvertiser

        binding.adHeadline.text = nativeAd.headline
        nativeAd.mediaContent?.let { mediaContent ->
            binding.adMedia.clipToOutline = true
            binding.adMedia.mediaContent = mediaContent
        }

        if (nativeAd.body == null) {
            binding.adBody.visibility = View.INVISIBLE
        } else {
            binding.adBody.visibility = View.VISIBLE
            binding.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.adCallToAction.visibility = View.INVISIBLE
        } else {
            binding.adCallToAction.visibility = View.VISIBLE
            binding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            binding.adAppIcon.visibility = View.GONE
        } else {
            binding.adAppIcon.clipToOutline = true
            binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            binding.adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null) {
            binding.adStars.visibility = View.INVISIBLE
        } else {
            // As in the overview binder, the stars hide with INVISIBLE, and the dot below follows
            // this same null check.
            binding.adStars.rating = nativeAd.starRating!!.toFloat()
            binding.adStars.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            binding.adAdvertiser.setText(R.string.sponsored)
        } else {
            binding.adAdvertiser.text = nativeAd.advertiser
            binding.adAdvertiser.visibility = View.VISIBLE
        }

        binding.adAdvertiserDot.visibility = if (nativeAd.starRating != null) View.VISIBLE else View.GONE

        adView.setNativeAd(nativeAd)
    }
}
