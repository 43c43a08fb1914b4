package com.calmenex.animeista.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class LoadStatesCollector(
  private val fragment: UserMyListFragment,
  private val pagingAdapter: PagingDataAdapter<*, *>
) : FlowCollector<CombinedLoadStates> {
  override suspend fun emit(value: CombinedLoadStates) {
    // Shimmer and error view show only while the adapter is empty, so a refresh over
    // already-loaded items keeps the list visible instead.
    fragment.binding.progressShimmer.isVisible =
      value.refresh is LoadState.Loading && pagingAdapter.itemCount == 0
    // The list hides during any refresh, even when items remain.
    fragment.binding.recyclerView.isVisible = value.refresh !is LoadState.Loading
    fragment.binding.loadingErrorParent.isVisible =
      value.refresh is LoadState.Error && pagingAdapter.itemCount == 0
    // Empty-list view: paging finished without delivering any item
    fragment.binding.resultsParent.isVisible =
      value.append.endOfPaginationReached && pagingAdapter.itemCount == 0
  }
}
