package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.Fragment as BaseFragment
import app.model.Character
import app.model.User as UserProfile
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentCharactersMostPopularBinding as ShimmerBinding
import com.calmenex.animeista.ui.adapters.CharactersMostPopularListPagingAdapter as MultiViewAdapter3
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.ui.viewmodels.AppViewModel as SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel as ProfileViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel as PageViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The most popular characters (nav_most_popular_characters); after [CompaniesMostFavoritedFragment].
 */
class CharactersMostPopularFragment : BaseFragment() {
    var binding: ShimmerBinding? = null
    var userProfile: UserProfile? = null
    var pagingAdapter: MultiViewAdapter3? = null

    val viewModel: SearchViewModel by activityViewModels()
    val companiesViewModel: ProfileViewModel by activityViewModels()
    val favoritesViewModel: PageViewModel by activityViewModels()

    /** A tapped entry opens its details screen. */
    val postActionHandler = object : MultiViewAdapter3.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Character, v: View) {
            Navigation.characterDetails(v, requireContext(), requireActivity(), item.mstaId, item.name, item.photo)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShimmerBinding.inflate(inflater, group, false)
        // The list, its listeners and collectors are wired once,
        // on the first user value.
        companiesViewModel.user.observe(viewLifecycleOwner) { user ->
            val firstLoad = pagingAdapter == null
            userProfile = user
            if (firstLoad) setUpList()
        }
        // Event 6 (a reselected tab) scrolls the list back to the top.
        viewModel.loadTypeCallback.observe(viewLifecycleOwner) { eventCode ->
            val recyclerView = binding?.recyclerView ?: return@observe
            val adapter = recyclerView.adapter ?: return@observe
            if (eventCode == 6) {
                // Lists of 30 items or fewer scroll smoothly straight to the top.
                if (adapter.itemCount > 30) recyclerView.scrollToPosition(10)
                recyclerView.smoothScrollToPosition(0)
            }
        }
        return binding!!.root
    }

    private fun setUpList() {
        val adapter = MultiViewAdapter3(requireContext(), postActionHandler)
        pagingAdapter = adapter
        val recyclerView = binding!!.recyclerView
        // Item animations are turned off for this list.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.collect { loadState ->
                    val binding = binding ?: return@collect
                    binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && adapter.itemCount == 0
                    binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && adapter.itemCount == 0
                }
            }
        }
        binding!!.loadingError.retryButton.setOnClickListener { adapter.retry() }
        binding!!.swipeRefresh.setOnRefreshListener {
            binding?.swipeRefresh?.isRefreshing = false
            adapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            favoritesViewModel.charactersMostPopularListFlow(userProfile?.mstaId ?: 0, getString(R.string.app_language_code))
                .collectLatest { adapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        pagingAdapter = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CharactersMostPopularFragment()
    }
}
