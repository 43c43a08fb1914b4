package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

internal suspend fun collectLoadStates(
    typedPagingAdapter: PagingDataAdapter<out Any, RecyclerView.ViewHolder>,
    fragment: UserFavoritesFragment,
) {
    // Suspends for as long as the calling coroutine lives, since loadStateFlow never completes on
    // its own.
    typedPagingAdapter.loadStateFlow.collect(
        LoadStatesCollector(
            fragment = fragment,
            typedPagingAdapter = typedPagingAdapter,
        )
    )
}
