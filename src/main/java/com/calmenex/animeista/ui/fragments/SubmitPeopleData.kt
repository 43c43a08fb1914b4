/*
 * Submits people pages under the view lifecycle; the cast throws unless the adapter is the people
 * kind.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData

import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.ui.adapters.PeopleListPagingAdapter

fun SearchFragment.submitPeopleData(data: PagingData<Person>) {
    (pagingAdapter as PeopleListPagingAdapter)
        .submitData(viewLifecycleOwner.lifecycle, data)
}
