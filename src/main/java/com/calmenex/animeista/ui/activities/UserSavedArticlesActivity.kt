package com.calmenex.animeista.ui.activities

import prefs.PreferenceHelper
import utils.BundleUtils
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import app.binding.CoverBinding
import backpress.BackPressedCallback
import app.dispatch.ContextHolder
import app.listeners.ViewClickHandler
import callbacks.ApplyInsetsListener
import app.ui.callbacks.ResultHandler
import app.viewmodel.SearchViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.FeedViewModel

/**
 * Hosts saved articles inside nav_host, with its own back handling and up button.
 */
class UserSavedArticlesActivity : ContextHolder() {
    private lateinit var binding: CoverBinding

    private val savedViewModel: SearchViewModel by viewModels()
    private val articlesViewModel: FeedViewModel by viewModels()
    private val userViewModel: ProfileViewModel by viewModels()

    /**
     * Localises the base context from the saved language preference, defaulting to "en".
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        val baseContext = newBase?.let { context ->

            val prefs = PreferenceHelper.getPreferences(context)
            val pref = context.resources?.getString(R.string.preference_app_language)

            val language = BundleUtils.getLanguage(prefs, pref) ?: "en"

            BundleUtils.wrapContext(
                language = language,
                config = config,
                context = context,
                configuration = config
            )

        }
        super.attachBaseContext(baseContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_user_saved_articles, null, false)

        // Finds a child of the inflated layout; a missing one fails with its resource name
        fun requireChild(id: Int): View {
            val child: View? = c_2.q(view, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        requireChild(R.id.app_bar) as AppBarLayout
        requireChild(R.id.app_bar_title) as TextView
        val homeAsUp = requireChild(R.id.homeAsUp) as ImageView
        val navHost = requireChild(R.id.nav_host) as FrameLayout
        requireChild(R.id.toolbar) as Toolbar

        // Only the root, up button and nav host are kept; the other lookups just check that the
        // views exist.
        binding = CoverBinding(view as CoordinatorLayout, homeAsUp, navHost)


        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorRoot, ApplyInsetsListener(requiredLoader = 26))

        setContentView(binding.coordinatorRoot)


        userViewModel.updateState.observe(this, ResultHandler(activity = this, requiredLoader = 0))

        // Tied to this activity's lifecycle, so it is removed automatically on destroy; it takes
        // over the system back press for this screen.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(reference = this, requiredLoader = 25))

        // requiredLoader chooses the branch ViewClickHandler runs for this click.
        binding.coverImage.setOnClickListener(
            ViewClickHandler(
            reference = this,
            requiredLoader = 22)
        )


        savedViewModel.errorMessage.observe(this, ResultHandler(activity = this, requiredLoader = 1))

        articlesViewModel.loadingState.observe(this, ResultHandler(activity = this, requiredLoader = 2))

    }


    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
