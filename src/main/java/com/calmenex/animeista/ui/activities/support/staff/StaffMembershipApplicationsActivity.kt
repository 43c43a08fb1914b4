package com.calmenex.animeista.ui.activities.support.staff

import adapters.ClickListener
import adapters.MultiViewAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calmenex.animeista.utils.Themes
import androidx.lifecycle.Observer
import app.dispatch.ContextHolder
import app.binding.ListScreenBinding
import com.calmenex.animeista.R
import app.util.BundleUtils
import app.model.User
import preferences.PreferenceHelper
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel

class StaffMembershipApplicationsActivity : ContextHolder() {

    private lateinit var binding: ListScreenBinding

    private var user: User? = null
    private var isFromTryNotification: Boolean? = null

    private val staffViewModel: ProfileViewModel by viewModels()
    private val flaggedWordsViewModel: ReportViewModel by viewModels()

    private var adapter: MultiViewAdapter? = null

    private val clickListener = object : ClickListener {
        override fun onWordClicked() {

        }
    }

    /**
     * Applies the saved app language to the base context; falls back to "en" when none is stored.
     */
    override fun attachBaseContext(newBase: Context?) {
        val localizedContext = newBase?.let {
            val language = BundleUtils.getString(
                PreferenceHelper.getPreferences(it),
                it.resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            BundleUtils.applyLanguage(language ?: "en", configuration, it, configuration)
        }
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so it is in place before the activity is set up.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        // Pads the root by the system bar insets and passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        setContentView(binding.root)

        // Defaults to false when the extra is absent.
        isFromTryNotification = intent.getBooleanExtra("is_from_try_notification", false)

        staffViewModel.profileData.observe(this, Observer { result ->

        })

        // Back presses finish this activity directly, bypassing any other back handling registered
        // after it is not added.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.icon.setOnClickListener {
            // Routes through the dispatcher, so the callback above finishes the activity.
            onBackPressed()
        }

        staffViewModel.errorMessage.observe(this, Observer { staffError ->

        })

        flaggedWordsViewModel.flaggedWordsData.observe(this, Observer { result ->

        })
    }
}
