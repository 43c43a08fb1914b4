/*
 * Submits Person pages to the favorites list, which must hold a PeopleListPagingAdapter or the
 * cast throws.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.ui.adapters.PeopleListPagingAdapter

internal fun submitPersonFavorites(
    fragment: UserFavoritesFragment,
    data: PagingData<Person>,
) {
    (fragment.pagingAdapter as PeopleListPagingAdapter).submitData(fragment.viewLifecycleOwner.lifecycle, data)
}
