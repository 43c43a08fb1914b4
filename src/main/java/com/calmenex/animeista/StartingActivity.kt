/*
 * Launch screen: applies the theme, installs a splash screen, starts the two ad SDKs once and
 * ensures a uuid exists in default preferences, which WorkerFcmToken reads. A lifecycleScope
 * coroutine then animates the icon, waits and forwards the launching intent's destination extras
 * to MainActivity.
 */
package com.calmenex.animeista

import android.os.Build
import android.os.Bundle
import androidx.core.content.edit
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.compat.SplashScreenCompat
import com.calmenex.animeista.databinding.ActivityStartingBinding
import com.calmenex.animeista.utils.Themes
import app.dispatch.ContextHolder
import app.listeners.CallbackRegistry
import app.splash.SplashScreenApi31
import com.google.android.gms.ads.MobileAds
import com.unity3d.ads.UnityAds
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import androidx.preference.PreferenceManager
import kotlinx.coroutines.launch

class StartingActivity : ContextHolder() {
    lateinit var binding: ActivityStartingBinding
    private val mobileAdsInitialized = AtomicBoolean(false)
    private val unityAdsInitialized = AtomicBoolean(false)
    private val unityAdsListener = CallbackRegistry()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set first, then a splash helper chosen by platform level (SplashScreenApi31
        // from S, SplashScreenCompat below) is installed, and both happen before super.onCreate.
        Themes.setAppThemeNoActionBar(this, this)
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SplashScreenApi31(this)
        else SplashScreenCompat(this)).install()
        super.onCreate(savedInstanceState)
        binding = ActivityStartingBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // getAndSet returns the old value, so only the first pass on this instance initializes;
        // Unity Ads below follows the same rule.
        if (!mobileAdsInitialized.getAndSet(true)) {
            MobileAds.initialize(applicationContext)
        }

        if (!unityAdsInitialized.getAndSet(true)) {
            UnityAds.initialize(
                applicationContext,
                getString(R.string.unity_ads_game_id),
                false,
                unityAdsListener
            )
        }
        lifecycleScope
            .launch { openMainActivity() }
        // A missing key or a null both end up as an empty string, which makes the code generate
        // and save a new random UUID.
        var uuid = PreferenceManager.getDefaultSharedPreferences(this).getString("uuid", "") ?: ""
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                putString("uuid", uuid)
            }
        }

    }

    suspend fun openMainActivity() {
        binding.appIcon.animate().rotation(0.0f).setDuration(150L).start()
        delay(300L)
        val destination = intent.getStringExtra("destination")
        val destinationId = intent.getStringExtra("destination_id")
        // This local shadows the activity's intent, so the extras read above come from the
        // launching intent, and any that are absent are forwarded as null.
        val intent = Intent(this, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("destination", destination)
        bundle.putString("destination_id", destinationId)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    companion object {
        const val INITIAL_STATE: Int = 0

    }
}
