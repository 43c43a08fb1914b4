package app.ui.callbacks3

import app.ui.adapter.AnimeAdapter
import app.ui.adapter.CharacterListAdapter
import app.ui.adapter.CompanyAdapter
import app.ui.adapter.MangaListAdapter
import app.ui.adapter.PersonAdapter
import z4.j1_2

class PagingDataSubmitter(
    private val owner: UserFavoritesFragment,
    private val state: Int
) {

    // state picks the adapter subclass; the page is submitted on the view lifecycle
    suspend operator fun invoke(pagingData: j1_2<Any>) {
        val adapter = owner.pagingAdapter
        when (state) {
            // States 0 and 1 share AnimeAdapter, 2 and 3 share CharacterListAdapter.
            0, 1 ->
                (adapter as AnimeAdapter).v(owner.p().also { it.b() }.F, pagingData)
            2, 3 ->
                (adapter as CharacterListAdapter).v(owner.p().also { it.b() }.F, pagingData)
            // Any state other than 0 to 5 falls through to PersonAdapter.
            4 ->
                (adapter as CompanyAdapter).v(owner.p().also { it.b() }.F, pagingData)
            5 ->
                (adapter as MangaListAdapter).v(owner.p().also { it.b() }.F, pagingData)
            else ->
                (adapter as PersonAdapter).v(owner.p().also { it.b() }.F, pagingData)
        }
    }
}
