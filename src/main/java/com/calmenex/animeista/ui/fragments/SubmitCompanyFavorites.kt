/*
 * Submits Company pages to the favorites list; the cast throws ClassCastException unless the
 * fragment holds a CompaniesListPagingAdapter.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.ui.adapters.CompaniesListPagingAdapter

internal fun submitCompanyFavorites(
    fragment: UserFavoritesFragment,
    data: PagingData<Company>,
) {
    (fragment.pagingAdapter as CompaniesListPagingAdapter).submitData(fragment.viewLifecycleOwner.lifecycle, data)
}
