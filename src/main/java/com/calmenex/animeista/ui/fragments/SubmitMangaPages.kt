/*
 * Passes manga pages to the manga adapter without suspending; the view lifecycle scopes the
 * submission.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Manga

internal fun UserMyListFragment.submitMangaPages(data: PagingData<Manga>) {
  mangaMyListPagingAdapter.submitData(viewLifecycleOwner.lifecycle, data)
}
