/*
 * Mirrors a paging adapter's load states onto fragment views. The search variant sets shimmer,
 * list, error and empty views itself; the other two hand each emission to collector objects,
 * suspending while the flow emits.
 */
package com.calmenex.animeista.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

suspend fun SearchFragment.collectLoadStates(typedPagingAdapter: PagingDataAdapter<*, *>) {
    typedPagingAdapter.loadStateFlow.collect { loadState ->
        binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading
        binding.recyclerView.isVisible = loadState.refresh !is LoadState.Loading
        // Error panel shows only when refresh failed and the adapter holds no items.
        binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && typedPagingAdapter.itemCount == 0
        // Empty panel shows once appending has ended with zero items, such as a search without
        // matches.
        binding.resultsParent.isVisible = loadState.append.endOfPaginationReached && typedPagingAdapter.itemCount == 0
    }
}

internal suspend fun collectLoadStates(
    typedPagingAdapter: PagingDataAdapter<out Any, RecyclerView.ViewHolder>,
    fragment: UserFavoritesFragment,
) {
    typedPagingAdapter.loadStateFlow.collect(
        LoadStatesCollector(
            fragment = fragment,
            typedPagingAdapter = typedPagingAdapter,
        )
    )
}

internal suspend fun UserMyListFragment.collectLoadStates(pagingAdapter: PagingDataAdapter<*, *>) {
  pagingAdapter.loadStateFlow.collect(MyListLoadStatesCollector(this, pagingAdapter))
}
