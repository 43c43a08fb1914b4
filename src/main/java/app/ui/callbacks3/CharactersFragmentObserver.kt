/*
 * Observes values for the most-favorited characters screen. Kind 0 reads the value as an Int and
 * scrolls the list back to the top when it equals 5. Other kinds read a User and store it on the
 * fragment on every call. On the first call they also build the paging adapter, wire the list,
 * retry and pull-to-refresh, and start two collectors. A null pagingAdapter is the marker for
 * first-time setup.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.CharactersMostFavoritedListPagingAdapter

class CharactersFragmentObserver(
    private val kind: Int,
    private val f: CharactersMostFavoritedFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not an Int throws here; null and any number other than 5 do
                // nothing.
                if ((value as Int?) == 5) {
                    f.binding!!.recyclerView.adapter?.let { a ->
                        // Jump near the top first when far down, then scroll smoothly to the start
                        if (a.itemCount > 30 && (f.binding!!.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10) {
                            // For example, with 200 items and row 50 first visible, the list jumps
                            // to row 10, and the animation then covers only ten rows.
                            f.binding!!.recyclerView.scrollToPosition(10)
                            f.binding!!.recyclerView.smoothScrollToPosition(0)
                        } else {
                            f.binding!!.recyclerView.smoothScrollToPosition(0)
                        }
                    }
                }
            }
            else -> {
                val user = value as User?
                val loading = f.pagingAdapter == null
                f.userProfile = user
                if (loading) {
                    f.pagingAdapter = CharactersMostFavoritedListPagingAdapter(f.requireContext(), f.postActionHandler)
                    f.binding!!.recyclerView.apply {
                        // Turning off item animations stops paged updates from animating each row
                        // change.
                        itemAnimator = null
                        layoutManager = LinearLayoutManager(f.requireContext(), LinearLayoutManager.VERTICAL, false)
                        adapter = f.pagingAdapter
                    }
                    // Both collectors run in the view lifecycle scope, so they are cancelled when
                    // the fragment's view is destroyed.
                    f.viewLifecycleOwner.lifecycleScope.launch { FavoritedCharactersCollector(f, 1).run() }
                    f.binding!!.loadingError.retryButton.setOnClickListener { f.pagingAdapter?.retry() }
                    f.binding!!.swipeRefresh.setOnRefreshListener {
                        // The swipe spinner is hidden at once instead of waiting for the refresh
                        // to finish.
                        f.binding?.swipeRefresh?.isRefreshing = false
                        f.pagingAdapter?.refresh()
                    }
                    f.viewLifecycleOwner.lifecycleScope.launch { FavoritedCharactersCollector(f, 2).run() }
                }
            }
        }
    }
}
