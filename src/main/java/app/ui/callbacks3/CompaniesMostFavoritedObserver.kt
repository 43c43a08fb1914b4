package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import com.google.android.material.button.MaterialButton
import app.model.User
import app.ui.adapter.MultiViewAdapter3
import app.staff.ViewClickDispatcher
import kotlinx.coroutines.launch

/**
 * Index 0 handles a user emission that sets up the list once; any other index handles an Int event
 * code that scrolls the list to the top.
 */
class CompaniesMostFavoritedObserver(val fragment: CompaniesMostFavoritedFragment, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value : Any?) {
        when (caseIndex) {
        0 -> {
            val user = value as User?
            val companiesFragment = fragment
            // The adapter field holds the last user; it being null marks the first emission, so
            // the list, listeners and collectors are wired only once.
            val firstLoad = companiesFragment.adapter == null
            companiesFragment.adapter = user
            if (firstLoad) {
                val context = companiesFragment.requireContext()
                val retryListener = companiesFragment.retryListener
                companiesFragment.pagingAdapter = MultiViewAdapter3(context, retryListener)
                val listBinding = companiesFragment.binding!!
                val recyclerView = listBinding.recyclerView
                // Item animations are turned off for this list.
                recyclerView.itemAnimator = null
                val layoutContext = companiesFragment.requireContext()

                val linearLayoutManager = LinearLayoutManager(layoutContext)
                recyclerView.setLayoutManager(linearLayoutManager)
                recyclerView.setAdapter(companiesFragment.pagingAdapter)
                // Both collectors start only on first load, so later user emissions never launch
                // duplicate coroutines.
                companiesFragment.lifecycleScope.launch(block = CompanyFavoritesCollector(companiesFragment, null, 1))
                val retryBinding = companiesFragment.binding!!
                val errorState = retryBinding.errorState
                val retryButton = errorState.retryButton
                retryButton as MaterialButton
                val viewClickDispatcher = ViewClickDispatcher(companiesFragment, 19)
                retryButton.setOnClickListener(viewClickDispatcher)
                val refreshBinding = companiesFragment.binding!!
                val swipeRefresh = refreshBinding.swipeRefresh
                val peopleRefreshListener = PeopleRefreshListener(companiesFragment, 0)
                swipeRefresh.setOnRefreshListener(peopleRefreshListener)
                companiesFragment.lifecycleScope.launch(block = CompanyFavoritesCollector(companiesFragment, null, 2))
                return
            }
            return
        }
        else -> {
            val eventCode = value as Int?
            if (eventCode != null && eventCode == 6) {
                val companiesFragment = fragment
                val listBinding = companiesFragment.binding!!
                val recyclerView = listBinding.recyclerView
                val adapter = recyclerView.adapter
                if (adapter != null) {
                    val itemCount = adapter.itemCount
                    // Lists of 30 items or fewer scroll smoothly straight to the top.
                    if (itemCount > 30) {
                        val scrollBinding = companiesFragment.binding!!
                        val layoutManager = scrollBinding.recyclerView.layoutManager
                        // Far down a long list: jump near the top first so the smooth scroll stays short.
                        if ((layoutManager as LinearLayoutManager).T0() > 10)
                            // For example, at position 200 the list jumps to 10, then
                            // smooth-scrolls the last 10 rows instead of 200.
                            recyclerView.f0(10)
                        recyclerView.i0(0)
                    } else
                        recyclerView.i0(0)
                }
            }
            return
        }}
    }
}
