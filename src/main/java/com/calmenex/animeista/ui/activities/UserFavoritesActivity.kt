package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import base.BaseActivity
import app.ui.callbacks.UserFavoritesObserver
import callbacks.WindowInsetsHandler
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityUserFavoritesBinding
import dialogs.CustomProgressBar
import app.listeners.ViewClickHandler
import app.ui.callbacks.UserFavoritesProvider
import settings.PreferenceHelper
import util.BundleUtils
import app.viewmodel.AuthViewModel
import app.viewmodel.PageViewModel
import app.viewmodel.ProductListViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.StatisticsViewModel

/**
 * Screen for the user's favourites, shown in a pager. Each ViewModel is scoped to this activity
 * and survives configuration changes, so rotation keeps loaded results.
 */
class UserFavoritesActivity : BaseActivity() {

    lateinit var binding: ActivityUserFavoritesBinding
    private val homeViewModel: ProfileViewModel by viewModels()
    private val animeViewModel: ScheduleViewModel by viewModels()
    private val mangaViewModel: ProductListViewModel by viewModels()
    private val charactersViewModel: StatisticsViewModel by viewModels()
    private val companiesViewModel: AuthViewModel by viewModels()
    private val peopleViewModel: PageViewModel by viewModels()
    lateinit var progressDialog: CustomProgressBar

    override fun attachBaseContext(newBase: Context?) {

        // When newBase is null, it reaches super untouched. Otherwise the language from
        // preferences is applied, falling back to "en".
        var context = newBase

        // Wrap the base context with the language saved in preferences, "en" by default
        context?.let { acContext ->
            val acPrefs = PreferenceHelper.getPreferences(acContext)
            val acResources = acContext.resources
            val acLanguage = BundleUtils.getSavedLanguage(acPrefs,
                acResources?.getString(R.string.preference_app_language)) ?: "en"

            val acConfig = Configuration()
            // One Configuration object fills both configuration parameters of applyLocale.
            context = BundleUtils.applyLocale(acLanguage, acConfig, acContext, acConfig)
        }

        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        j1_2.q(this, this)

        super.onCreate(savedInstanceState)

        // The binding is assigned here and used right after. Reading it earlier would throw,
        // because it is lateinit.
        binding = ActivityUserFavoritesBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(15))
        setContentView(binding.root)

        homeViewModel.user.observe(this, UserFavoritesObserver(this, 2))
        binding.homeAsUp.setOnClickListener(ViewClickHandler(this, 19))

        // This registers the pager callback. The pager keeps a reference to it until it is
        // unregistered.
        binding.pager.registerOnPageChangeCallback(UserFavoritesProvider(this, 4))

        // Three ViewModels feed updateResult and three feed logInResponse. Each one gets its own
        // observer index from 0 to 5, so the indices must stay distinct.
        animeViewModel.updateResult.observe(this, UserFavoritesObserver(this, 3))

        charactersViewModel.updateResult.observe(this, UserFavoritesObserver(this, 4))

        companiesViewModel.logInResponse.observe(this, UserFavoritesObserver(this, 5))

        peopleViewModel.logInResponse.observe(this, UserFavoritesObserver(this, 0))

        mangaViewModel.logInResponse.observe(this, UserFavoritesObserver(this, 1))

    }

    override fun onDestroy() {

        // super.onDestroy runs first. The binding is still assigned afterwards, so the pager can
        // be reached here.
        super.onDestroy()
        binding.pager.unregisterOnPageChangeCallback(UserFavoritesProvider(this, 4))

    }

}
