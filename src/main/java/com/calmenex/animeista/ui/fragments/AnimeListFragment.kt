package com.calmenex.animeista.ui.fragments

import app.ui.adapter.ActionClickListener3
import app.ui.adapter.AlphabetAdapter
import adapters.AnimesAdapter
import app.ui.adapter.SelectableText
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BaseFragment
import bindings.FragmentAnimeListBinding
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import app.misc.TaggedHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.callbacks3.ListActionClickListener
import listeners.ListStateObserver
import loadstate.ListLoadStateAdapter
import app.support.RefreshListener
import viewcallbacks.ChildViewCallback
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.SearchViewModel

class AnimeListFragment : BaseFragment() {

    lateinit var pagingAdapter: AnimesAdapter
    lateinit var loadStateAdapter: ListLoadStateAdapter

    var binding: FragmentAnimeListBinding? = null

        /**
         * Scoped to the hosting activity, so it is shared with sibling fragments that observe the
         * same search query.
         */
        val delegates: SearchViewModel by activityViewModels()

        /**
         * Shared with the parent fragment rather than this fragment. requireParentFragment throws
         * if this fragment is not nested in another fragment.
         */
        val searchViewModel: ProfileViewModel by viewModels(
            ownerProducer = { requireParentFragment() }
        )
        val settingsViewModel: ScheduleViewModel by activityViewModels()

        var currentLetter: String = "#"


        /**
         * Passed to the adapter only when it is built in setupViews. Changing this afterwards has
         * no effect on an existing adapter.
         */
        var sideBarVisible = true

    val itemClickListener: ChildViewCallback = ChildViewCallback(
        this@AnimeListFragment,
        13
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_anime_list, container, false)
        val binding = FragmentAnimeListBinding.bind(view)
        // Kept in a nullable field so it can be dropped with the view. The local copy avoids null
        // checks for the rest of this method.
        this.binding = binding


        searchViewModel.profileState.observe(
            viewLifecycleOwner,
            ListStateObserver(this, 1)
        )


        val alphabetsRecyclerView = binding.alphabetsRecyclerView

        // "#" comes first and starts selected, followed by the letters A to Z
        val multiViewList = arrayListOf(SelectableText("#", true))
        for (letter in 'A'..'Z') {
            multiViewList.add(SelectableText(letter.toString(), false))
        }

        // The letter bar is set up on every view creation, so the selection resets to "#" each
        // time.
        alphabetsRecyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())

            adapter = AlphabetAdapter(
                requireContext(),
                multiViewList,
                TaggedHolder(
                    9,
                    this@AnimeListFragment,
                    alphabetsRecyclerView
                )
            )
        }

        binding.actionChangeListStyle.setOnClickListener(ActionClickListener3(9, this@AnimeListFragment, binding))

        binding.actionSearch.setOnClickListener(ListActionClickListener(this, 0))


        delegates.searchQuery.observe(
            viewLifecycleOwner,
            ListStateObserver(this, 0)
        )

        return binding.root
    }

    fun setupViews() {
        pagingAdapter = AnimesAdapter(
            context = requireContext(),
            sideBarVisible = sideBarVisible,
            staggeredGridViewEnabled = false,
            callback = itemClickListener
        )
        // Requires onCreateView to have set the binding. Calling this before then, or after it is
        // cleared, throws.
        binding!!.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())

            adapter = pagingAdapter
        }

        lifecycleScope.launch {
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                binding?.swipeRefresh?.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }

        (binding!!.loadingError.retryButton as MaterialButton).setOnClickListener(
            ListActionClickListener(this, 1)
        )

        binding!!.swipeRefresh.setOnRefreshListener(RefreshListener(this, 17))
    }

    fun loadAnimeList() {
        lifecycleScope.launch {
            // Loads the list filtered by currentLetter, which starts as "#". collectLatest drops
            // an older stream once a new one is emitted, but each call launches its own coroutine
            // in the fragment's lifecycle scope, not the view's.
            settingsViewModel.getAnimeList(currentLetter).collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }
    }

}
