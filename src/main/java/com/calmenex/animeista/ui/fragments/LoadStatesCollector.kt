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
        // Results hide only when paging has ended with zero items, the empty-favorites case.
        fragment.binding.resultsParent.isVisible = !(combinedLoadStates.append.endOfPaginationReached && typedPagingAdapter.itemCount == 0)
    }
}
