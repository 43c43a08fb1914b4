/*
 * Submits Manga pages through the view lifecycle; this submitData does not suspend, it launches
 * collection on that lifecycle's scope.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter

internal fun submitMangaFavoritesSecond(
    fragment: UserFavoritesFragment,
    data: PagingData<Manga>,
) {
    (fragment.pagingAdapter as MangaListPagingAdapter).submitData(fragment.viewLifecycleOwner.lifecycle, data)
}
