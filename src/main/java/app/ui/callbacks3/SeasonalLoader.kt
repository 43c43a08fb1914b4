/*
 * Drives the seasonal anime list of AnimeSeasonalFragment through three variants. The first maps
 * the adapter's refresh state onto the swipe indicator, the error view, the empty-state parent,
 * the shimmer and the recycler view. The second reruns the first inside repeatOnLifecycle. The
 * third builds a Pager for the season on the view pager's current page and feeds its pages into
 * the same adapter. All variants share state through the fragment (binding, pagingAdapter,
 * showShimmerLoading, seasons), and binding must be non-null for as long as any of them runs.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.ItemSource
import app.viewmodel.ScheduleViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.AnimeSeasonalFragment
import kotlinx.coroutines.flow.collectLatest

// variant 0: follows the adapter's load states, 1: restarts variant 0 while STARTED,
// otherwise: loads the anime of the selected season
class SeasonalLoader(
    private val fragment: AnimeSeasonalFragment,
    private val variant: Int
) {

    /**
     * The call suspends for as long as the collected flow keeps emitting and the calling coroutine
     * is not cancelled. It does not return after a single update.
     */
    suspend fun collect() {
        when (variant) {
            0 -> {
                fragment.pagingAdapter.loadStateFlow.collect { loadState ->
                    with(fragment.binding!!) {
                        when (loadState.refresh) {
                            is LoadState.Loading -> {
                                // Both loading branches turn the swipe indicator on. With shimmer,
                                // the shimmer is made invisible and the list gone; without it, the
                                // shimmer is gone and the list invisible, so the list keeps its
                                // layout space.
                                when {
                                    fragment.showShimmerLoading -> {
                                        swipeRefresh.isRefreshing = true
                                        (fragment.pagingAdapter?.itemCount ?: 0).let {
                                            // Views change only when the list is empty. A refresh
                                            // over, say, 25 loaded items leaves them on screen
                                            // with just the indicator spinning.
                                            if (it < 1) {
                                                loadingError.root.makeGone()
                                                loadingErrorParent.makeGone()
                                                progressShimmer.root.makeInvisible()
                                                recyclerView.makeGone()
                                            }
                                        }
                                    }
                                    else -> {
                                        swipeRefresh.isRefreshing = true
                                        (fragment.pagingAdapter?.itemCount ?: 0).let {
                                            if (it < 1) {
                                                loadingError.root.makeGone()
                                                loadingErrorParent.makeGone()
                                                progressShimmer.root.makeGone()
                                                recyclerView.makeInvisible()
                                            }
                                        }
                                    }
                                }
                            }
                            is LoadState.Error -> {
                                // The two error branches are identical. loadingErrorParent is not
                                // touched here, so it keeps whatever visibility the last state
                                // gave it.
                                when {
                                    fragment.showShimmerLoading -> {
                                        swipeRefresh.isRefreshing = false
                                        (fragment.pagingAdapter?.itemCount ?: 0).let {
                                            if (it < 1) {
                                                loadingError.root.makeVisible()
                                                progressShimmer.root.makeGone()
                                                recyclerView.makeGone()
                                            }
                                        }
                                    }
                                    else -> {
                                        swipeRefresh.isRefreshing = false
                                        (fragment.pagingAdapter?.itemCount ?: 0).let {
                                            if (it < 1) {
                                                loadingError.root.makeVisible()
                                                progressShimmer.root.makeGone()
                                                recyclerView.makeGone()
                                            }
                                        }
                                    }
                                }
                            }
                            is LoadState.NotLoading -> {
                                when {
                                    fragment.showShimmerLoading -> {
                                        swipeRefresh.isRefreshing = false
                                        (fragment.pagingAdapter?.itemCount ?: 0).let {
                                            // With itemCount 0 the empty-state parent is shown and
                                            // the list hidden. With 25 items the list is shown and
                                            // every other view hidden.
                                            if (it < 1) {
                                                loadingError.root.makeGone()
                                                loadingErrorParent.makeVisible()
                                                progressShimmer.root.makeGone()
                                                recyclerView.makeGone()
                                            } else {
                                                loadingError.root.makeGone()
                                                loadingErrorParent.makeGone()
                                                progressShimmer.root.makeGone()
                                                recyclerView.makeVisible()
                                            }
                                        }
                                    }
                                    else -> {
                                        swipeRefresh.isRefreshing = false
                                        (fragment.pagingAdapter?.itemCount ?: 0).let {
                                            if (it < 1) {
                                                loadingError.root.makeGone()
                                                loadingErrorParent.makeVisible()
                                                progressShimmer.root.makeGone()
                                                recyclerView.makeGone()
                                            } else {
                                                loadingError.root.makeGone()
                                                loadingErrorParent.makeGone()
                                                progressShimmer.root.makeGone()
                                                recyclerView.makeVisible()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            1 -> {
                // repeatOnLifecycle starts the block each time the fragment reaches STARTED and
                // cancels it when it drops below. A new variant-0 loader therefore resubscribes
                // after each restart, and this call suspends until the lifecycle is destroyed.
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    SeasonalLoader(fragment, 0).collect()
                }
            }

            else -> {
                // The current page indexes seasons. For example, page 2 reads seasons[2].season
                // and seasons[2].year, and a page outside the list throws.
                val resource = fragment.seasons
                // The cast throws if loadingViewModel does not hold a ScheduleViewModel.
                val viewModel = (fragment.loadingViewModel.value as ScheduleViewModel)
                val user = fragment.navigator

                // A missing navigator or id gives a userId of 0.
                val userId = user?.mstaId ?: 0
                // The season and year are read once per call, so a Pager built here keeps loading
                // that season after the page changes until collect runs again.
                val season = fragment.binding!!.viewPager.currentItem.let {
                    resource[it].season
                }

                val season_year = fragment.binding!!.viewPager.currentItem.let {
                    resource[it].year
                }

                // The language code is taken from string resources, so it follows the resource set
                // chosen for the current locale.
                val homePostLang = fragment.resources.getString(R.string.app_language_code)

                // The factory builds a new ItemSource on every call.
                Pager(
                    config = PagingConfig(
                        pageSize = 25,
                        enablePlaceholders = false,
                    ), pagingSourceFactory = {
                        ItemSource(
                            viewModel.repository,
                            userId,
                            season,
                            season_year,
                            homePostLang
                        )
                    }
                ).flow.collectLatest { pagingData ->
                    fragment.pagingAdapter.submitData(pagingData)
                }
            }
        }
    }
}
