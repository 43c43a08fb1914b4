/*
 * Submits Manga pages to the favorites adapter; reading viewLifecycleOwner throws if the fragment
 * currently has no view.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter

internal fun submitMangaFavoritesFirst(
    fragment: UserFavoritesFragment,
    data: PagingData<Manga>,
) {
    (fragment.pagingAdapter as MangaListPagingAdapter).submitData(fragment.viewLifecycleOwner.lifecycle, data)
}
