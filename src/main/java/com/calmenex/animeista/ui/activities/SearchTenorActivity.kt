package com.calmenex.animeista.ui.activities

import app.ui.adapter.MultiViewAdapter3
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.dispatch.ContextHolder
import callbacks.InsetsListener
import app.ui.callbacks.MultiTextWatcher
import callbacks.SearchTenorBindingCoroutine
import app.ui.callbacks.SearchTenorChipListener
import app.ui.callbacks.SearchTenorClickListener
import app.ui.callbacks.SearchTenorClickListener2
import app.ui.callbacks.SearchTenorCoroutine
import callbacks.SearchTenorObserver
import com.calmenex.animeista.R
import com.google.android.material.chip.Chip
import app.binding.MyListItemBinding
import app.chat.handlers.PostActionHandler
import kotlinx.coroutines.launch
import locale.BundleUtils
import app.ui.FilterItem
import preferences.PreferenceHelper
import u0.g0_2
import viewmodel.AccountSettingsViewModel
import app.viewmodel.HomeViewModel
import kotlin.math.max

class SearchTenorActivity : ContextHolder() {

    lateinit var binding: MyListItemBinding
    var adapter: MultiViewAdapter3? = null
    var gifItems: List<*>? = null

    companion object {
        const val DEFAULT_CATEGORY = 0
    }

    private val searchViewModel: AccountSettingsViewModel by viewModels()
    private val tenorViewModel: HomeViewModel by viewModels()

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
     * These labels line up by index with keywordChoices, which has 18 entries with filter values 0
     * to 17; keep the order and count of both lists in step.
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
        // A null base context is passed to super unchanged, with no locale applied.
        newBase?.let { appContext ->
            val pref = PreferenceHelper.getPreferences(appContext)
            val langResName = appContext.resources?.getString(R.string.preference_app_language)
            val language = BundleUtils.getStringPreference(pref, langResName)
            val config = Configuration()
            // If no language preference is stored, the English locale is used.
            super.attachBaseContext(BundleUtils.createLocaleContext(language ?: "en", config, appContext, config))
        } ?: super.attachBaseContext(null)
    }

    fun tenorViewModel(): HomeViewModel = tenorViewModel

    fun searchGifs() {
        adapter?.s()
        // The search runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = SearchTenorCoroutine(this, null, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        binding = MyListItemBinding.inflate(layoutInflater)
        binding.apply {
            g0_2.l(coordinatorLayout, InsetsListener(6))
            // The insets listener is set on the root before it becomes the content view.
            setContentView(coordinatorLayout)

            setSupportActionBar(title)

            supportActionBar?.apply {
                applyDisplayDefaults()
                setDisplayShowTitleEnabled(false)
            }

            searchViewModel.uiState.observe(this@SearchTenorActivity, SearchTenorObserver(this@SearchTenorActivity, 1))

            val keywordsGroupContainer = infoOneSeparator
            val categoryChipHolder = image

            // The first search uses the label of categories[1], and lastQuery starts equal to it
            // so the two begin in step.
            currentQuery = getString(categories[1].filterValueName)
            lastQuery = currentQuery
            // The adapter is created before searchGifs so the safe call there reaches it; it is
            // attached to the grid below.
            adapter = MultiViewAdapter3(this@SearchTenorActivity, PostActionHandler(this@SearchTenorActivity, 13))
            searchGifs()

            infoThree.apply {
                // calculate column size
                val gap = resources.getInteger(R.integer.anime_grid_span_gap)
                val metrics = this@SearchTenorActivity.resources.displayMetrics
                // Column count comes from screen width in dp divided by the span gap. For example,
                // 1080 px at density 2.75 is about 392.7 dp, and with a gap of 130 that gives
                // about 3.02; adding 0.2 and truncating yields 3 columns, while max keeps at least
                // one column on very narrow screens.
                val dpWidth = metrics.widthPixels / metrics.density / gap

                layoutManager = StaggeredGridLayoutManager(
                    max((dpWidth + 0.2).toInt(), 1),
                    StaggeredGridLayoutManager.VERTICAL
                )
                adapter = this@SearchTenorActivity.adapter
            }

            lifecycleScope.launch(block = SearchTenorBindingCoroutine(this@SearchTenorActivity, binding, null, 1))

            // Category filters
            val clickCallback = SearchTenorClickListener(this@SearchTenorActivity, 0)
            categories.forEach { category ->
                val chip = layoutInflater.inflate(
                    R.layout.item_view_chip_filter,
                    categoryChipHolder,
                    false
                ) as Chip
                // The chip id is the filter value, so the checked id in this group reads back
                // directly as a category value.
                chip.id = category.filterValue
                chip.text = getString(category.filterValueName)
                // Only the chip for filter value 1 starts checked, which matches the initial query
                // taken from categories[1]; change both together.
                chip.isChecked = category.filterValue == 1
                categoryChipHolder.addView(chip)
            }

            // Keyword filters
            keywordChoices.forEach { category ->
                val chip = layoutInflater.inflate(
                    R.layout.item_view_chip_choice,
                    keywordsGroupContainer,
                    false
                ) as Chip
                // Keyword chip ids reuse filter values 0 to 17, which overlap the category chip
                // ids; each lives in its own chip group.
                chip.id = category.filterValue
                chip.text = getString(category.filterValueName)
                keywordsGroupContainer.addView(chip)
            }

            // Listeners
            binding.actionProgressUp.setOnClickListener(clickCallback)
            binding.actionDelete.setOnClickListener(SearchTenorClickListener2(binding, 0))
            binding.loadingErrorContent.actionButton.setOnClickListener(SearchTenorClickListener(this@SearchTenorActivity, 1))
            binding.progressBarParent.addTextChangedListener(MultiTextWatcher(1, binding, this@SearchTenorActivity))
            binding.infoTwo.setOnClickListener(SearchTenorClickListener2(binding, 1))
            binding.infoOne.setOnClickListener(SearchTenorClickListener(this@SearchTenorActivity, 2))

            image.setOnCheckedStateChangeListener(SearchTenorChipListener(binding, this@SearchTenorActivity, 0))
            infoOneSeparator.setOnCheckedStateChangeListener(SearchTenorChipListener(binding, this@SearchTenorActivity, 1))

            // Observers are registered only after the chips exist, so updates can find them in the
            // chip groups.
            tenorViewModel().filterOptions.observe(this@SearchTenorActivity, SearchTenorObserver(this@SearchTenorActivity, 0))

        }
    }
}
