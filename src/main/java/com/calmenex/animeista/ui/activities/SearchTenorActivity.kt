/*
 * Lets the user pick a GIF and hands it back to the calling screen as an activity result. Category
 * and keyword chips, or typed text, build a query string. searchGifs collects the view model's
 * paged flow for that query into a staggered-grid adapter, and the adapter's load states show or
 * hide the progress, error and empty views. Recent picks are observed from the view model and
 * shown in a horizontal list. Tapping a result or a recent item sets the result intent and
 * finishes.
 */
package com.calmenex.animeista.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.model.GifsHistory
import app.model.Tenor
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivitySearchTenorBinding
import com.calmenex.animeista.ui.adapters.GifImagesListAdapter
import com.calmenex.animeista.ui.adapters.RecentGifListAdapter
import com.calmenex.animeista.ui.sheets.FilterItem
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.BundleUtils
import kotlin.math.max
import androidx.preference.PreferenceManager

/**
 * GIF search (Tenor through the backend stand-in's GIF API): category and keyword chips or typed
 * text search, the recent GIFs, and a picked GIF returned to the caller as "gif_url" /
 * "gif_preview_url". (The decompiled body named odd binding/adapter/view-model copies; written again
 * from its callers: SearchTenorChipListener, SearchTenorClickListener(2), SearchTenorCoroutine, the
 * result readers in the chat, comments and post editors.)
 */
class SearchTenorActivity : AppCompatActivity(), GifImagesListAdapter.OnItemInteractListener,
    RecentGifListAdapter.OnItemInteractListener {

    lateinit var binding: ActivitySearchTenorBinding
    var adapter: GifImagesListAdapter? = null
    var gifItems: List<*>? = null
    /**
     * Holds the running collection so that each new search cancels the previous one first;
     * otherwise two flows would keep submitting pages into the same adapter.
     */
    private var searchJob: Job? = null

    companion object {
        const val DEFAULT_CATEGORY = 0
    }

    private val searchViewModel: SearchViewModel by viewModels { getViewModelsFactory().provideSearchViewModelFactory(this) }

    /**
     * currentQuery is what gets searched, lastQuery holds the category part ("" or "anime") and
     * searchCursor holds the last keyword label; chip changes join them as lastQuery + " " +
     * searchCursor, e.g. "anime" and "Happy" give "anime Happy".
     */
    var currentQuery = ""
    var lastQuery = ""
    var searchCursor = ""
    val categories = listOf(
        FilterItem(0, R.string.all),
        FilterItem(1, R.string.anime)
    )
    val keywordChoices = listOf(
        FilterItem(0, R.string.happy),
        FilterItem(1, R.string.laugh),
        FilterItem(2, R.string.excited),
        FilterItem(3, R.string.surprised),
        FilterItem(4, R.string.keyword_sad),
        FilterItem(5, R.string.shy),
        FilterItem(6, R.string.grateful),
        FilterItem(7, R.string.bored),
        FilterItem(8, R.string.wave),
        FilterItem(9, R.string.shake),
        FilterItem(10, R.string.clap),
        FilterItem(11, R.string.chill),
        FilterItem(12, R.string.sleepy),
        FilterItem(13, R.string.keyword_love),
        FilterItem(14, R.string.cool),
        FilterItem(15, R.string.keyword_wow),
        FilterItem(16, R.string.celebration),
        FilterItem(17, R.string.cry)
    )
    /**
     * Indexed by keyword chip id, which is the keywordChoices filterValue 0..17, so this list must
     * keep the same length and order as keywordChoices.
     */
    val keywordLabels = listOf(
        "Happy",
        "Laugh",
        "Excited",
        "Surprised",
        "Sad",
        "Shy",
        "Grateful",
        "Bored",
        "Wave",
        "Shake",
        "Clap",
        "Chill",
        "Sleepy",
        "Love",
        "Cool",
        "WOW",
        "Celebration",
        "Cry"
    )

    override fun attachBaseContext(newBase: Context?) {
        // Reads the saved language under the preference key named by a string resource, falls back
        // to "en" when it is null, and attaches a context with that locale; a null base is passed
        // on unchanged.
        newBase?.let { appContext ->
            val pref = PreferenceManager.getDefaultSharedPreferences(appContext)
            val langResName = appContext.resources?.getString(R.string.preference_app_language)
            val language = BundleUtils.getString(pref, langResName)
            val config = Configuration()
            super.attachBaseContext(BundleUtils.applyLocale(language ?: "en", config, appContext, config))
        } ?: super.attachBaseContext(null)
    }


    /** Runs the search for currentQuery again from its first page. */
    fun searchGifs() {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // The query is trimmed, so a category-only query such as "anime " or an all-empty " "
            // reaches the view model as "anime" or "".
            searchViewModel.findGifsFlow(currentQuery.trim()).collectLatest { adapter?.submitData(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated below.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        binding = ActivitySearchTenorBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)

            // The first search uses the localized label of the "Anime" category, while later
            // category changes use the literal "anime".
            currentQuery = getString(categories[1].filterValueName)
            lastQuery = currentQuery
            adapter = GifImagesListAdapter(this@SearchTenorActivity, this@SearchTenorActivity)
            // Runs after adapter is assigned; searchGifs submits through adapter?, so an earlier
            // call would drop the data.
            searchGifs()

            recyclerView.apply {
                val gap = resources.getInteger(R.integer.anime_grid_span_gap)
                val metrics = this@SearchTenorActivity.resources.displayMetrics
                val dpWidth = metrics.widthPixels / metrics.density / gap
                // The span count is the screen width in dp divided by the gap resource, plus 0.2,
                // truncated and at least 1. For example, 1080 px at density 2.75 is about 392.7
                // dp; with a gap of 120 that gives 3.27 + 0.2 = 3.47, so 3 columns.
                layoutManager = StaggeredGridLayoutManager(max((dpWidth + 0.2).toInt(), 1), StaggeredGridLayoutManager.VERTICAL)
                adapter = this@SearchTenorActivity.adapter
            }

            lifecycleScope.launch {
                // Collection stops while the activity is below STARTED and restarts on return, so
                // views are not touched in the background.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    adapter?.loadStateFlow?.collect { loadStates ->
                        searchProgress.visibility = if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                        // The error view shows only when the refresh failed with nothing loaded.
                        // The empty view shows only when loading finished, paging reached its end
                        // and there are zero items.
                        loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error && adapter?.itemCount == 0) View.VISIBLE else View.GONE
                        resultsParent.visibility = if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && adapter?.itemCount == 0) View.VISIBLE else View.GONE
                    }
                }
            }

            categories.forEach { category ->
                val chip = layoutInflater.inflate(R.layout.item_view_chip_filter, categoryChipsGroup, false) as Chip
                // The chip id equals filterValue, so the checkedIds in the listeners can index
                // categories and keywordLabels directly.
                chip.id = category.filterValue
                chip.text = getString(category.filterValueName)
                // Pre-checks the "Anime" chip to match the initial query.
                chip.isChecked = category.filterValue == 1
                categoryChipsGroup.addView(chip)
            }
            keywordChoices.forEach { category ->
                val chip = layoutInflater.inflate(R.layout.item_view_chip_choice, keywordsChipsGroup, false) as Chip
                chip.id = category.filterValue
                chip.text = getString(category.filterValueName)
                keywordsChipsGroup.addView(chip)
            }

            homeAsUp.setOnClickListener { finish() }
            // Clearing fires doAfterTextChanged, but blank text is ignored there, so the shown
            // results stay.
            actionClear.setOnClickListener { searchBar.setText("") }
            loadingErrorContent.retryButton.setOnClickListener { searchGifs() }
            searchBar.doAfterTextChanged { text ->
                if (!text.isNullOrBlank()) {
                    // Typed text replaces the whole query, leaving lastQuery and searchCursor as
                    // they are for the next chip change.
                    currentQuery = text.toString()
                    searchGifs()
                }
            }
            actionCloseGifHistory.setOnClickListener { gifHistoryParent.visibility = View.GONE }
            actionClearGifHistory.setOnClickListener { searchViewModel.clearGifHistory() }

            categoryChipsGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                checkedIds.forEach { selectedChip ->
                    searchBar.setText("")
                    // An empty checkedIds skips the loop and leaves the query as it was. Clearing
                    // the bar first triggers no search, because blank text is ignored. With "All"
                    // and keyword "Cry" the query becomes " Cry", which is trimmed to "Cry".
                    lastQuery = when (categories[selectedChip].filterValue) {
                        0 -> ""
                        else -> "anime"
                    }
                    currentQuery = lastQuery + " " + searchCursor
                    searchGifs()
                }
            }
            keywordsChipsGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                checkedIds.forEach { selectedChip ->
                    searchBar.setText("")
                    // The new keyword keeps the current category part, e.g. lastQuery "anime" plus
                    // "Wave" gives "anime Wave".
                    searchCursor = keywordLabels[selectedChip]
                    currentQuery = lastQuery + " " + searchCursor
                    searchGifs()
                }
            }

            // Each emission rebuilds the layout manager and the adapter. A null list hides the
            // panel and gives an empty adapter.
            searchViewModel.getRecentSelectedGif.observe(this@SearchTenorActivity) { history ->
                gifItems = history
                gifHistoryParent.visibility = if (history.isNullOrEmpty()) View.GONE else View.VISIBLE
                recentRecyclerView.layoutManager = LinearLayoutManager(this@SearchTenorActivity, LinearLayoutManager.HORIZONTAL, false)
                recentRecyclerView.adapter = RecentGifListAdapter(this@SearchTenorActivity, history ?: listOf(), this@SearchTenorActivity)
            }
        }
    }

    /** The picked GIF goes into the recent GIFs and back to the caller. */
    override fun onItemClick(position: Int, item: Tenor) {
        val formats = item.mediaFormats
        // The pick is stored with its id and three URLs before returning, so it appears among the
        // recent GIFs next time.
        searchViewModel.saveGifHistory(item.id, formats.gif.url, formats.tinyGif.url, formats.gifPreview.url)
        // The full GIF goes back as the main URL and the tiny GIF as the preview.
        returnGif(formats.gif.url, formats.tinyGif.url)
    }

    override fun onItemClick(position: Int, item: GifsHistory) {
        // Null URLs from history are returned as empty strings.
        returnGif(item.gifUrl ?: "", item.gifTinyUrl ?: "")
    }

    private fun returnGif(url: String, previewUrl: String) {
        // Callers read the result through the extras "gif_url" and "gif_preview_url".
        setResult(Activity.RESULT_OK, Intent().putExtra("gif_url", url).putExtra("gif_preview_url", previewUrl))
        finish()
    }
}
