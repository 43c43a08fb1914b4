/*
 * Submits manga pages under the view lifecycle; the cast throws unless the adapter is the manga
 * kind.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData

import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter

fun SearchFragment.submitMangaData(data: PagingData<Manga>) {
    (pagingAdapter as MangaListPagingAdapter)
        .submitData(viewLifecycleOwner.lifecycle, data)
}
