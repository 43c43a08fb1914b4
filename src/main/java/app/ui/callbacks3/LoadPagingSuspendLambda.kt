/*
 * Suspend callback that submits each PagingData it receives to the owner's paging adapter, cast to
 * AnimeListAdapter for case 0 and MangaAdapter otherwise, with submission tied to the view
 * lifecycle.
 */
package app.ui.callbacks3

import app.ui.adapter.AnimeListAdapter
import app.ui.adapter.MangaAdapter
import androidx.paging.PagingData

class LoadPagingSuspendLambda(
    private val owner: CharacterCastingFragment,
    private val caseIndex: Int,
) : suspend (PagingData<Any>) -> Unit {

    override suspend fun invoke(it: PagingData<Any>) {
        when (caseIndex) {
            0 -> (owner.pagingAdapter as AnimeListAdapter)
                .submitData(owner.viewLifecycleOwner.lifecycle, it)
            else -> (owner.pagingAdapter as MangaAdapter)
                .submitData(owner.viewLifecycleOwner.lifecycle, it)
        }
    }
}
