/*
 * Lists the anime or manga of one genre in a paged list, and a toggle group switches between the
 * two. The genre id, title and load type come from the intent. The list is not built until the
 * user view model first emits, because the user id is part of each query. setupAdapter and
 * fetchData run as a pair, in that order, with the same loadType: the adapter is chosen by
 * loadType and fetchData casts it back by the same test. Tapping an item opens its details screen,
 * and view model messages show as toasts.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Anime
import app.model.Manga
import app.model.User
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.preference.PreferenceManager
import app.util.BundleUtils
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityLoadByGenreBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

class LoadByGenreActivity : AppCompatActivity() {

    lateinit var binding: ActivityLoadByGenreBinding
    /**
     * 2 means manga; any other value, including the intent default 0, means anime.
     */
    private var loadType: Int? = null
    private var genreId: Int? = null
    private var genreTitle: String? = null
    private var user: User? = null
    /**
     * Star-projected so it can hold either adapter; fetchData casts it to the concrete type.
     */
    private lateinit var pagingAdapter: PagingDataAdapter<*, *>
    /**
     * The collection currently feeding the adapter, kept so that a new fetch can cancel it.
     */
    private var loadJob: Job? = null
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val animeViewModel: AnimeViewModel by viewModels { getViewModelsFactory().provideAnimeViewModelFactory(this) }
    private val mangaViewModel: MangaViewModel by viewModels { getViewModelsFactory().provideMangaViewModelFactory(this) }

    /** A tapped anime opens its details screen. */
    private val activeGroup = object : AnimeListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Anime, v: View) {
            Navigation.animeDetails(v, this@LoadByGenreActivity, this@LoadByGenreActivity, item.mstaId, item.title, item.titleEn, item.image)
        }
        override fun onItemDeleteClick(position: Int, item: Anime) {}
    }

    /** A tapped manga opens its details screen. */
    private val backCallback = object : MangaListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Manga?, v: View) {
            // Manga items arrive nullable, and a null one is ignored.
            item ?: return
            Navigation.mangaDetails(v, this@LoadByGenreActivity, this@LoadByGenreActivity, item.mstaId, item.title, item.titleEn, item.image)
        }
        override fun onItemDeleteClick(position: Int, item: Manga?) {}
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Applies the stored app language, or English when none is stored, and uses newBase itself if
     * the let yields null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let {
            val preferences = PreferenceManager.getDefaultSharedPreferences(it)
            val appLanguage =
                BundleUtils.getString(preferences, it.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            BundleUtils.applyLocale(appLanguage ?: "en", config, it, config)
        }
        super.attachBaseContext(context ?: newBase)
    }

    /**
     * Builds a new adapter on each call, replaces the previous one on the recycler view, and
     * connects this adapter's load states, retry and pull-to-refresh.
     */
    fun setupAdapter() {
        // Load type 2 lists manga; anything else lists anime.
        pagingAdapter = when (loadType) {
            2 -> MangaListPagingAdapter(this, true, false, backCallback)
            else -> AnimeListPagingAdapter(this, true, false, activeGroup)
        }
        val adapter = pagingAdapter
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@LoadByGenreActivity)
            this.adapter = adapter
        }
        lifecycleScope.launch {
            // collectLatest drops a pending update when a newer load state arrives. Each flag
            // needs an empty list: the shimmer shows while the first load or a refresh runs, the
            // error view when it failed, and the results view only when loading finished, paging
            // reached its end and nothing came back. Once any item exists, none of the three is
            // shown.
            adapter.loadStateFlow.collectLatest { loadState ->
                binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && adapter.itemCount == 0
                binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && adapter.itemCount == 0
                binding.resultsParent.isVisible = loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && adapter.itemCount == 0
            }
        }
        // Retry re-runs the failed load on the adapter that is current at this point.
        binding.loadingError.retryButton.setOnClickListener { adapter.retry() }
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe indicator is cleared at once; while the list is empty, progress shows
            // through the shimmer instead.
            binding.swipeRefresh.isRefreshing = false
            adapter.refresh()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchData() {
        // Cancelling the previous job keeps the old flow from submitting pages to an adapter that
        // is no longer shown.
        loadJob?.cancel()
        val language = getString(R.string.app_language_code)
        // A guest (null user) and a missing genre are both queried with id 0. collectLatest lets
        // each new PagingData cancel the previous submitData. The cast only matches because
        // setupAdapter chose the adapter from the same loadType just before, so loadType must not
        // change between the two calls.
        loadJob = lifecycleScope.launch {
            if (loadType == 2) mangaViewModel.mangaByGenreListFlow(user?.mstaId ?: 0, genreId ?: 0, language)
                .collectLatest { (pagingAdapter as MangaListPagingAdapter).submitData(it) }
            else animeViewModel.animeByGenreListFlow(user?.mstaId ?: 0, genreId ?: 0, language)
                .collectLatest { (pagingAdapter as AnimeListPagingAdapter).submitData(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityLoadByGenreBinding.inflate(layoutInflater).also {
            ViewCompat.setOnApplyWindowInsetsListener(it.root) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
            setContentView(it.root)
        }

        loadType = intent.getIntExtra("load_type", DEFAULT_INDEX)
        genreId = intent.getIntExtra("genre_id", DEFAULT_INDEX)
        genreTitle = intent.getStringExtra("genre_title")

        // The first user value (null for a guest) builds the list and loads it.
        userViewModel.user.observe(this) {
            // Later emissions only replace user. The list already loaded keeps the old user id
            // until a type switch reloads it.
            val first = !::pagingAdapter.isInitialized
            user = it
            if (first) {
                setupAdapter()
                fetchData()
            }
        }

        binding.appBarTitle.text = genreTitle
        binding.homeAsUp.setOnClickListener { finish() }

        with(binding) {
            // The type buttons switch between the genre's anime (load type 1) and manga (2).
            typesButtonsToggleGroup.check(if (loadType == 2) R.id.type_manga else R.id.type_anime)
            // The initial check above is made before this listener is added, so it does not start
            // a load. Unchecking a button also calls the listener, so only the newly checked
            // button acts, and only after the first user value has built the adapter.
            typesButtonsToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked && ::pagingAdapter.isInitialized) {
                    loadType = if (checkedId == R.id.type_manga) 2 else 1
                    setupAdapter()
                    fetchData()
                }
            }
        }

        // Messages from both view models show as long toasts.
        animeViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        mangaViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }
}
