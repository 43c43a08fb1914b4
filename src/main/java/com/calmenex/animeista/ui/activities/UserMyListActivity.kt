package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import base.BaseActivity
import app.ui.callbacks.SelectionListener
import app.ui.callbacks.UserMyListObserver
import callbacks.WindowInsetsHandler
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityUserMyListBinding
import dialogs.CustomProgressBar
import app.listeners.ViewClickHandler
import settings.PreferenceHelper
import util.BundleUtils
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.StatisticsViewModel

/**
 * Screen for the user's list. A toggle group selects the type, and three ViewModels supply their
 * results.
 */
class UserMyListActivity : BaseActivity() {

    lateinit var binding: ActivityUserMyListBinding
    private val animeListViewModel: SearchViewModel by viewModels()
    private val homeViewModel: ProfileViewModel by viewModels()
    private val mangaListViewModel: ScheduleViewModel by viewModels()
    private val characterListViewModel: StatisticsViewModel by viewModels()
    lateinit var progressDialog: CustomProgressBar
    val pageCount = 1

    override fun attachBaseContext(newBase: Context?) {

        // A null newBase skips the locale step and is handed to super as is. A missing saved
        // language falls back to "en".
        var context = newBase

            // Wrap the base context with the language saved in preferences, "en" by default
            context?.let { acContext ->
                val acPrefs = PreferenceHelper.getPreferences(acContext)
                val acResources = acContext.resources
                val acLanguage = BundleUtils.getSavedLanguage(acPrefs, acResources?.getString(
                    R.string.preference_app_language)) ?: "en"

                val acConfig = Configuration()
                // The same Configuration is used for both configuration arguments.
                context = BundleUtils.applyLocale(acLanguage, acConfig, acContext, acConfig)
            }

        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        j1_2.q(this, this)

        super.onCreate(savedInstanceState)
        // Inflate before the listener and content calls below, because the binding is lateinit and
        // read immediately.
        binding = ActivityUserMyListBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(19))
        setContentView(binding.root)


        homeViewModel.user.observe(this, UserMyListObserver(this, 0))
        binding.homeAsUp.setOnClickListener(ViewClickHandler(this, 20))

        // Button checks in the toggle group go to a single listener with index 2.
        binding.typesButtonsToggleGroup.addOnButtonCheckedListener(SelectionListener(this, 2))

        // Three observers with indices 1 to 3 handle the three updateResult streams, and index 0
        // is taken by the user stream.
        animeListViewModel.updateResult.observe(this, UserMyListObserver(this, 1))

        mangaListViewModel.updateResult.observe(this, UserMyListObserver(this, 2))

        characterListViewModel.updateResult.observe(this, UserMyListObserver(this, 3))

    }

}
