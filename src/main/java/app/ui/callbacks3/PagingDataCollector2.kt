/*
 * Submits one PagingData to the related characters fragment's paging adapter, tied to its view
 * lifecycle; both kind values make the same call.
 */
package app.ui.callbacks3

import z4.PagingData

class PagingDataCollector2(private val kind: Int, private val data: PagingData<Any>, private val fragment: CharactersRelatedFragment) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, data)
            }
            else -> {
                fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, data)
            }
        }
    }
}
