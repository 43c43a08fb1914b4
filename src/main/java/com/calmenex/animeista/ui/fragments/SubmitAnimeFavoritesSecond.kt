/*
 * Submits Anime pages on the fragment's view lifecycle, so their loading is cancelled once that
 * view is destroyed.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter

internal fun submitAnimeFavoritesSecond(
    fragment: UserFavoritesFragment,
    data: PagingData<Anime>,
) {
    (fragment.pagingAdapter as AnimeListPagingAdapter).submitData(fragment.viewLifecycleOwner.lifecycle, data)
}
