package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import base.BaseActivity
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks.UserEmailUpdateObserver
import callbacks.WindowInsetsHandler
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityUserEmailUpdateBinding
import dialogs.CustomProgressBar
import app.listeners.ViewClickHandler
import settings.PreferenceHelper
import util.BundleUtils
import app.viewmodel.ProfileViewModel

/**
 * Screen for changing the signed-in user's email. It shares ProfileViewModel's user, updateResult
 * and screenThemeState streams with the name-change screen.
 */
class UserEmailUpdateActivity : BaseActivity() {

    private val viewModel: ProfileViewModel by viewModels()
    lateinit var binding: ActivityUserEmailUpdateBinding
    lateinit var progressDialog: CustomProgressBar

    override fun attachBaseContext(newBase: Context?) {

        // A null newBase is passed to super unchanged. Only a non-null context is wrapped with the
        // saved locale.
        var context = newBase

        // Wrap the base context with the language saved in preferences, "en" by default
        context?.let { acContext ->
            val acPrefs = PreferenceHelper.getPreferences(acContext)
            val acResources = acContext.resources
            val acLanguage = BundleUtils.getSavedLanguage(acPrefs, acResources?.getString(R.string.preference_app_language)) ?: "en"

            val acConfig = Configuration()
            // The same Configuration instance is passed twice, so both parameters refer to one
            // object.
            context = BundleUtils.applyLocale(acLanguage, acConfig, acContext, acConfig)
        }

        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        j1_2.q(this, this)

        super.onCreate(savedInstanceState)

        // The binding must be inflated before the insets listener, setContentView and the click
        // listeners, because they all read the lateinit binding.
        binding = ActivityUserEmailUpdateBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(14))
        setContentView(binding.root)

        // Every observer here is tied to this activity's lifecycle, so no manual removal is
        // needed. One observer class is reused, and the integer picks which stream it handles.
        viewModel.user.observe(this, UserEmailUpdateObserver(this, 2))

        binding.homeAsUp.setOnClickListener(ViewClickHandler(this, 18))

        // The binding is passed along so the click handler can read the form's views.
        binding.actionUpdateEmail.setOnClickListener(IndexedClickListener(8, this, binding))

        viewModel.updateResult.observe(this, UserEmailUpdateObserver(this, 0))

        viewModel.screenThemeState.observe(this, UserEmailUpdateObserver(this, 1))

    }

}
