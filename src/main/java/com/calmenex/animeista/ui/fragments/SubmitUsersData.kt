/*
 * Submits user pages under the view lifecycle; the cast throws unless the adapter is the users
 * kind.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData

import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.ui.adapters.UsersListPagingAdapter

fun SearchFragment.submitUsersData(data: PagingData<User>) {
    (pagingAdapter as UsersListPagingAdapter)
        .submitData(viewLifecycleOwner.lifecycle, data)
}
