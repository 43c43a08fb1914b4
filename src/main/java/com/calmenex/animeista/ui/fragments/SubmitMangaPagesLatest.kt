/*
 * Submits manga pages to the manga adapter, replacing any earlier stream, scoped to the view
 * lifecycle.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Manga

internal fun UserMyListFragment.submitMangaPagesLatest(data: PagingData<Manga>) {
  mangaMyListPagingAdapter.submitData(viewLifecycleOwner.lifecycle, data)
}
