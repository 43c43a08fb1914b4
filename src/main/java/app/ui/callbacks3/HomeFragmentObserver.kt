/*
 * Applies one kind of LiveData value to a HomeFragment's view binding, with the kind fixed when
 * the observer is built. Kind 1 takes the whole Home payload, stores it in fragment.homeData and
 * then fills or hides each home section. Kinds 2 and 3 patch parts of that stored Home and
 * re-render one section, so their stored update only takes effect after kind 1 has delivered.
 * Kinds 4 and 5 switch shimmer, content and error views from a NetworkResultStatus. Kind 6 handles
 * the user and, on its first delivery, registers a kind-7 observer for the remote config; the
 * final branch handles that config.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.calmenex.animeista.utils.LevelUp
import com.calmenex.animeista.ui.adapters.AnimeHorizontalListAdapter
import com.calmenex.animeista.ui.adapters.ArticlesListPagingAdapter
import com.calmenex.animeista.ui.adapters.DrawerNavigationAListAdapter
import com.calmenex.animeista.ui.adapters.GenresListAdapter
import com.calmenex.animeista.ui.adapters.HomeTrendingSliderAdapter
import com.calmenex.animeista.ui.adapters.Nav
import com.calmenex.animeista.ui.adapters.RecentlyActiveGroupsListAdapter
import com.calmenex.animeista.ui.adapters.SliderProgressIndicatorAdapter
import com.calmenex.animeista.ui.adapters.TopTrailersListAdapter
import app.model.Anime
import app.model.RemoteConfig
import app.model.User
import androidx.preference.PreferenceManager
import kotlinx.coroutines.launch
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.HomeFragment
import app.model.Home
import com.calmenex.animeista.data.network.NetworkResultStatus

/**
 * Observer for the home screen's data; [kind] selects which source is being handled.
 */
class HomeFragmentObserver(val fragment: HomeFragment, val kind: Int) :
    Observer<Any?> {
    /**
     * Each branch casts value to the type its kind expects. For kinds 0 to 3 a null value does
     * nothing because of ?.let. Kinds 4 to 6 still run on null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (value as Int?)?.let {
                    // Only the value 0 scrolls the home scroll view back to the top; any other Int
                    // is ignored.
                    if (it == 0) {
                        fragment.binding!!.homeScrollViewParent.smoothScrollTo(0, 0)
                    }
                }
            }
            1 -> {
                (value as Home?)?.let {
                    // The Home is kept on the fragment so that kinds 2 and 3 can later overwrite
                    // single lists in it.
                    fragment.homeData = it
                    val binding = fragment.binding!!
                    val recentlyOnline = it.recentlyOnline
                    if (!recentlyOnline.isNullOrEmpty()) {
                        // The recently-online section needs at least 10 users. For example, 9
                        // users hide the section and its separator exactly as an empty or null
                        // list does.
                        if (recentlyOnline.size >= 10)
                            fragment.showRecentlyOnline(recentlyOnline)
                        else {
                            binding.recentlyOnlineSection.visibility = View.GONE
                            binding.recentlyOnlineSeparator.visibility = View.GONE
                        }
                    } else {
                        binding.recentlyOnlineSection.visibility = View.GONE
                        binding.recentlyOnlineSeparator.visibility = View.GONE
                    }
                    val recentlyActiveGroups = it.recentlyActiveGroups
                    if (!recentlyActiveGroups.isNullOrEmpty()) {
                        // Groups use the same threshold of 10. Below it only
                        // recentlyActiveGroupsSection is hidden; there is no separator handling
                        // here, unlike the recently-online case.
                        if (recentlyActiveGroups.size >= 10) {
                            with(fragment.binding!!.recentlyActiveGroupsRecyclerView) {
                                itemAnimator = null
                                layoutManager = LinearLayoutManager(
                                    fragment.requireContext(),
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                                // The adapter gets a mutable copy of the groups list, not the
                                // Home's own list.
                                adapter = RecentlyActiveGroupsListAdapter(
                                    fragment.requireContext(),
                                    recentlyActiveGroups.toMutableList(),
                                    HomeFeedClickListener(fragment)
                                )
                            }

                        } else binding.recentlyActiveGroupsSection.visibility = View.GONE
                    } else {
                        binding.recentlyActiveGroupsSection.visibility = View.GONE
                    }

                    val trending = it.trending
                    if (!trending.isNullOrEmpty()) {
                        with(fragment.binding!!) {
                            trendingViewPager.adapter = HomeTrendingSliderAdapter(
                                fragment.requireContext(),
                                trending,
                                HomeFeedClickListener(fragment)
                            )
                            // The registered callback is the fragment's own
                            // trendingPageChangeCallback field, so paging events go back to the
                            // fragment.
                            trendingViewPager.registerOnPageChangeCallback(fragment.trendingPageChangeCallback)
                            // one indicator per trending page, the first one selected
                            val indicators = fragment.trendingIndicators
                            // Clearing first makes the indicator count match the current trending
                            // list when Home is delivered again. For example, 5 trending items
                            // give 5 Nav entries, and only the first has its third argument set to
                            // true.
                            indicators.clear()
                            for (index in trending.indices) {
                                indicators.add(Nav(0, 0, index == 0))
                            }
                            trendingProgressIndicatorRecyclerView.layoutManager = LinearLayoutManager(
                                fragment.requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            // The indicator adapter shares fragment.trendingIndicators and gets a
                            // listener built with the extra argument 1, unlike the other sections'
                            // listeners.
                            trendingProgressIndicatorRecyclerView.adapter = SliderProgressIndicatorAdapter(
                                fragment.requireContext(),
                                indicators,
                                HomeFeedClickListener(fragment, 1)
                            )
                        }
                    } else {
                        binding.trendingSection.visibility = View.GONE
                    }
                    val topGenres = it.topGenres
                    if (!topGenres.isNullOrEmpty()) {
                        with(fragment.binding!!.topGenresRecyclerView) {
                            layoutManager = LinearLayoutManager(
                                fragment.requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            adapter = GenresListAdapter(
                                fragment.requireContext(),
                                topGenres,
                                HomeFeedClickListener(fragment)
                            )
                        }

                    } else binding.topGenresSection.visibility = View.GONE
                    val currentSeasonAnime = it.currentSeasonAnime
                    if (!currentSeasonAnime.isNullOrEmpty()) {
                        with(fragment.binding!!.currentSeasonAnimeRecyclerView) {
                            layoutManager = LinearLayoutManager(
                                fragment.requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            // Current-season items use HomeItemTapListener, while the other
                            // horizontal lists use HomeFeedClickListener.
                            adapter = AnimeHorizontalListAdapter(
                                fragment.requireContext(),
                                currentSeasonAnime,
                                HomeItemTapListener(fragment)
                            )
                        }
                    } else {
                        binding.currentSeasonAnimeSection.visibility = View.GONE
                    }
                    val topAnimeTrailers = it.topAnimeTrailers
                    if (!topAnimeTrailers.isNullOrEmpty()) {
                        with(fragment.binding!!.topAnimeTrailersRecyclerView) {
                            layoutManager = LinearLayoutManager(
                                fragment.requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            adapter = TopTrailersListAdapter(
                                fragment.requireContext(),
                                topAnimeTrailers,
                                HomeFeedClickListener(fragment)
                            )
                        }

                    } else binding.topAnimeTrailersSection.visibility = View.GONE
                    val topAnime = it.topAnime
                    if (!topAnime.isNullOrEmpty()) {
                        // Top-anime rendering is left to fragment.showTopAnime, the same method
                        // that kind 2 calls after a filter change.
                        fragment.showTopAnime(topAnime)
                    } else {
                        binding.topAnimeSection.visibility = View.GONE
                    }
                    val latestArticles = it.latestArticle
                    if (!latestArticles.isNullOrEmpty()) {
                        with(fragment.binding!!.latestArticlesRecyclerView) {
                            layoutManager = LinearLayoutManager(
                                fragment.requireContext(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                            // The paging adapter is given one static PagingData built from the
                            // already loaded list. submitData suspends, so it runs in the view
                            // lifecycle's coroutine scope, which is cancelled when the fragment's
                            // view is destroyed.
                            adapter = ArticlesListPagingAdapter(
                                fragment.requireContext(),
                                ArticleActionListener(fragment)
                            ).also { articles ->
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    articles.submitData(PagingData.from(latestArticles))
                                }
                            }
                        }
                    } else {
                        binding.latestArticlesSection.visibility = View.GONE
                    }
                }
            }
            2 -> {
                (value as List<Anime>?)?.let {
                    val data = fragment.homeData
                    // topAnimeFilter picks which Home field receives the list: 0 is topAnime, 1 is
                    // topAiringAnime and 2 is topUpcomingAnime. Any other filter value stores
                    // nothing. The same happens when homeData is still null, yet the list is still
                    // shown at the end.
                    when (fragment.topAnimeFilter) {
                        0 -> {
                            data?.topAnime = it
                        }
                        1 -> {
                            data?.topAiringAnime = it
                        }
                        2 -> {
                            data?.topUpcomingAnime = it
                        }
                    }
                    fragment.showTopAnime(it)
                }
            }
            3 -> {
                (value as List<User>?)?.let {
                    // The fresh user list replaces the stored one only if homeData exists, and it
                    // is shown either way.
                    fragment.homeData?.recentlyOnline = it
                    fragment.showRecentlyOnline(it)
                }
            }
            4 -> {
                // The whole-screen state works like this: Loading shows every shimmer, Success
                // shows every list and the top navigation, and Error hides the scroll view and
                // shows loadingErrorParent. A null state hides all shimmers, all lists and the
                // error view, but it leaves the scroll view visible.
                val state = value as NetworkResultStatus?
                with(fragment.binding!!) {
                    trendingShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    recentlyOnlineShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    recentlyActiveGroupsShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    topGenresShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    topAnimeShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    currentSeasonAnimeShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    topAnimeTrailersShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    latestArticlesShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    trendingViewPager.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    trendingProgressIndicatorRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    recentlyOnlineRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    recentlyActiveGroupsRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    // The top navigation section is tied to Success, so it is hidden while loading
                    // and on error.
                    topNavSection.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    topGenresRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    topAnimeRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    currentSeasonAnimeRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    topAnimeTrailersRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    latestArticlesRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    // Only Error hides the scroll view. It stays visible for Loading, Success and
                    // null.
                    homeScrollViewParent.visibility = if (state != NetworkResultStatus.Error) View.VISIBLE else View.GONE
                    loadingErrorParent.visibility = if (state == NetworkResultStatus.Error) View.VISIBLE else View.GONE
                }
            }
            5 -> {
                // This state covers only the top-anime section. On Error the section is hidden and
                // the shared loadingErrorParent is shown, while the rest of the screen keeps its
                // current visibility.
                val state = value as NetworkResultStatus?
                with(fragment.binding!!) {
                    topAnimeShimmer.visibility = if (state == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
                    topAnimeRecyclerView.visibility = if (state == NetworkResultStatus.Success) View.VISIBLE else View.GONE
                    loadingErrorParent.visibility = if (state == NetworkResultStatus.Error) View.VISIBLE else View.GONE
                    topAnimeSection.visibility = if (state != NetworkResultStatus.Error) View.VISIBLE else View.GONE
                }
            }
            6 -> {
                // fresh is read before anything else runs: it is true only while
                // topNavRecyclerView has no adapter, and that check decides whether the one-time
                // setup below runs.
                val user = value as User?
                val fresh = fragment.binding!!.topNavRecyclerView.adapter == null
                fragment.user = user
                fragment.binding!!.also {
                    if (fragment.user != null) {
                        val b = fragment.binding!!
                        // A user without expPoints counts as 0 exp. The level comes from the exp,
                        // and the progress comes from both the level and the exp.
                        val exp = fragment.user?.expPoints ?: 0
                        val level = LevelUp.getUserLevel(exp)
                        val progress = LevelUp.getUserLevelProgress(level, exp)
                        b.level.text = level.toString()
                        // The text reads as the user's exp, a slash, then the exp value LevelUp
                        // gives for the current level. For example, 250 exp reads "250/" followed
                        // by that value.
                        b.expProgress.text = exp.toString() + "/" + LevelUp.getUserLevelExp(level)
                        b.level.setTextColor(
                            fragment.requireContext().getColor(LevelUp.getUserLevelColor(level))
                        )
                        b.levelBadge.setImageResource(LevelUp.getUserLevelBadge(level))
                        // The bar's width is 0 with progress as its layout weight, so its share of
                        // the row comes from the weight. Its height is 3 dp converted to pixels;
                        // for example, a density of 2.0 gives 6 px.
                        b.levelProgress.layoutParams = LinearLayout.LayoutParams(
                            0,
                            (3 * fragment.requireContext().resources.displayMetrics.density).toInt(),
                            progress.toFloat()
                        )
                    }
                    // A null user hides the level dashboard and switches the header to the rounded
                    // solid background. A non-null user gets the gradient background.
                    it.userLevelDashboard.visibility = if (fragment.user == null) View.GONE else View.VISIBLE
                    it.headerParent.setBackgroundResource(
                        if (fragment.user != null) R.drawable.rectangle_gradient_top_bottom_on_background_surface
                        else R.drawable.rectangle_large_x2_radius_solid_on_background_surface
                    )
                }
                if (fresh) {
                    // The top navigation is set up before the config observer is added, and the
                    // config branch casts the top navigation's adapter to
                    // DrawerNavigationAListAdapter.
                    fragment.setupTopNavigation()
                    // This observer is registered only when the first user value arrives (the top
                    // navigation has no adapter yet), so the config observer and top navigation
                    // are set up once and not again on later user updates.
                    fragment.configViewModel.value.remoteConfig.observe(fragment.viewLifecycleOwner, HomeFragmentObserver(fragment, 7))
                }
            }
            else -> {
                // This branch handles kind 7, which kind 6 registers, and any other kind number
                // not listed above.
                val config = value as RemoteConfig?
                fragment.remoteConfig = config
                config?.let {
                    // A missing chartArticles count is treated as 0. It is compared with the
                    // stored preference, which defaults to 0, and top-navigation item 2 is
                    // selected only when the config value is larger. For example, a config of 5
                    // against a stored 3 selects it, while 3 against 3 does not. The preference is
                    // only read here, never written.
                    val chartArticles = it.chartArticles ?: 0
                    val context = fragment.requireContext()
                    val key = fragment.getString(R.string.preference_chart_articles)
                    val storedChartArticles = PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0)
                    if (chartArticles > storedChartArticles)
                        (fragment.binding!!.topNavRecyclerView.adapter as DrawerNavigationAListAdapter).selectItem(2)
                    // Season codes 1 to 4 map to the winter, spring, summer and fall strings. Any
                    // other code, including null, falls back to the generic current-season string.
                    // The year is then added after a space. fragment.remoteConfig was set to this
                    // same config just above.
                    val title = ((when (fragment.remoteConfig?.seasonCurrent) {
                        1 -> {
                            fragment.getString(R.string.winter)
                        }
                        2 -> {
                            fragment.getString(R.string.spring)
                        }
                        3 -> {
                            fragment.getString(R.string.summer)
                        }
                        4 -> {
                            fragment.getString(R.string.fall)
                        }
                        else -> {
                            fragment.getString(R.string.current_season)
                        }
                    } + " " + fragment.remoteConfig?.seasonCurrentYear).format())
                    with(fragment.binding!!) {
                        // The season icon uses the same code mapping as the title, with a generic
                        // seasons icon for every other value.
                        currentSeasonIcon.setImageResource((when (fragment.remoteConfig?.seasonCurrent) {
                            1 -> {
                                R.drawable.ic_season_winter_24
                            }
                            2 -> {
                                R.drawable.ic_season_spring_24
                            }
                            3 -> {
                                R.drawable.ic_season_summer_24
                            }
                            4 -> {
                                R.drawable.ic_season_fall_24
                            }
                            else -> {
                                R.drawable.ic_baseline_seasons_24
                            }
                        }))
                        currentSeasonTitle.text = title
                    }
                }
            }
        }
    }
}
