package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingDataAdapter

/**
 * Suspends until the collecting scope is cancelled, because loadStateFlow never completes.
 */
internal suspend fun UserMyListFragment.collectLoadStates(pagingAdapter: PagingDataAdapter<*, *>) {
  pagingAdapter.loadStateFlow.collect(LoadStatesCollector(this, pagingAdapter))
}
