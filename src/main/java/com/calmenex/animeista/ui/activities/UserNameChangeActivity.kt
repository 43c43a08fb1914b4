package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import base.BaseActivity
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks.UserNameChangeObserver
import callbacks.WindowInsetsHandler
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityUserNameChangeBinding
import dialogs.CustomProgressBar
import app.listeners.ViewClickHandler
import settings.PreferenceHelper
import util.BundleUtils
import app.viewmodel.ProfileViewModel

/**
 * Screen for changing the user's name. Its layout of streams mirrors the email update screen,
 * using ProfileViewModel's user, updateResult and screenThemeState.
 */
class UserNameChangeActivity : BaseActivity() {

    private val viewModel: ProfileViewModel by viewModels()
    lateinit var binding: ActivityUserNameChangeBinding
    lateinit var progressDialog: CustomProgressBar

    override fun attachBaseContext(newBase: Context?) {

        // A null newBase goes to super unchanged. Otherwise the saved language wraps the context,
        // with "en" used when none is stored.
        var context = newBase

        // Wrap the base context with the language saved in preferences, "en" by default
        context?.let { acContext ->
            val acPrefs = PreferenceHelper.getPreferences(acContext)
            val acResources = acContext.resources
            val acLanguage = BundleUtils.getSavedLanguage(acPrefs, acResources?.getString(R.string.preference_app_language)) ?: "en"

            val acConfig = Configuration()
            // A single Configuration instance serves as both configuration parameters.
            context = BundleUtils.applyLocale(acLanguage, acConfig, acContext, acConfig)
        }

        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        j1_2.q(this, this)

        super.onCreate(savedInstanceState)

        // The binding must exist before the insets listener and setContentView, because it is a
        // lateinit property.
        binding = ActivityUserNameChangeBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(20))

        setContentView(binding.root)


        // Observers stop when this activity is destroyed. The integer tells each observer instance
        // which stream it serves.
        viewModel.user.observe(this, UserNameChangeObserver(this, 2))

        binding.homeAsUp.setOnClickListener(ViewClickHandler(this, 21))

        // The binding is handed to the click handler so it can read the entered name.
        binding.actionChange.setOnClickListener(IndexedClickListener(9, this, binding))

        viewModel.updateResult.observe(this, UserNameChangeObserver(this, 0))

        viewModel.screenThemeState.observe(this, UserNameChangeObserver(this, 1))

    }

}
