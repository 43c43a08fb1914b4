/*
 * Feeds each load state from the fragment's paging adapter into a LoadStateFlowCollector for that
 * fragment.
 */
package com.calmenex.animeista.ui.fragments

@Suppress("EXPERIMENTAL_API_USAGE")
internal class InitAdapterLoadStateCollector(private val fragment: NewsFragment) {
    suspend fun collect() {
        fragment.pagingAdapter.loadStateFlow.collect(LoadStateFlowCollector(fragment))
    }
}
