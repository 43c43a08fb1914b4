/*
 * Receives the Unity Ads SDK's initialization result and only writes it to the log under the
 * UnityAds tag.
 */
package app.listeners

import android.util.Log
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

/**
 * Unity Ads initialization listener of the start screen: it only logs the outcome.
 */
class CallbackRegistry : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        Log.d("UnityAds", "Initialization complete")
    }

    /**
     * Both arguments may be null; they are still put into the message and then show as "null".
     */
    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        Log.e("UnityAds", "Initialization failed: $error $message")
    }
}
