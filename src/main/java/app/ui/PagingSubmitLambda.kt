/*
 * Hands a PagingData to the fragment's pagingAdapter, cast by kind to the anime, character, manga
 * or user list adapter, with any kind above 2 meaning the user list. The cast is checked at run
 * time, so a kind that does not match the adapter's actual class throws ClassCastException and
 * submits nothing.
 */
package app.ui

import androidx.paging.PagingData
import app.ui.adapter.AnimeAdapter
import app.ui.adapter.CharacterListAdapter
import app.ui.adapter.MangaListAdapter
import app.ui.adapter.UserListAdapter

// kind selects which adapter type the paging data is submitted to
class PagingSubmitLambda(private val kind: Int, private val fragment: AttachmentPickerSheet) {
    suspend fun submit(event: PagingData<Any>) {
        when (kind) {
            0 -> (fragment.pagingAdapter as AnimeAdapter).submitData(fragment.p().also { it.b() }.F, event)
            1 -> (fragment.pagingAdapter as CharacterListAdapter).submitData(fragment.p().also { it.b() }.F, event)
            2 -> (fragment.pagingAdapter as MangaListAdapter).submitData(fragment.p().also { it.b() }.F, event)
            else -> (fragment.pagingAdapter as UserListAdapter).submitData(fragment.p().also { it.b() }.F, event)
        }
    }
}
