package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model.Anime
import app.model.RemoteConfig
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.Season
import com.calmenex.animeista.ui.sheets.SeasonsBottomSheet
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar
import app.model.User
import com.calmenex.animeista.databinding.FragmentAnimeSeasonalBinding
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter
import com.calmenex.animeista.ui.adapters.SeasonsPagerAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * Fragment that lets the user page through anime seasons and lists the titles for the selected
 * one.
 */
class AnimeSeasonalFragment : Fragment() {

    var binding: FragmentAnimeSeasonalBinding? = null
    val animeViewModel: AnimeViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()
    val appViewModel: AppViewModel by activityViewModels()
    var helper: User? = null
    /** The current, next and previous seasons of the remote config. */
    var uiHelper: RemoteConfig? = null

    lateinit var pagingAdapter: AnimeListPagingAdapter
    var isListStyle = true
    private var loadJob: Job? = null

    /**
     * Filled in onCreateView, newest first. Pager positions and selectSeason both index into this
     * list, so its order decides what each position means.
     */
    val seasonList = ArrayList<Season>()

    /** A tapped anime opens its details screen. */
    val pagingCallback = object : AnimeListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Anime, v: View) {
            Navigation.animeDetails(v, requireContext(), requireActivity(), item.mstaId, item.title, item.titleEn, item.image)
        }
        override fun onItemDeleteClick(position: Int, item: Anime) {}
    }

    /** A new page of the seasons pager loads that season. */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (::pagingAdapter.isInitialized) refreshSeasons()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnimeSeasonalBinding.inflate(inflater, group, false)
        val binding = binding!!
        // every season from two years ahead back to 1980, newest first
        seasonList.clear()
        for (year in Calendar.getInstance().get(Calendar.YEAR) + 2 downTo 1980)
            for (season in 4 downTo 1) seasonList.add(Season(season, year))

        // A tapped season opens the seasons sheet to pick another one.
        binding.seasonsPager.setAdapter(SeasonsPagerAdapter(requireContext(), seasonList, object : SeasonsPagerAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Season) {
                SeasonsBottomSheet.newInstance().show(parentFragmentManager, SeasonsBottomSheet.TAG)
            }
        }))
        // The list runs newest first, so the previous season is the next position.
        binding.actionSeasonPrevious.setOnClickListener {
            binding.seasonsPager.currentItem = binding.seasonsPager.currentItem + 1
        }
        binding.actionSeasonNext.setOnClickListener {
            binding.seasonsPager.currentItem = binding.seasonsPager.currentItem - 1
        }
        binding.seasonsPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.currentSeason.setOnClickListener { v ->
            selectSeason(uiHelper?.seasonCurrent, uiHelper?.seasonCurrentYear)
            highlightSeasonTab(v)
        }
        binding.nextSeason.setOnClickListener { v ->
            selectSeason(uiHelper?.seasonNext, uiHelper?.seasonNextYear)
            highlightSeasonTab(v)
        }
        binding.previousSeason.setOnClickListener { v ->
            selectSeason(uiHelper?.seasonPrevious, uiHelper?.seasonPreviousYear)
            highlightSeasonTab(v)
        }
        binding.actionChangeListStyle.setOnClickListener {
            isListStyle = !isListStyle
            binding.actionChangeListStyle.setImageResource(if (isListStyle) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
            setupRecyclerView()
            refreshSeasons()
        }

        // The remote config says which seasons are current, next and previous; the pager starts on
        // the current one.
        appViewModel.remoteConfig.observe(viewLifecycleOwner) { config ->
            val first = uiHelper == null
            uiHelper = config
            if (first && config != null) {
                selectSeason(config.seasonCurrent, config.seasonCurrentYear)
                highlightSeasonTab(binding.currentSeason)
            }
        }
        // A season picked in the seasons sheet.
        animeViewModel.seasonSelected.observe(viewLifecycleOwner) { season ->
            selectSeason(season.season, season.year)
        }
        // The first user value (null for a guest) builds the list.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val first = binding.recyclerView.adapter == null
            helper = user
            if (first) {
                if (uiHelper == null) selectSeason(null, null)
                setupRecyclerView()
                refreshSeasons()
            }
        }
        return binding.root
    }

    /** Unregisters the page callback registered in onCreateView. */
    override fun onDestroyView() {
        binding?.seasonsPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds the adapter with the current isListStyle, so a style change needs a new adapter. It
     * also wires the retry and pull-to-refresh actions.
     */
    fun setupRecyclerView() {
        pagingAdapter = AnimeListPagingAdapter(requireContext(), isListStyle, false, pagingCallback)
        val binding = binding!!
        val recyclerView = binding.recyclerView
        // The item animator is removed before the adapter is attached.
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        recyclerView.setAdapter(pagingAdapter)
        val adapter = pagingAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.collect { loadState ->
                    val b = this@AnimeSeasonalFragment.binding ?: return@collect
                    b.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && adapter.itemCount == 0
                    b.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && adapter.itemCount == 0
                    b.resultsParent.isVisible = loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && adapter.itemCount == 0
                }
            }
        }
        binding.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }
        binding.swipeRefresh.setOnRefreshListener {
            this.binding?.swipeRefresh?.isRefreshing = false
            pagingAdapter.refresh()
        }
    }

    /** Loads the anime of the season the pager shows. */
    fun refreshSeasons() {
        val position = binding?.seasonsPager?.currentItem ?: return
        val season = seasonList.getOrNull(position) ?: return
        val adapter = pagingAdapter
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            animeViewModel.seasonalAnimeListFlow(helper?.mstaId ?: 0, season.season, season.year, getString(R.string.app_language_code))
                .collectLatest { adapter.submitData(it) }
        }
    }

    /**
     * Exactly one of the three tabs gets a background: the one whose id matches view.id. If view
     * matches none of them, all three are cleared.
     */
    fun highlightSeasonTab(view: View) {
        val buttons = listOf(binding!!.previousSeason, binding!!.currentSeason, binding!!.nextSeason)
        for (button in buttons) {
            if (button.id == view.id){
                // The tab in binding.e gets the small-radius shape. The other two get the fully
                // rounded shape.
                when (button.id) {
                    binding!!.currentSeason.id -> button.setBackgroundResource(
                        R.drawable.rectangle_small_radius_solid_on_background_surface
                    )
                    else -> button.setBackgroundResource(
                        R.drawable.rectangle_complete_radius_solid_on_background_surface
                    )
                }
            } else {
                // Resource id 0 removes the background from every tab that is not selected.
                button.setBackgroundResource(0)
            }
        }
    }


    /**
     * A null seasonIndex falls back to season 1, and a null year falls back to the current
     * calendar year.
     */
    fun selectSeason(seasonIndex: Int?, year: Int?) {
        val safeSeason = Season(
            seasonIndex ?: 1,
            year ?: Calendar.getInstance().get(Calendar.YEAR)
        )
        // indexOf compares with equals. If no entry in seasonList equals safeSeason, position is
        // -1 and the pager stays where it is.
        val position = seasonList.indexOf(safeSeason)
        if (position >= 0) binding!!.seasonsPager.setCurrentItem(position, false)
    }

}
