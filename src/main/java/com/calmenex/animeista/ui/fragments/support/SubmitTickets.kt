/*
 * Hands a page of support tickets to the paging adapter, bound to the fragment's lifecycle;
 * nothing happens without an adapter.
 */
package com.calmenex.animeista.ui.fragments.support

import androidx.paging.PagingData

import com.calmenex.animeista.data.models.SupportTicket

suspend fun SupportTicketsListFragment.submitTickets(it: PagingData<SupportTicket>) {
    pagingAdapter?.submitData(lifecycle, it)
}
