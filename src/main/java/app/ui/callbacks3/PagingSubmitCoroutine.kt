/*
 * Casts the fragment's adapter to the type the index names: 0 anime, 1 manga, 2 characters, 3
 * companies, 4 people, and any other index users. The index must match the adapter the fragment
 * actually holds, or the cast throws ClassCastException. Every branch reads viewLifecycleOwner, so
 * it must run while the fragment's view exists.
 */
package app.ui.callbacks3

import androidx.paging.PagingData
import app.ui.adapter.AnimeAdapter
import app.ui.adapter.CharacterListAdapter
import app.ui.adapter.CompanyAdapter
import app.ui.adapter.MangaListAdapter
import app.ui.adapter.PersonAdapter
import app.ui.adapter.UserListAdapter

// Submits a page of data to the fragment's adapter; the index selects the adapter type.
class PagingSubmitCoroutine(private val switchIndex: Int, private val fragment: UserListFragment){
    /**
     * The Lifecycle overload of submitData launches in that lifecycle's scope, so presenting a
     * page stops once the view is destroyed.
     */
    suspend fun submit(pagingData: PagingData<Any>) {
        when (switchIndex) {
            0 -> (fragment.pagingAdapter as AnimeAdapter).apply {
                val host = fragment.viewLifecycleOwner
                submitData(host.lifecycle, pagingData)
            }
            1 -> (fragment.pagingAdapter as MangaListAdapter).apply {
                val host = fragment.viewLifecycleOwner
                submitData(host.lifecycle, pagingData)
            }
            2 -> (fragment.pagingAdapter as CharacterListAdapter).apply {
                val host = fragment.viewLifecycleOwner
                submitData(host.lifecycle, pagingData)
            }
            3 ->(fragment.pagingAdapter as CompanyAdapter).apply {
                val host = fragment.viewLifecycleOwner
                submitData(host.lifecycle, pagingData)
            }
            4 ->(fragment.pagingAdapter as PersonAdapter).apply {
                val host = fragment.viewLifecycleOwner
                submitData(host.lifecycle, pagingData)
            }
            else -> (fragment.pagingAdapter as UserListAdapter).apply {
                val host = fragment.viewLifecycleOwner
                submitData(host.lifecycle, pagingData)
            }
        }
    }
}
