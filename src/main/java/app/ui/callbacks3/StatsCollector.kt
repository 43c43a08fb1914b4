/*
 * Drives the reactors list of ReactorsFragment with the same three-variant scheme. One variant
 * maps the adapter's refresh state onto the shimmer, error, empty-state and list views and keeps
 * the type toggle buttons shown. Another reruns that variant while the fragment is STARTED. The
 * third picks a post or comment supplier by the owner's topic and pages its results into
 * owner.adapter, which all variants share.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.CommentListSupplier
import app.sync.PostListSupplier
import app.viewmodel.CommentViewModel
import kotlinx.coroutines.flow.collectLatest

// variant 0: follows the adapter's load states, 1: restarts variant 0 while STARTED,
// otherwise: loads the list for the owner's topic (9 or 10)
class StatsCollector(
    private val owner: ReactorsFragment,
    private val variant: Int
) {

    suspend fun collect() {
        when(variant) {
            0 -> {
                // The adapter is captured once. If it is null, nothing is followed, and an adapter
                // assigned later is not observed by this collection.
                val adapter = owner.adapter ?: return
                val loadStateFlow = adapter.loadStateFlow ?: return
                loadStateFlow.collect { loadState ->
                    with(owner.binding!!) {

                        when(loadState.refresh) {
                            is LoadState.Loading -> {
                                // The swipe indicator is cleared even while loading, so only the
                                // shimmer (when enabled) signals progress.
                                swipeRefresh.isRefreshing = false

                                // With shimmer, the shimmer is shown and the list made invisible.
                                // Without it, the list stays visible during the load.
                                if(owner.showShimmerLoading) {
                                    loadingError.root.makeGone()
                                    loadingErrorParent.makeGone()
                                    progressShimmer.root.makeVisible()
                                    recyclerView.makeInvisible()
                                }else{
                                    loadingError.root.makeGone()
                                    loadingErrorParent.makeGone()
                                    progressShimmer.root.makeGone()
                                    recyclerView.makeVisible()
                                }

                                // The type toggle buttons are kept visible during loading, so
                                // filters stay usable.
                                typesButtonsToggleScrollView.makeVisible()
                                typesButtonsToggleGroup.makeVisible()
                            }
                            is LoadState.NotLoading -> {
                                // At the end of pagination with no items the empty-state parent is
                                // shown; with items, the list is shown.
                                if(loadState.append.endOfPaginationReached) {
                                    if(adapter.itemCount < 1) {
                                        loadingError.root.makeGone()
                                        loadingErrorParent.makeVisible()
                                        progressShimmer.root.makeGone()
                                        recyclerView.makeInvisible()

                                        typesButtonsToggleScrollView.makeVisible()
                                        typesButtonsToggleGroup.makeVisible()
                                    } else {
                                        // With items at the end of paging, the toggle buttons are
                                        // not touched and keep their previous visibility.
                                        loadingError.root.makeGone()
                                        loadingErrorParent.makeGone()
                                        progressShimmer.root.makeGone()
                                        recyclerView.makeVisible()
                                    }
                                } else {
                                    // Before the end of paging, the list is shown even when it is
                                    // empty, because more pages may still arrive.
                                    loadingError.root.makeGone()
                                    loadingErrorParent.makeGone()
                                    progressShimmer.root.makeGone()
                                    recyclerView.makeVisible()

                                    typesButtonsToggleScrollView.makeVisible()
                                    typesButtonsToggleGroup.makeVisible()

                                }
                                swipeRefresh.isRefreshing = false
                            }
                            is LoadState.Error -> {
                                // An error with loaded items changes only the swipe indicator, so
                                // the existing rows stay visible and no error view covers them.
                                if(adapter.itemCount < 1) {
                                    loadingError.root.makeVisible()
                                    loadingErrorParent.makeGone()
                                    progressShimmer.root.makeGone()
                                    recyclerView.makeInvisible()
                                    typesButtonsToggleScrollView.makeVisible()
                                    typesButtonsToggleGroup.makeVisible()
                                }
                                swipeRefresh.isRefreshing = false
                            }
                        }

                    }
                }
            }
            1 -> {
                // This resubscribes a fresh variant-0 collector each time the fragment reaches
                // STARTED and cancels it below that state.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    StatsCollector(owner, 0).collect()
                }
            }

            else -> {
                // Any topic other than 9 or 10, including null, matches no branch, and collect
                // returns at once without paging anything.
                when(owner.topic) {
                    9 -> {
                        // The cast throws if userViewModel does not hold a PostViewModel2.
                        val viewModel = (owner.userViewModel.value as app.viewmodel.PostViewModel2)
                        // A missing chat, topic id or reaction becomes 0 before the supplier is
                        // built.
                        val mstaId = owner.chat?.mstaId ?: 0
                        val resourceId = owner.topicId ?: 0
                        val source = owner.reaction ?: 0
                        // The factory builds a new supplier on every call, so each new paging
                        // source request gets a fresh object.
                        val pagingSource = { PostListSupplier(viewModel.repository, mstaId, resourceId, source) }
                        // collectLatest cancels a still-suspended submitData when a newer
                        // PagingData arrives, so the adapter always moves to the latest
                        // generation.
                        Pager(
                            config = PagingConfig(
                                pageSize = 25,
                                enablePlaceholders = false,
                            ),
                            pagingSourceFactory = {
                                pagingSource()
                            }
                        ).flow.collectLatest { pagingData -> owner.adapter?.submitData(pagingData) }
                    }
                    10 -> {
                        val viewModel = (owner.commentViewModel.value as CommentViewModel)
                        val mstaId = owner.chat?.mstaId ?: 0
                        val resourceId = owner.topicId ?: 0
                        val source = owner.reaction ?: 0
                        // This mirrors topic 9 but uses CommentListSupplier from the comment view
                        // model's repository, with an extra fixed 0 argument.
                        val pagingSource = { CommentListSupplier(viewModel.repository, mstaId, resourceId, source, 0) }
                        Pager(
                            config = PagingConfig(
                                pageSize = 25,
                                enablePlaceholders = false,
                            ),
                            pagingSourceFactory = {
                                pagingSource()
                            }
                        ).flow.collectLatest { pagingData -> owner.adapter?.submitData(pagingData) }
                    }
                }
            }
        }
    }
}
