package com.calmenex.animeista.ui.fragments

import com.calmenex.animeista.ui.adapters.SelectableText
import app.model.Anime
import app.model.User
import com.calmenex.animeista.utils.Navigation
import androidx.core.view.isVisible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.databinding.FragmentAnimeListBinding
import com.calmenex.animeista.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.callbacks3.ListActionClickListener
import androidx.fragment.app.Fragment
import com.calmenex.animeista.ui.adapters.AlphabetsListAdapter
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

class AnimeListFragment : Fragment() {

    lateinit var pagingAdapter: AnimeListPagingAdapter
    private var loadJob: Job? = null
    var userProfile: User? = null

    var binding: FragmentAnimeListBinding? = null

        /**
         * Scoped to the hosting activity, so it is shared with sibling fragments that observe the
         * same search query.
         */
        val userViewModel: UserViewModel by activityViewModels()

        /**
         * Shared with the parent fragment rather than this fragment. requireParentFragment throws
         * if this fragment is not nested in another fragment.
         */
        val animeViewModel: AnimeViewModel by activityViewModels()
        val settingsViewModel: AnimeViewModel by activityViewModels()

        var currentLetter: String = "#"


        /**
         * Passed to the adapter only when it is built in setupViews. Changing this afterwards has
         * no effect on an existing adapter.
         */
        var sideBarVisible = true

    val itemClickListener = object : AnimeListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Anime, v: View) {
            Navigation.animeDetails(v, requireContext(), requireActivity(), item.mstaId, item.title, item.titleEn, item.image)
        }

        override fun onItemDeleteClick(position: Int, item: Anime) {}
    }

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


        animeViewModel.listStyleList.observe(viewLifecycleOwner) {
            sideBarVisible = it
            setupViews()
            loadAnimeList()
        }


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

            adapter = AlphabetsListAdapter(
                requireContext(),
                multiViewList,
                object : AlphabetsListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, item: SelectableText) {
                        currentLetter = item.text
                        (alphabetsRecyclerView.adapter as AlphabetsListAdapter).selectItem(position)
                        loadAnimeList()
                    }
                }
            )
        }

        binding.actionChangeListStyle.setOnClickListener {
            sideBarVisible = !sideBarVisible
            setupViews()
            loadAnimeList()
            binding.actionChangeListStyle.setImageResource(if (sideBarVisible) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
        }

        binding.actionSearch.setOnClickListener(ListActionClickListener(this, 0))


        userViewModel.user.observe(viewLifecycleOwner) {
            val firstTime = binding!!.recyclerView.adapter == null
            userProfile = it
            if (firstTime) {
                setupViews()
                loadAnimeList()
            }
        }

        return binding.root
    }

    fun setupViews() {
        pagingAdapter = AnimeListPagingAdapter(
            context = requireContext(),
            listStyleList = sideBarVisible,
            isControlsVisible = false,
            listener = itemClickListener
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
                binding?.loadingErrorParent?.isVisible = loadStates.refresh is LoadState.Error && pagingAdapter.itemCount == 0
            }
        }

        binding!!.loadingError.retryButton.setOnClickListener(
            ListActionClickListener(this, 1)
        )

        binding!!.swipeRefresh.setOnRefreshListener { pagingAdapter.refresh() }
    }

    fun loadAnimeList() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Loads the list filtered by currentLetter, which starts as "#". collectLatest drops
            // an older stream once a new one is emitted, and each call cancels the previous call's
            // coroutine in the fragment's lifecycle scope.
            val titlesLanguage = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString(getString(R.string.preference_app_titles_language), "en") ?: "en"
            settingsViewModel.animeListFlow(userProfile?.mstaId ?: 0, 0, currentLetter, getString(R.string.app_language_code), titlesLanguage).collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }
    }

}
