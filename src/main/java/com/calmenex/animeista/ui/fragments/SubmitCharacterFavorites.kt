/*
 * Submits Character pages to the favorites adapter; a new submission replaces whatever PagingData
 * the adapter was showing before.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.ui.adapters.CharactersListPagingAdapter

internal fun submitCharacterFavorites(
    fragment: UserFavoritesFragment,
    data: PagingData<Character>,
) {
    (fragment.pagingAdapter as CharactersListPagingAdapter).submitData(fragment.viewLifecycleOwner.lifecycle, data)
}
