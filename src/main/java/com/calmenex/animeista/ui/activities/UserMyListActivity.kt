/*
 * Sets up the user's list screen with App, User, Anime and Manga ViewModels, all built from
 * factories supplied by getViewModelsFactory. attachBaseContext applies the saved language.
 * onCreate then applies the theme, inflates the layout below the system bars and attaches
 * UserMyListObserver instances to the user stream and three responseToast streams. The type toggle
 * group reports to a SelectionListener, and the back button uses a ViewClickHandler.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.callbacks.SelectionListener
import app.ui.callbacks.UserMyListObserver
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityUserMyListBinding
import app.model.User
import app.listeners.ViewClickHandler
import androidx.preference.PreferenceManager
import app.util.BundleUtils
import com.calmenex.animeista.utils.getViewModelsFactory
import app.dispatch.ContextHolder
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class UserMyListActivity : ContextHolder() {

    lateinit var binding: ActivityUserMyListBinding
    /** Shared with the list pages: the type buttons set its load type (1 anime, 2 manga). */
    val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val animeViewModel: AnimeViewModel by viewModels { getViewModelsFactory().provideAnimeViewModelFactory(this) }
    private val mangaViewModel: MangaViewModel by viewModels { getViewModelsFactory().provideMangaViewModelFactory(this) }
    /** The signed-in user (null when signed out); the list shown is this user's. */
    var progressDialog: User? = null
    val pageCount = 1

    override fun attachBaseContext(newBase: Context?) {

        var context = newBase

            // Wrap the base context with the language saved in preferences, "en" by default
            context?.let { acContext ->
                val acPrefs = PreferenceManager.getDefaultSharedPreferences(acContext)
                val acResources = acContext.resources
                val acLanguage = BundleUtils.getString(acPrefs, acResources?.getString(
                    R.string.preference_app_language)) ?: "en"

                val acConfig = Configuration()
                context = BundleUtils.applyLocale(acLanguage, acConfig, acContext, acConfig)
            }

        // A null newBase is passed through to super unchanged.
        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate and inflation so any theme it sets reaches the views created
        // below.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)
        binding = ActivityUserMyListBinding.inflate(layoutInflater)
        // setPadding zeroes left, right and bottom and sets top to the system-bar inset; returning
        // insets leaves them for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0); insets }
        setContentView(binding.root)


        userViewModel.user.observe(this, UserMyListObserver(this, 0))
        binding.homeAsUp.setOnClickListener(ViewClickHandler(this, 20))

        // MaterialButtonToggleGroup calls this for every check change, both when a button becomes
        // checked and when one becomes unchecked.
        binding.typesButtonsToggleGroup.addOnButtonCheckedListener(SelectionListener(this, 2))

        // Three observers with indices 1 to 3 handle the three responseToast streams, and index 0
        // is taken by the user stream.
        appViewModel.responseToast.observe(this, UserMyListObserver(this, 1))

        // Lifecycle-bound: delivery happens only while this activity is started, and the observer
        // is dropped on destroy.
        animeViewModel.responseToast.observe(this, UserMyListObserver(this, 2))

        mangaViewModel.responseToast.observe(this, UserMyListObserver(this, 3))

    }

}
