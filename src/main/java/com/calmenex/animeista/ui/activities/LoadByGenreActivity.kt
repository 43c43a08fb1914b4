package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.AnimeAdapter
import app.ui.adapter.MangaListAdapter
import bindings.LoadingErrorBinding
import callbacks.AlphabetSelectionListener
import app.ui.callbacks.GenreFlowCollector
import app.ui.callbacks.InsetsTabsListener
import app.ui.callbacks.LoadByGenreObserver
import listeners.MangaActionListener
import paging.PagingAdapter
import preferences.PreferenceHelper
import registry.CallbackRegistry
import selection.ActiveGroup
import settings.createLocalizedContext
import settings.readString
import androidx.lifecycle.DispatchingSuspendLambda
import viewmodel.AccountSettingsViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.StatisticsViewModel
import app.listeners.ViewClickHandler
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityLoadByGenreBinding
import kotlinx.coroutines.launch

/**
 * Paged list of anime or manga for one genre. The "load_type" extra chooses the adapter, and three
 * view models are observed.
 */
class LoadByGenreActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoadByGenreBinding
    private lateinit var errorBinding: LoadingErrorBinding
    private var loadType: Int? = null
    private var genreId: Int? = null
    private var genreTitle: String? = null
    private lateinit var pagingAdapter: PagingAdapter
    private val listViewModel: AccountSettingsViewModel by viewModels()
    private val statusViewModel: ScheduleViewModel by viewModels()
    private val userViewModel: StatisticsViewModel by viewModels()
    private val activeGroup: ActiveGroup = ActiveGroup(this)
    private val backCallback: CallbackRegistry = CallbackRegistry(this, 11)

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Applies the saved app language to the base context so resources follow it, defaulting to
     * "en" and passing a null base through untouched.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let {
            val preferences = PreferenceHelper.getPreferences(it)
            val appLanguage =
                preferences.readString(it.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            createLocalizedContext(appLanguage ?: "en", config, it, config)
        }
        super.attachBaseContext(context)
    }

    fun setupAdapter() {
        // Load type 2 shows manga. Any other value, including the default 0, shows anime.
        pagingAdapter = when (loadType) {
            2 -> MangaListAdapter(this, true, false, backCallback)
            else -> AnimeAdapter(this, true, false, activeGroup)
        }
        val adapter = pagingAdapter
        binding.recyclerView.apply {
            // The item animator is disabled so paging refreshes do not animate every row.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@LoadByGenreActivity)
            this.adapter = adapter
        }
        // Collection is tied to the lifecycle scope, so it stops when the activity is destroyed.
        lifecycleScope.launch(block = GenreFlowCollector(this, adapter, null))

        // Retry and swipe-to-refresh are wired to this adapter instance. If setupAdapter runs
        // again they are bound again to the new adapter.
        binding.loadingError.retryButton.setOnClickListener { adapter.retry() }
        binding.swipeRefresh.setOnRefreshListener(AlphabetSelectionListener(6, adapter, this))
    }

    fun fetchData() {
        lifecycleScope.launch(block = DispatchingSuspendLambda(this, null, 11))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityLoadByGenreBinding.inflate(layoutInflater).also {
            ViewCompat.setOnApplyWindowInsetsListener(it.root, InsetsTabsListener(23))
            setContentView(it.root)
        }

        // Missing extras default to 0, which selects the anime adapter and genre id 0.
        loadType = intent.getIntExtra("load_type", DEFAULT_INDEX)
        genreId = intent.getIntExtra("genre_id", DEFAULT_INDEX)
        genreTitle = intent.getStringExtra("genre_title")

        // Observers are registered with this activity as owner, so they stop delivering when it is
        // destroyed and need no manual removal.
        listViewModel.viewerResponse.observe(this, LoadByGenreObserver(this, 0))

        // Set up the genre title
        binding.appBarTitle.text = genreTitle
        binding.homeAsUp.setOnClickListener(ViewClickHandler(this, 12))

        // Set up the Anime and Manga types list results
        with(binding) {
            typesButtonsToggleGroup.addOnButtonCheckedListener(MangaActionListener(this@LoadByGenreActivity, 0))
        }

        statusViewModel.fetchViewerResponse.observe(
            this, LoadByGenreObserver(this, 1))
        userViewModel.viewerResponse.observe(
            this, LoadByGenreObserver(this, 2))
    }
}
