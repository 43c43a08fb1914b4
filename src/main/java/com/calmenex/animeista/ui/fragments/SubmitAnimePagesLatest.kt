/*
 * Submits anime pages to the anime adapter, replacing any earlier stream, scoped to the view
 * lifecycle.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Anime

internal fun UserMyListFragment.submitAnimePagesLatest(data: PagingData<Anime>) {
  animeMyListPagingAdapter.submitData(viewLifecycleOwner.lifecycle, data)
}
