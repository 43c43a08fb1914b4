/*
 * Sets up the favourites screen: it watches the user stream and the responseToast streams of the
 * anime, manga, character, company and people ViewModels. Each of the six ViewModels gets its
 * factory from UserFavoritesProvider, built with a distinct integer and this activity, then
 * invoked and cast. After the saved language and theme are applied, onCreate inflates the layout
 * below the system bars and attaches a UserFavoritesObserver to every stream.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.UserFavoritesObserver
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityUserFavoritesBinding
import app.model.User
import app.listeners.ViewClickHandler
import app.ui.callbacks.UserFavoritesProvider
import androidx.preference.PreferenceManager
import app.util.BundleUtils
import app.dispatch.ContextHolder
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class UserFavoritesActivity : ContextHolder() {

    lateinit var binding: ActivityUserFavoritesBinding
    /**
     * The provider is invoked as a function and the result cast; if that object is not a
     * ViewModelProvider.Factory, the first access of the ViewModel throws ClassCastException.
     */
    private val userViewModel: UserViewModel by viewModels { UserFavoritesProvider(0, this)() as ViewModelProvider.Factory }
    private val animeViewModel: AnimeViewModel by viewModels { UserFavoritesProvider(2, this)() as ViewModelProvider.Factory }
    private val mangaViewModel: MangaViewModel by viewModels { UserFavoritesProvider(3, this)() as ViewModelProvider.Factory }
    private val charactersViewModel: CharactersViewModel by viewModels { UserFavoritesProvider(4, this)() as ViewModelProvider.Factory }
    private val companiesViewModel: CompaniesViewModel by viewModels { UserFavoritesProvider(5, this)() as ViewModelProvider.Factory }
    private val peopleViewModel: PeopleViewModel by viewModels { UserFavoritesProvider(6, this)() as ViewModelProvider.Factory }
    /** The signed-in user (null when signed out); the favourites shown are this user's. */
    var progressDialog: User? = null

    override fun attachBaseContext(newBase: Context?) {

        var context = newBase

        // Wrap the base context with the language saved in preferences, "en" by default
        context?.let { acContext ->
            val acPrefs = PreferenceManager.getDefaultSharedPreferences(acContext)
            val acResources = acContext.resources
            val acLanguage = BundleUtils.getString(acPrefs,
                acResources?.getString(R.string.preference_app_language)) ?: "en"

            val acConfig = Configuration()
            context = BundleUtils.applyLocale(acLanguage, acConfig, acContext, acConfig)
        }

        // A null newBase skips the locale block and reaches super as null.
        super.attachBaseContext(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must precede super.onCreate and inflation so a theme set here applies to the inflated
        // views.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)

        binding = ActivityUserFavoritesBinding.inflate(layoutInflater)
        // setPadding replaces all four paddings: left, right and bottom become 0 and top takes the
        // system-bar inset. Insets are returned unconsumed for the children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0); insets }
        setContentView(binding.root)

        // Index 2 here plus the five indices below give six observers covering 0 to 5 once each.
        userViewModel.user.observe(this, UserFavoritesObserver(this, 2))
        binding.homeAsUp.setOnClickListener(ViewClickHandler(this, 19))

        // The five list ViewModels feed responseToast; each one gets its own observer index, so
        // the indices must stay distinct.
        animeViewModel.responseToast.observe(this, UserFavoritesObserver(this, 3))

        charactersViewModel.responseToast.observe(this, UserFavoritesObserver(this, 4))

        companiesViewModel.responseToast.observe(this, UserFavoritesObserver(this, 5))

        // These observers are lifecycle-bound, receiving values only while the activity is started
        // and detached when it is destroyed.
        peopleViewModel.responseToast.observe(this, UserFavoritesObserver(this, 0))

        mangaViewModel.responseToast.observe(this, UserFavoritesObserver(this, 1))

    }

}
