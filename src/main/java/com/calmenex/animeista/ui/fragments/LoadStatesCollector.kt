package com.calmenex.animeista.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector

internal class LoadStatesCollector(
    private val fragment: UserFavoritesFragment,
    private val typedPagingAdapter: PagingDataAdapter<out Any, RecyclerView.ViewHolder>,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // something changed in LoadState, update Views appropriately
        val combinedLoadStates = value

        // Shimmer and list are toggled from the same refresh check, so exactly one of them shows
        // at a time.
        fragment.binding.progressShimmer.isVisible = combinedLoadStates.refresh is LoadState.Loading
        fragment.binding.recyclerView.isVisible = combinedLoadStates.refresh !is LoadState.Loading
        // The error panel appears only when refresh failed and nothing is cached; a failed refresh
        // over existing items keeps the list.
        fragment.binding.loadingErrorParent.isVisible = combinedLoadStates.refresh is LoadState.Error &&
                typedPagingAdapter.itemCount == 0
        // The empty-favorites panel shows only when paging has ended with zero items.
        fragment.binding.resultsParent.isVisible = combinedLoadStates.append.endOfPaginationReached && typedPagingAdapter.itemCount == 0
    }
}

internal class MyListLoadStatesCollector(
  private val fragment: UserMyListFragment,
  private val pagingAdapter: PagingDataAdapter<*, *>
) : FlowCollector<CombinedLoadStates> {
  override suspend fun emit(value: CombinedLoadStates) {
    // Shimmer and error view show only while the adapter is empty, so a refresh over
    // already-loaded items keeps the list visible instead.
    fragment.binding.progressShimmer.isVisible =
      value.refresh is LoadState.Loading && pagingAdapter.itemCount == 0
    // The list hides during a refresh only while it holds no items.
    fragment.binding.recyclerView.isVisible =
      value.refresh !is LoadState.Loading || pagingAdapter.itemCount > 0
    fragment.binding.loadingErrorParent.isVisible =
      value.refresh is LoadState.Error && pagingAdapter.itemCount == 0
    // Empty-list view: paging finished without delivering any item
    fragment.binding.resultsParent.isVisible =
      value.append.endOfPaginationReached && pagingAdapter.itemCount == 0
  }
}
