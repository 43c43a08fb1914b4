/*
 * Shows one of four panels for each combined load state from the news fragment's paging adapter.
 * It reads the fragment's binding and item count on every emission and looks only at the refresh
 * state.
 */
package com.calmenex.animeista.ui.fragments

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the news list's shimmer, list, empty result and error views from the adapter's load states.
 */
internal class LoadStateFlowCollector(private val fragment: NewsFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        val binding = fragment.binding
        val count = fragment.pagingAdapter.itemCount
        val loading = value.refresh is LoadState.Loading
        val error = value.refresh is LoadState.Error
        // Worked cases: a refresh loading with 0 items shows only the shimmer. Loading with 5
        // items keeps only the list. Not loading, with no error and 0 items, shows the list area
        // plus the empty-result panel.
        binding.progressShimmer.visibility = if (loading && count == 0) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (loading && count == 0) View.GONE else View.VISIBLE
        binding.resultsParent.visibility = if (loading || error || count != 0) View.GONE else View.VISIBLE
        binding.loadingErrorParent.visibility = if (error && count == 0) View.VISIBLE else View.GONE
    }
}
