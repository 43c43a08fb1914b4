/*
 * Sets up and drives a companies list from two observed streams, and mode chooses which one this
 * instance handles. Mode 0 receives a user and stores it on the fragment. Once per view binding,
 * it also builds a paging adapter, attaches it to the recycler view, starts collecting load
 * states, wires retry and swipe-to-refresh, and loads companies. Any other mode receives an Int
 * event and scrolls the list toward the top.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import com.calmenex.animeista.ui.fragments.CompaniesListFragment
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.CompaniesListPagingAdapter

class CompaniesObserver(private val fragment: CompaniesListFragment, private val mode: Int): Observer<Any?> {
        /**
         * The binding that was last set up, compared by identity. A recreated view gets a fresh
         * setup, but repeated users for the same view do not.
         */
        private var setUpFor: Any? = null

        override fun onChanged(value: Any?) {
            when(mode){
                0 -> {
                    val user = value as User?
                    val isFirstRun = setUpFor !== fragment.binding
                    setUpFor = fragment.binding
                    fragment.user = user
                    if(isFirstRun){
                        fragment.pagingAdapter = CompaniesListPagingAdapter(fragment.requireContext(), true, false, fragment.listener)
                        fragment.binding!!.recyclerView.let {
                            it.itemAnimator = null
                            it.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
                            it.adapter = fragment.pagingAdapter
                        }

                        // Launched in the view lifecycle scope, so collection stops when the view
                        // is destroyed rather than when the fragment is.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.collectLoadStates()
                        }

                        fragment.binding!!.loadingError.retryButton.setOnClickListener(CompaniesListClickListener(fragment, 1))

                        fragment.binding!!.swipeRefresh.setOnRefreshListener {
                            fragment.pagingAdapter.refresh()
                            // The spinner is cleared at once instead of waiting for the paging
                            // reload to finish.
                            fragment.binding!!.swipeRefresh.isRefreshing = false
                        }

                        fragment.loadCompanies()
                    }
                }
                else -> {
                    val event = value as Int?
                    // Event 6 brings the list back to its first item
                    if (event != null && event == 6) {
                        val list = fragment.binding!!.recyclerView
                        val adapter = list.adapter
                        if (adapter != null) {
                            // Long jumps are shortened. With 200 items and item 150 first visible,
                            // the list snaps to position 10 and animates only the last 10 rows to
                            // the top.
                            if (adapter.itemCount > 30) {
                                val layoutManager = fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager
                                if (layoutManager.findFirstVisibleItemPosition() > 10) {
                                    list.scrollToPosition(10)
                                    list.smoothScrollToPosition(0)
                                    return
                                }
                            }
                            list.smoothScrollToPosition(0)
                        }
                    }
                }
            }
        }
    }
