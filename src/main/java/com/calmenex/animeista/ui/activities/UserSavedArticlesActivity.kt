/*
 * Shows a screen with a nav_host frame for the user's saved articles. Before the layout is bound,
 * it applies the stored language and the no-action-bar theme and checks that every required child
 * exists. The user stream and both toast streams each go to their own ResultHandler, told apart
 * only by resultType. Back and the homeAsUp view both just close the screen.
 */
package com.calmenex.animeista.ui.activities

import androidx.preference.PreferenceManager
import app.util.BundleUtils
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import app.dispatch.ContextHolder
import app.ui.callbacks.ResultHandler
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.databinding.ActivityUserSavedArticlesBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ArticlesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class UserSavedArticlesActivity : ContextHolder() {
    private lateinit var binding: ActivityUserSavedArticlesBinding

    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    private val articlesViewModel: ArticlesViewModel by viewModels { getViewModelsFactory().provideArticlesViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        // If newBase is null, super receives null. Otherwise the stored language, defaulting to
        // "en", is applied, with the same Configuration passed in both positions as on the other
        // screens.
        val baseContext = newBase?.let { context ->

            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val pref = context.resources?.getString(R.string.preference_app_language)

            val language = BundleUtils.getString(prefs, pref) ?: "en"

            BundleUtils.applyLocale(language, config, context, config)

        }
        super.attachBaseContext(baseContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_user_saved_articles, null, false)

        // Finds a child of the inflated layout; a missing one fails with its resource name
        fun requireChild(id: Int): View {
            val child: View? = ViewBindings.findChildViewById(view, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // Each required child must exist, or the lookup fails with its resource name, and must
        // have the cast type before binding.
        requireChild(R.id.app_bar) as AppBarLayout
        requireChild(R.id.app_bar_title) as TextView
        val homeAsUp = requireChild(R.id.homeAsUp) as ImageView
        val navHost = requireChild(R.id.nav_host) as FrameLayout
        requireChild(R.id.toolbar) as Toolbar

        binding = ActivityUserSavedArticlesBinding.bind(view as CoordinatorLayout)


        // All four sides of the root are padded from the returned insets, and the insets are
        // passed on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val inset = insets.getInsets(519)
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }

        setContentView(binding.root)


        // resultType 0 handles user updates, and 1 and 2 handle the app and articles toast streams
        // below.
        userViewModel.user.observe(this, ResultHandler(activity = this, resultType = 0))

        // Back finishes the activity directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        binding.homeAsUp.setOnClickListener { finish() }


        appViewModel.responseToast.observe(this, ResultHandler(activity = this, resultType = 1))

        articlesViewModel.responseToast.observe(this, ResultHandler(activity = this, resultType = 2))

    }


    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
