/*
 * Shows a paged, vertically scrolling list of staff for one anime. The anime id is stored in the
 * arguments by newInstance and read in onCreate. onCreateView inflates the binding and observes
 * the user from the activity-scoped UserViewModel. The first emission builds the adapter and
 * starts collecting the staff paging flow from AnimeViewModel. The adapter's load states then
 * switch the shimmer, error and empty-result views.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.LoadState
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentAnimeStaffBinding
import com.calmenex.animeista.ui.adapters.AnimeStaffListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AnimeStaffFragment : Fragment() {

    private var _binding: FragmentAnimeStaffBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!

    lateinit var pagingAdapter: AnimeStaffListPagingAdapter

    private val userViewModel: UserViewModel by activityViewModels()
    private val animeViewModel: AnimeViewModel by activityViewModels()

    private var user: User? = null
    /**
     * Stays null when the fragment has no arguments, in which case loadAnimeStaff requests id 0.
     */
    private var animeId: Int? = null

    private fun initUser() {
        // Adapter setup and loading run only while the current view has no adapter, so later user
        // updates just replace the field and the list keeps the first emission's mstaId.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val shouldNotifyUser = binding.recyclerView.adapter == null

            this.user = user

            if (shouldNotifyUser) {
                initAdapter()
                loadAnimeStaff()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without "anime_id" still gives
            // a non-null id of 0.
            animeId = it.getInt("anime_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAnimeStaffBinding.inflate(inflater, container, false)

        initUser()

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(
            animeId: Int
        ) =
            AnimeStaffFragment().apply {
                arguments = Bundle().apply {
                    putInt("anime_id", animeId)
                }
            }
    }

    private fun loadAnimeStaff() {
        // If no user has been set, 0 is sent as the user id. collectLatest drops an unfinished
        // submission when the flow emits newer PagingData.
        lifecycleScope.launch {
            animeViewModel.animeStaffListFlow(
                user?.mstaId ?: 0,
                animeId ?: 0,
                resources.getString(R.string.app_language_code)
            )
                .collectLatest {
                    //Submitting the paging data to the adapter
                    pagingAdapter.submitData(this@AnimeStaffFragment.viewLifecycleOwner.lifecycle, it)
                }
        }
    }

    private fun initAdapter() {
        pagingAdapter =
            AnimeStaffListPagingAdapter(
                requireContext(),
                object : AnimeStaffListPagingAdapter.OnItemInteractionsListener {
                    override fun onItemClick(position: Int, item: Person, v: View) {
                        Navigation.personDetails(
                            v, requireActivity(), item.mstaId, item.name, item.photo
                        )
                    }
                })

        binding.recyclerView.apply {
            // Turns off item change animations so refreshed pages replace rows without animating.
            this.itemAnimator = null
            this.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = pagingAdapter
        }

        //Showing shimmer effect at the beginning of the loading and empty list TextView
        lifecycleScope.launch {
            // Collection suspends below STARTED and restarts on each start, so the views update
            // only while the fragment is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingAdapter.loadStateFlow
                    .collect { loadStates ->

                        binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading

                        // The error view appears only when a refresh failed and nothing is listed.
                        // For example, a failed refresh with 20 loaded items keeps the list and
                        // hides the error.
                        binding.loadingErrorParent.isVisible =
                            loadStates.refresh is LoadState.Error && pagingAdapter.itemCount == 0

                        // The empty-result view needs both the end of pagination and zero items,
                        // so an empty first page shows it.
                        binding.resultsParent.isVisible =
                            loadStates.append.endOfPaginationReached && pagingAdapter.itemCount == 0
                    }
            }
        }

        //Refresh / Retry on error
        binding.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }

        binding.swipeRefresh.setOnRefreshListener {
            // refresh() starts a new load from scratch, and its Loading state brings back the
            // shimmer.
            pagingAdapter.refresh()
            // The swipe spinner is hidden at once, because the shimmer already shows the load
            // progress.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
