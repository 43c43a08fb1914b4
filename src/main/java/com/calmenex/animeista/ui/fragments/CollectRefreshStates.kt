/*
 * Feeds every load-state update of the adapter to a RefreshStateCollector for this fragment.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingDataAdapter

internal suspend fun UserMyListFragment.collectRefreshStates(pagingAdapter: PagingDataAdapter<*, *>) {
  pagingAdapter.loadStateFlow.collect(RefreshStateCollector(this))
}
