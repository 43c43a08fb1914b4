/*
 * Reacts to live data for a characters list fragment, and kind picks which stream it serves. For
 * kind 0, an Int value of 5 scrolls the list back to the top. Any other kind takes the signed-in
 * user. The first user value arrives while the recycler view still has no adapter, and it builds
 * the paging adapter and layout manager, starts the collecting coroutine, wires the retry and
 * pull-to-refresh handlers and loads characters. Later user values only update the fragment's
 * current user.
 */
package app.ui.callbacks3

import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import kotlinx.coroutines.launch
import app.model.User
import com.calmenex.animeista.ui.adapters.CharactersListPagingAdapter

class CharactersObserver(
    val fragment: CharactersListFragment,
    val kind: Int,
) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value or any value other than 5 is ignored.
                val state = value as Int?
                if (state != null && state == 5) {
                    val recyclerView = fragment.binding!!.recyclerView
                    val adapter = recyclerView.adapter ?: return
                    if (adapter.itemCount > 30) {
                        val linearLayoutManager =
                            fragment.binding!!.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                        // Jump close to the top before scrolling smoothly on long lists
                        if (linearLayoutManager.findFirstVisibleItemPosition() > 10) {
                            // For example, with the first visible item at 200 the list jumps
                            // straight to 10, so only ten rows animate on the way to 0.
                            recyclerView.scrollToPosition(10)
                            recyclerView.smoothScrollToPosition(0)
                            return
                        }
                    }
                    recyclerView.smoothScrollToPosition(0)
                }
            }
            else -> {
                val user = value as User?
                val isFirstLogin = fragment.binding!!.recyclerView.adapter == null
                // The user is stored on every emission, before the first-value check returns.
                fragment.currentUser = user
                // The list is set up only when the first user value arrives
                if (!isFirstLogin) return
                val context = fragment.requireContext()
                fragment.pagingAdapter = CharactersListPagingAdapter(context, true, false, fragment.listener)
                val recyclerView = fragment.binding!!.recyclerView
                recyclerView.itemAnimator = null
                val linearLayoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(fragment.requireContext(), 1, false)
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = fragment.pagingAdapter
                fragment.viewLifecycleOwner.lifecycleScope.launch { CharactersListCoroutine(fragment, 1).run() }
                fragment.binding!!.loadingError.retryButton.setOnClickListener(
                    SearchClickListener(fragment, 1)
                )
                // The refresh spinner is cleared at once rather than when loading finishes.
                fragment.binding!!.swipeRefresh.setOnRefreshListener {
                    fragment.pagingAdapter.refresh()
                    fragment.binding!!.swipeRefresh.isRefreshing = false
                }
                fragment.loadCharacters()
            }
        }
    }
}
