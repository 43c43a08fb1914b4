/*
 * Reacts to two kinds of observed values for CharactersMostPopularFragment. With nGestureType 0 it
 * stores each received User and, on the first delivery only, builds the list adapter, the recycler
 * view setup and the retry and refresh handlers, then starts two loader coroutines. With any other
 * nGestureType it scrolls the list back to the top when the received value is 5.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.CharactersMostPopularListPagingAdapter

class CharactersObserver2(val fragment: CharactersMostPopularFragment, val nGestureType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (nGestureType) {
            0 -> {
                val it = value as User?
                val isFirstProfile = fragment.pagingAdapter == null
                fragment.userProfile = it
                // Sets up the list once, on the first profile received
                if (isFirstProfile) {
                    val context = fragment.requireContext()
                    fragment.pagingAdapter = CharactersMostPopularListPagingAdapter(context, fragment.postActionHandler)
                    val recyclerView = fragment.binding!!.recyclerView
                    recyclerView.setItemAnimator(null)
                    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    recyclerView.adapter = fragment.pagingAdapter
                    // Both loaders run in the view lifecycle scope, so they are cancelled when the
                    // fragment's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch { PopularCharactersLoader(fragment).collectWhenStarted() }
                    fragment.binding!!.loadingError.retryButton.setOnClickListener { fragment.pagingAdapter?.retry() }
                    fragment.binding!!.swipeRefresh.setOnRefreshListener {
                        fragment.binding?.swipeRefresh?.isRefreshing = false
                        fragment.pagingAdapter?.refresh()
                    }
                    fragment.viewLifecycleOwner.lifecycleScope.launch { PopularCharactersLoader(fragment).loadPosts() }
                }
            }
            else -> {
                if ((value as Int?) == 5) {
                    val recyclerView = fragment.binding!!.recyclerView
                    val adapter = recyclerView.adapter
                    // Jumps close to the top first when far down a long list, then scrolls smoothly
                    when {
                        // An unset adapter means the list was never built, and returning here also
                        // avoids the LinearLayoutManager cast below.
                        adapter == null -> return
                        // Example: with 100 items and item 40 first visible, the list jumps to 10
                        // and then scrolls smoothly, while with 25 items, or with item 8 first
                        // visible, it scrolls smoothly from where it is.
                        adapter.itemCount > 30 && (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10 -> {
                            recyclerView.scrollToPosition(10)
                            recyclerView.smoothScrollToPosition(0)
                        }
                        else -> recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }
}
