/*
 * Hosts AnimeFragment in nav_host after applying the saved app language and the theme. It pads the
 * root view by the status-bar inset and sends back presses through one rule that pops the fragment
 * back stack or closes the activity. Toast and snackbar events from five activity-scoped
 * ViewModels are routed to EventObserver, and each stream gets its own integer.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityAnimeBinding
import com.calmenex.animeista.ui.fragments.AnimeFragment
import app.ui.callbacks.EventObserver
import app.util.BundleUtils
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import androidx.preference.PreferenceManager

/**
 * Main activity hosting the [AnimeFragment] UI component.
 */
class AnimeActivity : AppCompatActivity() {
    // View binding for the activity's main layout
    lateinit var binding: ActivityAnimeBinding
    // Navigation destination ID passed via intent
    private var destination: Int? = null

    // ViewModels for managing different components of the app
    private val contentViewModel: AnimeViewModel by viewModels { getViewModelsFactory().provideAnimeViewModelFactory(this) }

    /**
     * Each ViewModel is built lazily by its factory the first time it is read, which happens
     * during the observe calls in onCreate. It survives configuration changes because it is scoped
     * to this activity.
     */
    private val searchViewModel: SearchViewModel by viewModels { getViewModelsFactory().provideSearchViewModelFactory(this) }

    private val reviewViewModel: ReviewsViewModel by viewModels { getViewModelsFactory().provideReviewsViewModelFactory(this) }

    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    /**
     * Applies locale settings to the base context before attaching it.
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unchanged.
        val localeUpdatedContext = if (newBase != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(newBase)
            // The preference key comes from a string resource. When no language is stored, the
            // code below falls back to "en".
            val languageCode = BundleUtils.getString(preferences, newBase.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            // The context returned by applyLocale becomes the base context, so resources resolve
            // in the chosen language.
            BundleUtils.applyLocale(languageCode ?: "en", configuration, newBase, configuration)
        } else newBase

        super.attachBaseContext(localeUpdatedContext)
    }

    /**
     * Initializes the activity and sets up the UI, fragment, and observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation, so the window and the
        // views are created with it.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)

        binding = ActivityAnimeBinding.inflate(layoutInflater)
        // Only the top padding is changed, and the insets are returned unconsumed so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }

        setContentView(binding.root)

        // Get the destination ID from the intent
        destination = intent.getIntExtra("destination", 0)

        // Set up the AnimeFragment
        if (savedInstanceState == null) supportFragmentManager.commit {
            // This runs only on a fresh start. After recreation the fragment manager restores the
            // fragment itself, and a second replace would build a duplicate. The destination
            // defaults to 0 when the intent has no extra.
            replace(
                R.id.nav_host,
                AnimeFragment().apply { arguments = Bundle().apply { putInt("destination", destination ?: 0) } },
                null,
            )
            // Because the first fragment is itself on the back stack, the count is 1 while only
            // that fragment is showing.
            addToBackStack("AnimeFragment")
        }

        // Handle back button presses
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With a count of 1, popping would leave nav_host empty, so the activity finishes
                // instead.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })

        // Set click listener for the back button in the app bar
        binding.actionBack.setOnClickListener {
            // The app bar button goes through the dispatcher, so it follows the same pop-or-finish
            // rule as the system back action.
            onBackPressedDispatcher.onBackPressed()
        }

        // Observe various error and status events from ViewModels
        contentViewModel.responseToast.observe(this, EventObserver(this, 3))
        // Each stream is observed with this activity as the lifecycle owner, so events are
        // delivered only while the activity is active and observation ends when it is destroyed.
        searchViewModel.responseToast.observe(this, EventObserver(this, 4))
        reviewViewModel.responseToast.observe(this, EventObserver(this, 5))
        appViewModel.responseToast.observe(this, EventObserver(this, 0))
        userViewModel.responseSnackBar.observe(this, EventObserver(this, 1))
        userViewModel.responseToast.observe(this, EventObserver(this, 2))
    }
}
