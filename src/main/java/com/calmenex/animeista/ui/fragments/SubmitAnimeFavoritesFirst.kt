/*
 * Submits Anime pages to the favorites list; the adapter must be an AnimeListPagingAdapter,
 * otherwise the cast throws.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter

internal fun submitAnimeFavoritesFirst(
    fragment: UserFavoritesFragment,
    data: PagingData<Anime>,
) {
    (fragment.pagingAdapter as AnimeListPagingAdapter).submitData(lifecycle = fragment.viewLifecycleOwner.lifecycle, data)
}
