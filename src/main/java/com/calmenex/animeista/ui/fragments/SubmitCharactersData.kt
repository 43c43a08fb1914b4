/*
 * Pushes character pages under the view lifecycle; the cast throws unless the shared adapter is
 * the characters kind.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData

import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.ui.adapters.CharactersListPagingAdapter

fun SearchFragment.submitCharactersData(data: PagingData<Character>) {
    (pagingAdapter as CharactersListPagingAdapter)
        .submitData(viewLifecycleOwner.lifecycle, data)
}
