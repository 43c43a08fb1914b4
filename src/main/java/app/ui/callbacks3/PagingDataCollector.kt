/*
 * Submits each received PagingData to the anime list adapter when dataType is 0 or 2, and to the
 * manga list adapter for every other dataType.
 */
package app.ui.callbacks3

import androidx.paging.PagingData

class PagingDataCollector(val viewModel: MyListFragment, val dataType: Int) : suspend (PagingData<Any>) -> Unit {

    override suspend fun invoke(pagingData: PagingData<Any>) {
        val adapter = when (dataType) {
            0, 2 -> viewModel.animeMyListPagingAdapter
            else -> viewModel.mangaMyListPagingAdapter
        }
        // Submits the page data bound to the view lifecycle
        val lifecycleOwner = viewModel.p()
        lifecycleOwner.b()
        adapter.submitData(lifecycleOwner.F, pagingData)
    }
}
