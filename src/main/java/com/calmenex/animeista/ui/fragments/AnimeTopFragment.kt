/*
 * Shows a paged ranking of anime filtered by a type chosen in a toggle group, and opens an anime's
 * details on tap. onCreate reads the starting destination, onCreateView checks the matching type
 * button, and the first user value then builds the adapter and starts loading. Each type or style
 * change replaces the adapter through setupRecyclerView and starts a new load through refreshList.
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
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Anime
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.User
import com.calmenex.animeista.databinding.FragmentAnimeTopBinding
import com.calmenex.animeista.ui.adapters.TopAnimeListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

class AnimeTopFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the load-state collector returns early
     * when it is null.
     */
    var binding: FragmentAnimeTopBinding? = null

    val userViewModel: UserViewModel by activityViewModels()
    val animeViewModel: AnimeViewModel by activityViewModels()

    /**
     * The signed user, or null for a guest; its mstaId, or 0 when null, goes into every ranking
     * request.
     */
    var helper: User? = null

    /**
     * Set in onCreate from the "destination" argument and read once in onCreateView to pick the
     * starting type button.
     */
    var initialDestination: Int? = null
    /**
     * The type code sent with the ranking request; 0 covers top_all and any unmapped button.
     */
    var currentType  = 0
    var isListStyle: Boolean = true

    /**
     * Replaced on every type or list-style change; the retry and refresh listeners read it when
     * called, so they act on the newest adapter.
     */
    lateinit var pagingAdapter: TopAnimeListPagingAdapter
    val itemClickListener = object : TopAnimeListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Anime, v: View) {
            Navigation.animeDetails(v, requireContext(), requireActivity(), item.mstaId, item.title, item.titleEn, item.image)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAnimeTopBinding.inflate(inflater, group, false)
        this.binding = binding
        // The first user value (null for a guest) builds the list.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val firstTime = binding.recyclerView.adapter == null
            helper = user
            // Only the first emission builds the list, since later ones find an adapter attached;
            // a later user change updates helper but reloads nothing by itself.
            if (firstTime) {
                setupRecyclerView()
                refreshList()
            }
        }
        binding.typesButtonsToggleGroup.addOnButtonCheckedListener { _, item, isAdd ->
            if (isAdd) {
                currentType = when (item) {
                    R.id.top_airing    -> 1
                    R.id.top_upcoming  -> 2
                    R.id.top_movies    -> 4
                    R.id.top_ovas      -> 5
                    R.id.top_onas      -> 6
                    R.id.top_specials  -> 7
                    R.id.most_popular  -> 8
                    R.id.most_favorited -> 9
                    R.id.top_tvs       -> 3
                    else -> 0
                }
                // While onCreateView runs the adapter does not exist yet, so the check below only
                // sets currentType and the user observer later loads that type.
                if (::pagingAdapter.isInitialized) {
                    setupRecyclerView()
                    refreshList()
                }
            }
        }
        // For example, a destination of 3 checks top_airing, which the listener turns into type 1.
        val defaultId = when (initialDestination) {
            3 -> R.id.top_airing
            4 -> R.id.top_upcoming
            else -> R.id.top_all
        }
        binding.typesButtonsToggleGroup.check(defaultId)
        binding.actionChangeListStyle.setOnClickListener {
            isListStyle = !isListStyle
            binding.actionChangeListStyle.setImageResource(if (isListStyle) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
            setupRecyclerView()
            refreshList()
        }
        return binding.root
    }

    /**
     * Creates the adapter from the current isListStyle, follows its load states and wires retry
     * and swipe refresh.
     */
    fun setupRecyclerView() {
        pagingAdapter = TopAnimeListPagingAdapter(
            requireContext(), isListStyle,
            itemClickListener
        )
        val recyclerView = binding!!.recyclerView
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        recyclerView.setAdapter(pagingAdapter)

        // Captured so this collector keeps following the adapter it was started for after
        // pagingAdapter is replaced.
        val adapter = pagingAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.collect { loadState ->
                    val binding = binding ?: return@collect
                    // Shimmer and error show only on an empty list, so a refresh or failure over
                    // loaded items keeps the items visible.
                    binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && adapter.itemCount == 0
                    binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && adapter.itemCount == 0
                }
            }
        }

        binding!!.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }
        binding!!.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is hidden at once; loading shows only as the shimmer on an empty
            // list.
            binding?.swipeRefresh?.isRefreshing = false
            pagingAdapter.refresh()
        }
    }

    /**
     * Loads the ranking of the current type for the signed user (0 for a guest) in the app's
     * language.
     */
    fun refreshList() {
        val adapter = pagingAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            animeViewModel.topAnimeListFlow(helper?.mstaId ?: 0, currentType, getString(R.string.app_language_code))
                .collectLatest { adapter.submitData(it) }
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without "destination" leads to
     * top_all.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            // Runs before onCreateView, so the starting type button is known when the view is
            // built.
            initialDestination = it.getInt("destination")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
