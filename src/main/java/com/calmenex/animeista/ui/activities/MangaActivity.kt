package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import app.ui.callbacks.MangaMessageObserver
import com.calmenex.animeista.R
import app.dispatch.ContextHolder
import app.util.BundleUtils
import com.calmenex.animeista.ui.fragments.MangaFragment
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.databinding.ActivityMangaBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

const val DEFAULT_DESTINATION = 0
class MangaActivity : ContextHolder() {

    lateinit var binding: ActivityMangaBinding
    val mangaViewModel: MangaViewModel by viewModels { getViewModelsFactory().provideMangaViewModelFactory(this) }
    var destination: Int? = null
    val searchViewModel: SearchViewModel by viewModels { getViewModelsFactory().provideSearchViewModelFactory(this) }

    val reviewsViewModel: ReviewsViewModel by viewModels { getViewModelsFactory().provideReviewsViewModelFactory(this) }

    val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { contextBase ->
            val languageToLoad = BundleUtils.getString(
                PreferenceManager.getDefaultSharedPreferences(contextBase),
                contextBase.resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            // The language falls back to "en" when no preference is saved, and the same
            // Configuration is used as both input and target.
            BundleUtils.applyLocale(languageToLoad ?: "en", configuration, contextBase, configuration)
        }
        // A null base context is passed on without any locale change.
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Themes.setAppThemeNoActionBar is called before super.onCreate, ahead of fragment restoration.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityMangaBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
            insets
        }
        setContentView(binding.root)

        destination = intent.getIntExtra("destination", DEFAULT_DESTINATION)

        supportFragmentManager.commit {
            replace(
                R.id.nav_host,
                MangaFragment().apply {
                                 arguments = Bundle().apply {
                                     // The null fallback never fires in practice, since
                                     // getIntExtra already returns the default for a missing
                                     // extra.
                                     putInt("destination", destination ?: DEFAULT_DESTINATION)
                                     }
                },
                null
            )
            // Adding the first fragment to the back stack means back first pops it; the callback
            // registered below also takes part in back handling.
            addToBackStack("MangaFragment")
        }

        // The callback is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        binding.actionBack.setOnClickListener { finish() }

        // Each observer index (0 to 5) selects which message source it handles, so indices must
        // stay unique across these registrations.
        mangaViewModel.responseToast.observe(this, MangaMessageObserver(this, 2))

        searchViewModel.responseToast.observe(this, MangaMessageObserver(this, 3))

        reviewsViewModel.responseToast.observe(this, MangaMessageObserver(this, 4))

        appViewModel.responseToast.observe(this, MangaMessageObserver(this, 5))

        userViewModel.responseSnackBar.observe(this, MangaMessageObserver(this, 0))
        userViewModel.responseToast.observe(this, MangaMessageObserver(this, 1))

    }
}
