/*
 * Toggles the fragment's shimmer and list views from paging load states, showing exactly one at a
 * time.
 */
package com.calmenex.animeista.ui.fragments

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateCollector(
  private val fragment: UserMyListFragment
) : FlowCollector<CombinedLoadStates> {
  override suspend fun emit(value: CombinedLoadStates) {
    // Only the refresh state matters, so appending a later page while the list is shown leaves the
    // list visible.
    fragment.binding.progressShimmer.isVisible = value.refresh is LoadState.Loading
    fragment.binding.recyclerView.isVisible = value.refresh !is LoadState.Loading
  }
}
