// Stand-in for Unity Ads' SCAR adapter (the bridge by which Unity shows Google ads): the interstitial listener
// that keeps the loaded Google ad. Nothing here loads or shows an ad (see com.unity3d.ads.UnityAds);
// only the members that ads/InterstitialAdHandler touches.
package ads

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class RatingApi(@JvmField val callback: FullScreenContentCallback) {
    class AdHolder {
        @JvmField var loadedAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    }

    @JvmField val adHolder = AdHolder()
    @JvmField var eventListener: Any? = null
    @JvmField var scarHandler: LoadAdError? = null
}
