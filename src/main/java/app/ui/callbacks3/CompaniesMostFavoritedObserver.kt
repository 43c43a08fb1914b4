/*
 * Handles two observed streams for the companies-most-favorited screen, and caseIndex picks which
 * one this instance handles. Case 0 takes a user value and stores it on the fragment. On the first
 * emission only, it also builds the paging adapter, attaches it to the list with a linear layout,
 * wires retry and pull-to-refresh, and starts two CompanyFavoritesCollector coroutines. Any other
 * case takes an event code and, for code 6, scrolls the list back to the top. The paths that read
 * the fragment's binding use !!, so they throw if the view is gone.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import com.google.android.material.button.MaterialButton
import app.model.User
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.CompaniesTopListPagingAdapter

class CompaniesMostFavoritedObserver(val fragment: CompaniesMostFavoritedFragment, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value : Any?) {
        when (caseIndex) {
        0 -> {
            val user = value as User?
            val companiesFragment = fragment
            // The adapter being null marks the first emission, so the list, listeners and
            // collectors are wired only once.
            val firstLoad = companiesFragment.pagingAdapter == null
            // The user is stored on every emission, even when the list was set up earlier.
            companiesFragment.userProfile = user
            if (firstLoad) {
                val context = companiesFragment.requireContext()
                val retryListener = companiesFragment.postActionHandler
                companiesFragment.pagingAdapter = CompaniesTopListPagingAdapter(context, retryListener)
                val listBinding = companiesFragment.binding!!
                val recyclerView = listBinding.recyclerView
                recyclerView.itemAnimator = null
                val layoutContext = companiesFragment.requireContext()

                val linearLayoutManager = LinearLayoutManager(layoutContext)
                recyclerView.setLayoutManager(linearLayoutManager)
                recyclerView.setAdapter(companiesFragment.pagingAdapter)
                // The collector runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                companiesFragment.viewLifecycleOwner.lifecycleScope.launch { CompanyFavoritesCollector(companiesFragment, 1).run() }
                val retryBinding = companiesFragment.binding!!
                val errorState = retryBinding.loadingError
                val retryButton = errorState.retryButton
                retryButton as MaterialButton
                // The safe call turns the retry into a no-op if the adapter has since been
                // cleared.
                retryButton.setOnClickListener { companiesFragment.pagingAdapter?.retry() }
                val refreshBinding = companiesFragment.binding!!
                val swipeRefresh = refreshBinding.swipeRefresh
                swipeRefresh.setOnRefreshListener {
                    // The swipe indicator is cleared as soon as the refresh is requested, not when
                    // loading finishes.
                    swipeRefresh.isRefreshing = false
                    companiesFragment.pagingAdapter?.refresh()
                }
                companiesFragment.viewLifecycleOwner.lifecycleScope.launch { CompanyFavoritesCollector(companiesFragment, 2).run() }
                return
            }
            return
        }
        else -> {
            // Only code 6 acts, and null or any other code is ignored; a list with no adapter also
            // skips the scroll.
            val eventCode = value as Int?
            if (eventCode != null && eventCode == 6) {
                val companiesFragment = fragment
                val listBinding = companiesFragment.binding!!
                val recyclerView = listBinding.recyclerView
                val adapter = recyclerView.adapter
                if (adapter != null) {
                    val itemCount = adapter.itemCount
                    // Example: with 50 items and the first visible at 40, the list jumps to 10 and
                    // then smooth-scrolls to 0; with 20 items it only smooth-scrolls.
                    if (itemCount > 30) {
                        val scrollBinding = companiesFragment.binding!!
                        val layoutManager = scrollBinding.recyclerView.layoutManager
                        // Far down a long list: jump near the top first so the smooth scroll stays short.
                        if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10)
                            recyclerView.scrollToPosition(10)
                        recyclerView.smoothScrollToPosition(0)
                    } else
                        recyclerView.smoothScrollToPosition(0)
                }
            }
            return
        }}
    }
}
