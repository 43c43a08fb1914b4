/*
 * Collects the paging adapter's load states into a LoadStateCollector; nothing happens without an
 * adapter.
 */
package com.calmenex.animeista.ui.fragments.support

suspend fun SupportTicketsListFragment.collectLoadStates() {
    pagingAdapter?.apply {
        loadStateFlow?.collect(LoadStateCollector(this@collectLoadStates))
    }
}
