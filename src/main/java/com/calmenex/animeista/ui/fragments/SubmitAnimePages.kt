/*
 * Passes anime pages to the anime adapter without suspending; the view lifecycle scopes the
 * submission.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Anime

internal fun UserMyListFragment.submitAnimePages(data: PagingData<Anime>) {
  animeMyListPagingAdapter.submitData(viewLifecycleOwner.lifecycle, data)
}
