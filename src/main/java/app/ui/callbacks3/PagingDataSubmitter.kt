/*
 * Forwards each page of data to the fragment's paging adapter, cast to the concrete type that a
 * fixed integer state selects.
 */
package app.ui.callbacks3

import app.ui.adapter.AnimeAdapter
import app.ui.adapter.CharacterListAdapter
import app.ui.adapter.CompanyAdapter
import app.ui.adapter.MangaListAdapter
import app.ui.adapter.PersonAdapter
import androidx.paging.PagingData

/**
 * state never changes, so every invocation takes the same branch.
 */
class PagingDataSubmitter(
    private val owner: UserFavoritesFragment,
    private val state: Int
) {

    // state picks the adapter subclass; the page is submitted on the view lifecycle
    suspend operator fun invoke(pagingData: PagingData<Any>) {
        val adapter = owner.pagingAdapter
        when (state) {
            // A state that does not match the adapter's real class throws ClassCastException at
            // the cast.
            0, 1 ->
                (adapter as AnimeAdapter).submitData(owner.p().also { it.b() }.F, pagingData)
            2, 3 ->
                (adapter as CharacterListAdapter).submitData(owner.p().also { it.b() }.F, pagingData)
            4 ->
                (adapter as CompanyAdapter).submitData(owner.p().also { it.b() }.F, pagingData)
            // Values outside 0 through 5, negatives included, reach the person branch below.
            5 ->
                (adapter as MangaListAdapter).submitData(owner.p().also { it.b() }.F, pagingData)
            else ->
                (adapter as PersonAdapter).submitData(owner.p().also { it.b() }.F, pagingData)
        }
    }
}
