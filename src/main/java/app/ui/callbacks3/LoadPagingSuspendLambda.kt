package app.ui.callbacks3

import app.ui.adapter.AnimeListAdapter
import app.ui.adapter.MangaAdapter
import z4.j1_2

/**
 * Each instance binds to one case by caseIndex; 0 submits the page to the anime adapter, any other
 * value to the manga adapter, so the fragment's pagingAdapter must be of the matching type or the
 * cast throws.
 */
class LoadPagingSuspendLambda(
    private val owner: CharacterCastingFragment,
    private val caseIndex: Int,
) : suspend (j1_2<Any>) -> Unit {

    override suspend fun invoke(it: j1_2<Any>) {
        when (caseIndex) {
            0 -> (owner.pagingAdapter as AnimeListAdapter)
                .v(owner.viewLifecycleOwner.lifecycle, it)
            else -> (owner.pagingAdapter as MangaAdapter)
                .v(owner.viewLifecycleOwner.lifecycle, it)
        }
    }
}
