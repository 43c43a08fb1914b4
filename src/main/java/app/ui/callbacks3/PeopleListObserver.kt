/*
 * Reacts to two observed sources for the people list screen, chosen by kind. Kind 0 scrolls back
 * to the top when the value 7 arrives. Any other kind stores the current user, and on the first
 * value it creates and attaches the paging adapter, starts observing load states, wires up retry
 * and refresh, and then calls loadPeople.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import com.calmenex.animeista.ui.fragments.PeopleListFragment
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.PeopleListPagingAdapter

class PeopleListObserver(private val fragment: PeopleListFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Null or any number other than 7 is ignored.
                if ((value as Int?) == 7) {
                    val recyclerView = fragment.binding!!.recyclerView
                    recyclerView.adapter?.let { adapter ->
                        if (adapter.itemCount > 30) {
                            val layoutManager = fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
                                recyclerView.scrollToPosition(10) // Jump close to the top first
                                recyclerView.smoothScrollToPosition(0) // Scroll to the top
                                return
                            }
                        }
                        recyclerView.smoothScrollToPosition(0)

                    }
                }
            }

            else -> {
                val profile = value as User?
                // Setup runs once, on the first profile value (null when signed out); later
                // profiles only update currentUser.
                val isFirstLoad = fragment.binding!!.recyclerView.adapter == null
                fragment.currentUser = profile
                if (isFirstLoad) {
                    fragment.pagingAdapter =
                        PeopleListPagingAdapter(fragment.requireContext(), true, false, fragment.eventListener)
                    fragment.binding!!.recyclerView.apply {
                        itemAnimator = null
                        layoutManager = LinearLayoutManager(fragment.requireContext())
                        adapter = fragment.pagingAdapter
                    }
                    // Load states are collected in the view lifecycle's scope, so the job is
                    // cancelled when the view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        PeopleListLoader(fragment).observeLoadStates()
                    }
                    fragment.binding!!.loadingError.retryButton.setOnClickListener(SearchOpenerClickHandler(fragment, 1))
                    // Pull-to-refresh reloads the paging data and clears the spinner right after
                    // calling refresh().
                    fragment.binding!!.swipeRefresh.setOnRefreshListener {
                        fragment.pagingAdapter.refresh()
                        fragment.binding!!.swipeRefresh.isRefreshing = false
                    }
                    // loadPeople runs last, after the adapter and listeners are in place.
                    fragment.loadPeople()
                }
            }
        }
    }

}
