/*
 * Shows an app update screen whose version label follows the remote config served by AppViewModel.
 * The base context is first wrapped in the language stored in the default shared preferences, or
 * "en" when none is found. onCreate applies the theme, inflates the layout and checks its required
 * child views in turn. Only when all of them are present does it bind, set the content, start
 * observing the config, trigger its load and wire the up arrow, the update button and back
 * presses. A missing view ends in a NullPointerException that names it.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.addCallback
import com.calmenex.animeista.utils.Themes
import app.dispatch.ContextHolder
import app.ui.callbacks.AppUpdateClickListener
import com.calmenex.animeista.databinding.ActivityAppUpdateBinding
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import app.model.RemoteConfig
import locale.LocaleHelper
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.utils.viewModelsFactory
import androidx.viewbinding.ViewBindings

class AppUpdateActivity : ContextHolder() {

    /**
     * Scoped to this activity and built through the factory on first access, which happens in
     * onCreate after the content is set.
     */
    private val viewModel: AppViewModel by viewModels { viewModelsFactory.provideAppViewModelFactory(this) }
    lateinit var binding: ActivityAppUpdateBinding
    /**
     * Latest value from remoteConfig, kept as a plain field; it stays null until the first
     * emission and becomes null again if a null config is posted.
     */
    @JvmField var helper: RemoteConfig? = null

    override fun attachBaseContext(newBase: Context?) {
        var localizedContext: Context? = null
        if (newBase != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(newBase)
            val resources = newBase.resources
            val language = LocaleHelper.getLanguage(
                preferences,
                resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            // The stored language, or "en" when the lookup yields null, is applied to a fresh
            // Configuration over newBase.
            localizedContext = LocaleHelper.wrapContext(language ?: "en", configuration, newBase, configuration)
        }
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate so the theme is in place before any view is inflated.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_app_update, null, false)
        // Id of the view looked up last, reported if it is missing
        var missingId = R.id.action_update
        // Each lookup returns null when the id is absent, and missingId is moved on before the
        // next lookup. Example: with action_update and app_bar present but center_view absent, the
        // chain stops with missingId set to center_view.
        val actionUpdate = ViewBindings.findChildViewById<View>(view, R.id.action_update) as MaterialButton?
        if (actionUpdate != null) {
            missingId = R.id.app_bar
            if (ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout? != null) {
                missingId = R.id.center_view
                if (ViewBindings.findChildViewById<View>(view, R.id.center_view) as LinearLayout? != null) {
                    missingId = R.id.home_as_up
                    val homeAsUp = ViewBindings.findChildViewById<View>(view, R.id.home_as_up) as ImageView?
                    if (homeAsUp != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView? != null) {
                            // A root of another type fails here with a ClassCastException rather
                            // than the NullPointerException below.
                            val root = view as ConstraintLayout
                            missingId = R.id.toolbar
                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? != null) {
                                missingId = R.id.version
                                val version = ViewBindings.findChildViewById<View>(view, R.id.version) as TextView?
                                if (version != null) {
                                    // binding is lateinit, so nothing may read it before this
                                    // line.
                                    binding = ActivityAppUpdateBinding.bind(root)
                                    setContentView(root)

                                    // The observer is registered with this activity as owner, so
                                    // it stops when the activity is destroyed.
                                    // The served config: its store link for the button and the
                                    // current version's name shown on the screen.
                                    viewModel.remoteConfig.observe(this) { config ->
                                        helper = config
                                        // A null config or a null version name leaves the label
                                        // with no text.
                                        binding.version.text = config?.appCurrentVersionName
                                    }
                                    // Runs on every onCreate, including after a configuration
                                    // change, and the observer is already registered when it does.
                                    viewModel.loadRemoteConfig()

                                    val bd = binding
                                    // Both buttons use the same listener class, told apart by the
                                    // int: 0 for the up arrow and 1 for the update button.
                                    bd.homeAsUp.setOnClickListener(AppUpdateClickListener(this, 0))
                                    bd.actionUpdate.setOnClickListener(
                                        AppUpdateClickListener(
                                            this,
                                            1
                                        )
                                    )

                                    // This takes over back presses while the activity is at least
                                    // started.
                                    // Back closes the whole task, as the up arrow does.
                                    onBackPressedDispatcher.addCallback(this) { finishAffinity() }
                                    // Skips the throw below, which is reached only when one of the
                                    // checks above failed.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Gives the full resource name (package, type and entry) of the first id that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
