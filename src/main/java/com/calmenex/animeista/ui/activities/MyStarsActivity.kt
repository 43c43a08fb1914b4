package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.callbacks.MyStarsAdsListener
import app.ui.callbacks.MyStarsAdsShowListener
import app.ui.callbacks.MyStarsClickListener
import app.ui.callbacks.MyStarsObserver
import app.ui.callbacks.MyStarsProviderFactory
import app.ui.callbacks.MyStarsTabClickListener
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.DailyGiftsAdapter
import com.calmenex.animeista.utils.Themes
import app.model.RemoteConfig
import app.util.BundleUtils
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.unity3d.ads.UnityAds
import ads.RewardedAdHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import app.dispatch.ContextHolder
import app.model.User
import com.calmenex.animeista.databinding.ActivityMyStarsBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

/**
 * Language setup, layout checks and observer wiring here mirror PeopleActivity; keep both in step
 * when changing either.
 */
class MyStarsActivity : ContextHolder() {

    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }

    lateinit var binding: ActivityMyStarsBinding
    var profile: User? = null

    val userViewModel: UserViewModel by viewModels(factoryProducer = MyStarsProviderFactory(this, 1))
    var remoteConfig: RemoteConfig? = null
    var giftsAdapter: DailyGiftsAdapter? = null
    /**
     * Starts at 1; the tab listeners take 0 and 1 as their tab arguments.
     */
    var selectedTab: Int = 1
    /** Position of the gift being redeemed while its rewarded ad runs. */
    var pendingRedeemId: Int? = null

    val adsListener = MyStarsAdsListener(this)
    val giftListener = MyStarsAdsShowListener(this)
    val rewardedAdListener = RewardedAdHandler(this, 2)
    val errorHandler = object : FullScreenContentCallback() {}

    /**
     * Rebuilds the base context with the stored app language, falling back to "en" when none is
     * saved. A null base context is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newContext = newBase?.let {
            val prefs = PreferenceManager.getDefaultSharedPreferences(it)
            val selectedLang = BundleUtils.getString(prefs, it.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            BundleUtils.applyLocale(selectedLang ?: "en", configuration, it, configuration)
        }
        super.attachBaseContext(newContext)
    }

    // Runs the request for the current profile; the lists arrive through the view model's
    // LiveData observed in onCreate. Falls back to id 0 when no profile is loaded yet.
    fun loadDailyChallenges() {
        userViewModel.loadDailyChallenges(profile?.mstaId ?: 0)
    }

    fun loadDailyGifts() {
        userViewModel.loadDailyGifts(profile?.mstaId ?: 0)
    }

    /**
     * A gift is redeemed after its rewarded ad: the ad is asked for first (no ad, no redeem). AdMob is tried on a
     * draw of 1 in 0..cap, else Unity on its own draw; with neither drawn the row stays redeeming.
     */
    fun redeemGift(position: Int) {
        pendingRedeemId = position
        giftsAdapter?.updateRedeemingStatus(position, 2)
        if ((0..(remoteConfig?.adsCappingAdMobStarsRedeem ?: 1)).random() == 1) {
            RewardedAd.load(this, getString(R.string.admob_rewarded_redeem), AdRequest.Builder().build(), rewardedAdListener)
        } else if ((0..(remoteConfig?.adsCappingUnityStarsRedeem ?: 1)).random() == 1) {
            UnityAds.load(getString(R.string.unity_ads_rewarded), adsListener)
        }
    }

    /** The rewarded ad was watched to the end: redeem the pending gift, then reload the gifts. */
    fun redeemPendingGift() {
        val gift = userViewModel.dailyGifts.value?.getOrNull(pendingRedeemId ?: -1) ?: return
        lifecycleScope.launch {
            userViewModel.redeemDailyGift(profile?.mstaId ?: 0, gift.id ?: 0,
                profile?.password ?: (profile?.googleUserId ?: "")).collect { loadDailyGifts() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so it applies before the activity's first setup pass.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityMyStarsBinding.inflate(layoutInflater)
        val root = binding.root

        // Insets listener is attached before setContentView so the first layout pass already sees
        // it.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top); insets }

        setContentView(binding.root)

        // Observers are bound to this activity's lifecycle, so they stop delivering after destroy
        // and re-deliver the latest value after recreation.
        userViewModel.user.observe(this, MyStarsObserver(this, 0))

        binding.homeAsUp.setOnClickListener(MyStarsClickListener(this, 1))

        binding.actionDailyGifts.setOnClickListener(MyStarsTabClickListener(this, binding, 0))
        binding.actionDailyChallenges.setOnClickListener(MyStarsTabClickListener(this, binding, 1))

        binding.loadingError.retryButton.setOnClickListener(MyStarsClickListener(this, 0))

        userViewModel.dailyGifts.observe(this, MyStarsObserver(this, 2))
        userViewModel.dailyChallenges.observe(this, MyStarsObserver(this, 3))
        userViewModel.dailyGiftsLoadingStatus.observe(this, MyStarsObserver(this, 4))
        userViewModel.dailyChallengesLoadingStatus.observe(this, MyStarsObserver(this, 5))
        observeRemoteConfig()
    }

    /** The remote config (stars sending level etc.) comes from the app view model. */
    private fun observeRemoteConfig() {
        val appViewModel: AppViewModel by viewModels(factoryProducer = MyStarsProviderFactory(this, 0))
        appViewModel.getRemoteConfig().observe(this, MyStarsObserver(this, 1))
    }
}
