/*
 * Shows one status tab of the staff tickets screen as a paged list. The tab's status comes from
 * the fragment arguments, the chips set a load type, and each call to loadTickets builds a fresh
 * adapter and collects a new flow from SupportViewModel into it. The list is first built on the
 * first user emission, because the request needs the user's id, language and token.
 * LoadStateCollector reads the fragment's binding and adapter to switch between the shimmer, error
 * and empty views, so it can only handle states while the view exists.
 */
package com.calmenex.animeista.ui.fragments.support

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Bundle key shared by newInstance and onCreate; both must use it for the status to reach the
 * fragment.
 */
private const val ARG_TICKETS_STATUS = "status"

/**
 * One tab of the staff tickets screen: the tickets of one status, paged from the server through the
 * cache. The chips pick the load type (all, pending, claimed, disclaimed, claimed by me).
 */
class SupportTicketsListFragment : androidx.fragment.app.Fragment() {

    private var _binding: com.calmenex.animeista.databinding.FragmentSupportTicketsListBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    val binding get() = _binding!!
    /**
     * Public so LoadStateCollector can read the item count; null before the first loadTickets and
     * again after onDestroyView.
     */
    var pagingAdapter: com.calmenex.animeista.ui.adapters.SupportTicketsListPagingAdapter? = null
    private var user: com.calmenex.animeista.data.models.User? = null
    private var status = 1
    /**
     * Passed both to the tickets flow and to the options sheet, so the sheet sees the filter the
     * list was loaded with.
     */
    private var loadType = 1
    /**
     * Kept so a new load cancels the previous collection instead of feeding two flows into the
     * same view.
     */
    private var loadJob: kotlinx.coroutines.Job? = null

    private val userViewModel: com.calmenex.animeista.ui.viewmodels.UserViewModel by viewModels {
        com.calmenex.animeista.utils.getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private val supportViewModel: com.calmenex.animeista.ui.viewmodels.SupportViewModel by viewModels {
        com.calmenex.animeista.utils.getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 both when there are no arguments and when the key is missing.
        status = arguments?.getInt(ARG_TICKETS_STATUS, 1) ?: 1
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        _binding = com.calmenex.animeista.databinding.FragmentSupportTicketsListBinding.inflate(inflater, container, false)
        userViewModel.user.observe(viewLifecycleOwner) { signed ->
            // Only the first emission builds the list; later user updates keep it.
            val first = pagingAdapter == null
            user = signed
            if (first) loadTickets()
        }
        binding.actionAllTickets.setOnClickListener { loadType = 1; loadTickets() }
        binding.actionPendingTickets.setOnClickListener { loadType = 3; loadTickets() }
        binding.actionClaimedTickets.setOnClickListener { loadType = 4; loadTickets() }
        binding.actionDisclaimedTickets.setOnClickListener { loadType = 5; loadTickets() }
        binding.actionMyClaimedTickets.setOnClickListener { loadType = 6; loadTickets() }
        binding.loadingErrorContent.retryButton.setOnClickListener { pagingAdapter?.retry() }
        // refresh() reloads from the first page; the swipe spinner is turned off at once, and
        // loading progress is then shown only through the load-state views.
        binding.swipeRefresh.setOnRefreshListener { pagingAdapter?.refresh(); binding.swipeRefresh.isRefreshing = false }
        return binding.root
    }

    /**
     * Builds a new adapter on every call rather than reusing one, so switching chips starts from
     * an empty list; the user captured here is the one current at call time.
     */
    private fun loadTickets() {
        val adapter = com.calmenex.animeista.ui.adapters.SupportTicketsListPagingAdapter(requireContext(), user,
            object : com.calmenex.animeista.ui.adapters.SupportTicketsListPagingAdapter.OnItemInteractionsListener {
                override fun onItemClick(position: Int, item: com.calmenex.animeista.data.models.SupportTicket) {
                    val intent = android.content.Intent(requireContext(), com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity::class.java)
                    // The id goes out as a String extra, not an Int, so the receiving screen must
                    // read it as a string.
                    intent.putExtra("ticket_id", item.mstaId.toString())
                    startActivity(intent)
                }
                override fun onUserProfileClick(position: Int, item: com.calmenex.animeista.data.models.SupportTicket) {
                    // A ticket with no userId opens profile 0.
                    com.calmenex.animeista.utils.ActivityNavigation.userProfile(requireContext(), item.userId ?: 0)
                }
                override fun onOptionsMenuClick(position: Int, item: com.calmenex.animeista.data.models.SupportTicket) {
                    // The sheet gets the current loadType together with the ticket id, which falls
                    // back to 0 when null.
                    com.calmenex.animeista.ui.sheets.support.SupportTicketOptionsBottomSheet.newInstance(item.mstaId ?: 0, loadType)
                        .show(parentFragmentManager, "SupportTicketOptionsBottomSheet")
                }
            })
        pagingAdapter = adapter
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The user's community language wins; without a user or language the app's own language
        // code is used.
        val language = user?.communityLanguage ?: getString(com.calmenex.animeista.R.string.app_language_code)
        val flow = supportViewModel.loadTicketsListFlow(user?.mstaId ?: 0, loadType, status, language,
            user?.password ?: user?.googleUserId ?: "")
        // Cancelled before the new launch so the old flow stops writing into the adapter that was
        // just replaced.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // A child coroutine, so load states are collected alongside the data and both stop
            // together when loadJob is cancelled or the view lifecycle ends.
            launch { collectLoadStates() }
            // collectLatest abandons an unfinished submission of older PagingData as soon as a
            // newer one is emitted.
            flow.collectLatest { submitTickets(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that after the view is recreated, the first user emission sees a null adapter
        // and rebuilds the list.
        pagingAdapter = null
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(status: Int) = SupportTicketsListFragment().apply {
            arguments = android.os.Bundle().apply { putInt(ARG_TICKETS_STATUS, status) }
        }
    }
}

/**
 * Shows the shimmer while the first page loads, the error view when it fails, and the empty view
 * when the list ends with no ticket.
 */
class LoadStateCollector(private val fragment: SupportTicketsListFragment) :
    kotlinx.coroutines.flow.FlowCollector<androidx.paging.CombinedLoadStates> {
    /**
     * Each of the three views is shown only while the adapter holds no items, so a refresh over an
     * existing list leaves the list visible. For example, refresh Loading with 5 items hides all
     * three views, while the same state with 0 items shows the shimmer.
     */
    override suspend fun emit(value: androidx.paging.CombinedLoadStates) {
        val b = fragment.binding
        // With a null adapter the comparison is null == 0, which is false, so nothing is shown
        // before the first load.
        val empty = fragment.pagingAdapter?.itemCount == 0
        b.progressShimmer.visibility = if (value.refresh is androidx.paging.LoadState.Loading && empty) android.view.View.VISIBLE else android.view.View.GONE
        b.loadingErrorParent.visibility = if (value.refresh is androidx.paging.LoadState.Error && empty) android.view.View.VISIBLE else android.view.View.GONE
        // The empty view needs both a finished refresh and an append that reached the end; a
        // finished refresh alone is not enough.
        b.resultsParent.visibility = if (value.refresh is androidx.paging.LoadState.NotLoading && value.append.endOfPaginationReached && empty) android.view.View.VISIBLE else android.view.View.GONE
    }
}
