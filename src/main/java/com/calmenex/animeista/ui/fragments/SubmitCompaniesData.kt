/*
 * Pushes company pages under the view lifecycle; the cast throws unless the shared adapter is the
 * companies kind.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData

import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.ui.adapters.CompaniesListPagingAdapter

fun SearchFragment.submitCompaniesData(data: PagingData<Company>) {
    (pagingAdapter as CompaniesListPagingAdapter)
        .submitData(viewLifecycleOwner.lifecycle, data)
}
