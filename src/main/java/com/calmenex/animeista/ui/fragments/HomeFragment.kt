/*
 * Builds the home page and keeps it in step with three view models. onViewCreated wires the
 * section buttons to HomeClickListener kinds and a pull-to-refresh that reloads. It also registers
 * HomeFragmentObserver kinds 1 to 5 on HomeViewModel's data and loading states, kind 0 on
 * AppViewModel's main pager position and kind 6 on the user, after which the first user emission
 * loads the page. The show and setup methods each rebuild one section's RecyclerView from the data
 * passed in, while showSection picks a cached top-anime list or asks HomeViewModel for it.
 * homeData, user and remoteConfig live on the fragment, not the view, so they survive a recreated
 * view.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.model.Anime
import app.model.Home
import app.model.RemoteConfig
import app.model.User
import app.ui.callbacks3.HomeClickListener
import app.ui.callbacks3.HomeFeedClickListener
import app.ui.callbacks3.HomeFragmentObserver
import app.ui.callbacks3.HomeItemClickListener
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentHomeBinding
import com.calmenex.animeista.ui.adapters.AnimeHorizontalListAdapter
import com.calmenex.animeista.ui.adapters.DrawerNavigationAListAdapter
import com.calmenex.animeista.ui.adapters.Nav
import com.calmenex.animeista.ui.adapters.SliderProgressIndicatorAdapter
import com.calmenex.animeista.ui.adapters.UsersOnlineListAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.HomeViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.viewModelsFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The main screen's first page: the signed-in user's level, the top navigation and the home
 * sections (trending, recently online, active groups, genres, season, top anime, trailers,
 * articles). HomeFragmentObserver fills the sections from HomeViewModel; HomeClickListener routes
 * the section buttons.
 */
class HomeFragment : Fragment() {

    var binding: FragmentHomeBinding? = null
    val homeViewModel: HomeViewModel by viewModels {
        viewModelsFactory.provideHomeViewModelFactory(requireContext())
    }
    private val userViewModel: UserViewModel by viewModels {
        viewModelsFactory.provideUserViewModelFactory(requireContext())
    }
    // The remote config comes from the activity's AppViewModel (observer kind 7).
    val configViewModel = activityViewModels<AppViewModel> {
        viewModelsFactory.provideAppViewModelFactory(requireContext())
    }

    var homeData: Home? = null
    var user: User? = null
    var remoteConfig: RemoteConfig? = null

    // Top-anime section shown: 0 all, 1 airing, 2 upcoming (section number minus one).
    var topAnimeFilter: Int = 0
    /**
     * A read-only mirror of topAnimeFilter.
     */
    val selectedTab: Int get() = topAnimeFilter

    // The top navigation's entries; the third one is highlighted while new chart articles wait.
    val topNavItems = ArrayList<Nav>()

    // Moves the trending indicator along with the trending pager.
    val trendingPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Marks only the indicator at the selected page and then redraws the whole indicator list;
        // e.g. selecting page 2 of 5 selects index 2 and clears the other four. Once the view is
        // gone it does nothing.
        override fun onPageSelected(position: Int) {
            val indicators = binding?.trendingProgressIndicatorRecyclerView?.adapter ?: return
            trendingIndicators.forEachIndexed { i, item -> item.selected = i == position }
            indicators.notifyDataSetChanged()
        }
    }
    /**
     * The entries the trending indicator adapter draws; their selected flags are rewritten by the
     * callback above.
     */
    val trendingIndicators = ArrayList<Nav>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.actionMoreSeasonalAnime.setOnClickListener(HomeClickListener(this, 0))
        b.actionMoreTopAnime.setOnClickListener(HomeClickListener(this, 1))
        b.actionMoreTopGenres.setOnClickListener(HomeClickListener(this, 2))
        b.actionTopAiringAnime.setOnClickListener(HomeClickListener(this, 3))
        b.actionMoreVideos.setOnClickListener(HomeClickListener(this, 4))
        b.actionMoreArticles.setOnClickListener(HomeClickListener(this, 5))
        b.actionTopUpcomingAnime.setOnClickListener(HomeClickListener(this, 6))
        b.actionTopAllAnime.setOnClickListener(HomeClickListener(this, 8))
        // The error panel's retry goes to HomeClickListener kind 9.
        b.loadingError.retryButton.setOnClickListener(HomeClickListener(this, 9))
        b.swipeRefresh.setOnRefreshListener {
            // The spinner is stopped at once, and the reload goes through loadData like the first
            // load.
            b.swipeRefresh.isRefreshing = false
            loadData()
        }

        homeViewModel.home.observe(viewLifecycleOwner, HomeFragmentObserver(this, 1))
        homeViewModel.topAnime.observe(viewLifecycleOwner, HomeFragmentObserver(this, 2))
        homeViewModel.recentlyOnline.observe(viewLifecycleOwner, HomeFragmentObserver(this, 3))
        homeViewModel.loadingStatus.observe(viewLifecycleOwner, HomeFragmentObserver(this, 4))
        homeViewModel.topAnimeLoadingStatus.observe(viewLifecycleOwner, HomeFragmentObserver(this, 5))
        // Reading configViewModel.value here creates the activity's AppViewModel if nothing has
        // yet.
        configViewModel.value.mainPagerCurrentPosition.observe(viewLifecycleOwner, HomeFragmentObserver(this, 0))
        userViewModel.user.observe(viewLifecycleOwner) {
            // Computed before observer kind 6 runs, so it reflects the state before this emission:
            // the page loads only while neither home data nor a user is held, and a recreated view
            // whose data survived on the fragment does not reload.
            val first = homeData == null && user == null
            HomeFragmentObserver(this, 6).onChanged(it)
            if (first) loadData()
        }
    }

    // The main screen's FAB has no job on this page: it hides while the page shows.
    override fun onResume() {
        super.onResume()
        // Hidden on every resume because the button belongs to the activity; the activity or the
        // view may be missing, hence the ?. calls.
        activity?.findViewById<FloatingActionButton>(R.id.action_main_fab)?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Loads the whole home page for the signed-in user (or a guest) in the app's languages.
    fun loadData() {
        val context = requireContext()
        // Guests send mstaId 0; the community language is the user's, else the stored preference,
        // else "en", the final ?: covering a null from getString.
        homeViewModel.loadHome(
            user?.mstaId ?: 0,
            getString(R.string.app_language_code),
            user?.communityLanguage ?: PreferenceManager.getDefaultSharedPreferences(context)
                .getString(getString(R.string.preference_user_community_language), "en") ?: "en"
        )
    }

    fun hideErrorView() {
        binding?.loadingErrorParent?.visibility = View.GONE
    }

    // Shows top-anime section 1 (all), 2 (airing), 3 (upcoming) or 4: a cached list at once,
    // otherwise it is loaded (observer kind 2 caches it).
    fun showSection(section: Int) {
        // Set before the binding check, so selectedTab changes even when there is no view.
        topAnimeFilter = section - 1
        // For example, section 2 gives filter 1 and the cached topAiringAnime, while section 4
        // gives filter 3, no cache, and always a load.
        val cached = when (topAnimeFilter) {
            0 -> homeData?.topAnime
            1 -> homeData?.topAiringAnime
            2 -> homeData?.topUpcomingAnime
            else -> null
        }
        val b = binding ?: return
        // Index i of this list is the button for filter i, so section 4 leaves all three buttons
        // unselected.
        listOf(b.actionTopAllAnime, b.actionTopAiringAnime, b.actionTopUpcomingAnime).forEachIndexed { i, v ->
            v.isSelected = i == topAnimeFilter
        }
        // An empty cached list counts as missing and is requested again, using the section number
        // rather than the filter.
        if (!cached.isNullOrEmpty()) showTopAnime(cached)
        else homeViewModel.loadTopAnime(user?.mstaId ?: 0, section, getString(R.string.app_language_code))
    }

    fun showTopAnime(list: List<Anime>) {
        val rv = binding?.topAnimeRecyclerView ?: return
        // A new layout manager and adapter on every call replace the previous list outright.
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = AnimeHorizontalListAdapter(requireContext(), list, HomeItemClickListener(this))
    }

    fun showRecentlyOnline(list: List<User>) {
        val b = binding ?: return
        // The section becomes visible only here, once a list arrives.
        b.recentlyOnlineSection.visibility = View.VISIBLE
        b.recentlyOnlineRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // E.g. users [a, b, c] give rows [a, b, c, c], while an empty list adds no extra row.
        b.recentlyOnlineRecyclerView.adapter =
            // The adapter's last row is "Search members": the last user goes again as its placeholder.
            UsersOnlineListAdapter(requireContext(), user, (list + list.takeLast(1)).toMutableList(), HomeFeedClickListener(this))
    }

    // The shortcuts above the sections (the drawer's first list with articles in third place,
    // highlighted while new chart articles wait).
    fun setupTopNavigation() {
        val b = binding ?: return
        // Clearing first keeps exactly five entries each time this runs.
        topNavItems.clear()
        topNavItems.add(Nav(R.string.anime, R.drawable.ic_objects_column_24, false, false))
        topNavItems.add(Nav(R.string.manga, R.drawable.ic_objects_column_24, false, false))
        // This is index 2, the entry whose flag markChartArticlesSeen clears.
        topNavItems.add(Nav(R.string.article, R.drawable.ic_baseline_newspaper_24, true, false))
        topNavItems.add(Nav(R.string.companies, R.drawable.ic_baseline_building_24, false, false))
        topNavItems.add(Nav(R.string.people, R.drawable.ic_baseline_employee_man_24, false, false))
        b.topNavRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        b.topNavRecyclerView.adapter =
            DrawerNavigationAListAdapter(requireContext(), topNavItems, HomeFeedClickListener(this))
    }

    /**
     * After the chart articles were opened: remembers the served chart-articles count (a missing
     * count stores 0) and clears the highlight of the third top-navigation entry.
     */
    fun markChartArticlesSeen() {
        // Runs in the view's lifecycle scope, so leaving the view during the one-second delay
        // cancels it before anything is stored.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)
            val context = requireContext()
            val prefKey = getString(R.string.preference_chart_articles)
            // The current remote config's chartArticles value is stored as seen; with no config
            // yet, 0 is stored.
            val seq = remoteConfig?.chartArticles ?: 0
            PreferenceManager.getDefaultSharedPreferences(context).edit { putInt(prefKey, seq) }
            val adapter = binding?.topNavRecyclerView?.adapter ?: return@launch
            // Every entry is redrawn, though only index 2 changes.
            for ((index, item) in topNavItems.withIndex()) {
                if (index == 2) {
                    item.selected = false
                }
                adapter.notifyItemChanged(index)
            }
        }
    }
}
