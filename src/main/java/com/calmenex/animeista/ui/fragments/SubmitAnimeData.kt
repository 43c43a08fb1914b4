/*
 * Submits anime pages under the view lifecycle; the cast throws unless the adapter is the anime
 * kind.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData

import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter

fun SearchFragment.submitAnimeData(data: PagingData<Anime>) {
    (pagingAdapter as AnimeListPagingAdapter)
        .submitData(viewLifecycleOwner.lifecycle, data)
}
