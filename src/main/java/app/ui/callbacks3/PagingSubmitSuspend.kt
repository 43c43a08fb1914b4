/*
 * Hands paging data to the fragment's shared pagingAdapter, cast to a type picked by index. Index
 * 0 casts it to the anime list adapter, index 1 to the manga list adapter, and any other index to
 * the voice-acting adapter. Submission is bound to the fragment's view lifecycle.
 */
package app.ui.callbacks3

import androidx.paging.PagingData
import app.ui.adapter.AnimeListAdapter2
import app.ui.adapter.MangaListAdapter
import app.ui.adapter.VoiceActingPositionAdapter

class PagingSubmitSuspend(
    @JvmField
    val index: Int,
    @JvmField
    val pagingData: PagingData<Any>,
    @JvmField
    val fragment: PersonDetailFragment
) {
    suspend fun invokeSuspend() {
        when (index) {
            0 -> {
                // The cast throws if pagingAdapter is null or holds another adapter type, so index
                // must match the adapter in use.
                val adapter = fragment.pagingAdapter as AnimeListAdapter2
                // viewLifecycleOwner throws when the fragment has no view, so this must run while
                // the view exists.
                val owner = fragment.viewLifecycleOwner
                adapter.submitData(owner.lifecycle, pagingData)
            }
            1 -> {
                val adapter = fragment.pagingAdapter as MangaListAdapter
                val owner = fragment.viewLifecycleOwner
                adapter.submitData(owner.lifecycle, pagingData)
            }
            else -> {
                val adapter = fragment.pagingAdapter as VoiceActingPositionAdapter
                val owner = fragment.viewLifecycleOwner
                adapter.submitData(owner.lifecycle, pagingData)
            }
        }
    }
}
