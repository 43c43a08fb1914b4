/*
 * Handles two LiveData streams for a CharactersQuotesFragment. Kind 0 scrolls the quotes list back
 * to the top when the event value is 5. Any other kind stores the User and, the first time, builds
 * the paging adapter and wires up the list, load-state collection, retry and pull-to-refresh.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import kotlinx.coroutines.launch
import app.model.User
import com.calmenex.animeista.ui.adapters.CharactersQuotesListPagingAdapter

class CharactersQuotesObserver(private val kind: Int, private val fragment: CharactersQuotesFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as Int?
                if (event != null && event == 5) {
                    val list = fragment.binding.recyclerView
                    if (list.adapter != null) {
                        // Above 30 items with the first visible row past 10, the list jumps to 10
                        // before animating to 0, so the animation stays short.
                        if (list.adapter!!.itemCount > 30) {
                            val manager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
                            if (manager.findFirstVisibleItemPosition() > 10) {
                                list.scrollToPosition(10)
                                list.smoothScrollToPosition(0)
                                return
                            }
                        }
                        list.smoothScrollToPosition(0)
                    }
                }
            }
            else -> {
                val user = value as User?
                val featureChange = fragment.pagingAdapter == null
                fragment.user = user
                // pagingAdapter is assigned just below, so this setup runs once per fragment
                // instance and later updates only replace fragment.user.
                if (featureChange) {
                    fragment.pagingAdapter = CharactersQuotesListPagingAdapter(fragment.requireContext(), fragment.listener)
                    val recyclerView = fragment.binding.recyclerView
                    recyclerView.itemAnimator = null
                    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                    recyclerView.adapter = fragment.pagingAdapter

                    // This collection ends when the fragment's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        CharactersQuotesCollector(1, fragment)()
                    }

                    fragment.binding.loadingError.retryButton.setOnClickListener { fragment.pagingAdapter?.retry() }
                    fragment.binding.swipeRefresh.setOnRefreshListener {
                        // The spinner is cleared at once instead of waiting for the refresh to
                        // finish.
                        fragment.binding.swipeRefresh.isRefreshing = false
                        fragment.pagingAdapter?.refresh()
                    }
                    // setupViews runs only after the adapter is attached and its listeners are
                    // set.
                    fragment.setupViews()
                }
            }
        }
    }
}
