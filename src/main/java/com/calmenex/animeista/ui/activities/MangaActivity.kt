package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.commit
import app.ui.callbacks.InsetsTabsListener
import app.ui.callbacks.MangaMessageObserver
import com.calmenex.animeista.R
import app.dispatch.ContextHolder
import locale.BundleUtils
import manga.MangaFragment
import navigation.ListFragment
import prefs.PreferenceHelper
import app.binding.CoverBinding
import app.viewmodel.PostViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.StatisticsViewModel

const val DEFAULT_DESTINATION = 0
class MangaActivity : ContextHolder() {

    lateinit var binding: CoverBinding
    val mainViewModel: ProfileViewModel by viewModels()
    var destination: Int? = null
    val chapterViewModel: SearchViewModel by viewModels()

    val searchViewModel: ScheduleViewModel by viewModels()

    val sharedStateViewModel: StatisticsViewModel by viewModels()

    val detailViewModel: PostViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { contextBase ->
            val languageToLoad = BundleUtils.readLanguage(
                PreferenceHelper.getPrefs(contextBase),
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
        // j1_2.q is called before super.onCreate, ahead of fragment restoration.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        binding = CoverBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsTabsListener(25))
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
        onBackPressedDispatcher.addCallback(this, ListFragment(this, 16))

        binding.resultIcon.setOnClickListener { finish() }

        // Each observer index (0 to 5) selects which message source it handles, so indices must
        // stay unique across these registrations.
        mainViewModel.errorMessage.observe(this, MangaMessageObserver(this, 2))

        chapterViewModel.errorMessage.observe(this, MangaMessageObserver(this, 3))

        searchViewModel.errorMessage.observe(this, MangaMessageObserver(this, 4))

        sharedStateViewModel.sendMediaState.observe(this, MangaMessageObserver(this, 5))

        detailViewModel.errorMessage.observe(this, MangaMessageObserver(this, 0))
        detailViewModel.failureMessage.observe(this, MangaMessageObserver(this, 1))

    }
}
