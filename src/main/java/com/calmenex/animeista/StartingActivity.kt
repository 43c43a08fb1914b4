package com.calmenex.animeista

import android.os.Build
import android.os.Bundle
import androidx.core.content.edit
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.b_2
import androidx.lifecycle.e1_2
import app.compat.SplashScreenCompat
import app.coroutines.launchCoroutine
import app.databinding.ActivityStartingBinding
import app.dispatch.ContextHolder
import app.listeners.CallbackRegistry
import app.preferences.PreferenceHelper
import app.splash.SplashScreenApi31
import com.google.android.gms.ads.MobileAds
import com.unity3d.ads.UnityAds
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Launch activity: installs the splash screen, starts the ad SDKs once per instance and makes sure
 * a stored "uuid" exists.
 */
class StartingActivity : ContextHolder() {
    private lateinit var binding: ActivityStartingBinding
    private val mobileAdsInitialized = AtomicBoolean(false)
    private val unityAdsInitialized = AtomicBoolean(false)
    private val unityAdsListener = CallbackRegistry()

    override fun onCreate(savedInstanceState: Bundle?) {
        j1_2.q(this, this)
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SplashScreenApi31(this)
        else SplashScreenCompat(this)).install()
        // The splash screen is installed before super.onCreate.
        super.onCreate(savedInstanceState)
        binding = ActivityStartingBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // getAndSet flips the flag atomically, so MobileAds.initialize runs at most once for this
        // activity instance.
        if (!mobileAdsInitialized.getAndSet(true)) {
            MobileAds.initialize(applicationContext)
        }

        if (!unityAdsInitialized.getAndSet(true)) {
            // The false argument is UnityAds test mode, so this always initializes in production
            // mode.
            UnityAds.initialize(
                applicationContext,
                getString(R.string.unity_ads_game_id),
                false,
                unityAdsListener
            )
        }
        e1_2.h(this)
            .launchCoroutine(block = b_2(this, null, 1))
        // A missing or null value is treated as empty, and only an empty one triggers generation.
        var uuid = PreferenceHelper.getDefaultSharedPreferences(this).getString("uuid", "") ?: ""
        if (uuid.isEmpty()) {
            // Generated once and persisted, so later launches and workers read the same id.
            uuid = UUID.randomUUID().toString()
            PreferenceHelper.getDefaultSharedPreferences(this).edit {
                putString("uuid", uuid)
            }
        }

    }

    companion object {
        const val INITIAL_STATE: Int = 0

    }
}
