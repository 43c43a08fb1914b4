/*
 * Reacts to observed values for the most-favorited people list, with caseIndex choosing the
 * handling. Case 0 reads an Int and, when it is 7, scrolls the list back to the top. Other cases
 * read a User and store it on the fragment. On the first delivery only, they also build the paging
 * adapter, wire retry and swipe-to-refresh, and launch load-state collection and list loading in
 * the view lifecycle scope.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.ui.fragments.PeopleMostFavoritedFragment
import app.model.User
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.PeopleTopListPagingAdapter

data class PeopleFavoritesObserver(val fragment: PeopleMostFavoritedFragment, val caseIndex: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex){
            0-> {
                (value as? Int?)?.let {
                    // Example: with 50 items and item 25 first visible, a smooth scroll toward 10
                    // starts and is followed by an immediate jump to 0. With 20 items, it jumps
                    // straight to 0.
                    if (it == 7) {
                        fragment.binding!!.recyclerView.adapter?.let { adapter ->
                            if (adapter.itemCount > 30 && (fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10) {
                                fragment.binding!!.recyclerView.smoothScrollToPosition(10)
                                fragment.binding!!.recyclerView.scrollToPosition(0)
                            } else {
                                fragment.binding!!.recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
            else->{
                (value as User?).let {
                    // A null adapter marks the first delivery; later user updates only replace
                    // userProfile and leave the list as built.
                    val firstLoad = (fragment.pagingAdapter == null)
                    fragment.userProfile = it

                    if (firstLoad) {
                        //Initialize the first page of this fragment.
                        fragment.pagingAdapter = PeopleTopListPagingAdapter(
                            fragment.requireContext(), fragment.postActionHandler)
                        fragment.binding!!.recyclerView.apply {
                            itemAnimator = null
                            layoutManager = LinearLayoutManager(fragment.requireContext())
                            adapter = fragment.pagingAdapter
                        }

                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.collectLoadStates()
                        }

                        fragment.binding!!.loadingError.retryButton
                            .setOnClickListener { fragment.pagingAdapter?.retry() }
                        fragment.binding!!.swipeRefresh.setOnRefreshListener {
                            fragment.pagingAdapter?.refresh()
                            // The refresh spinner is cleared as soon as the refresh is requested,
                            // not when loading finishes.
                            fragment.binding?.swipeRefresh?.isRefreshing = false
                        }
                        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.loadList() }
                    }
                }
            }
        }
    }

}
