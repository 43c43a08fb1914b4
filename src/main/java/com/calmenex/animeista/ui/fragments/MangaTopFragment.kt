/*
 * Shows a paged ranking of manga for a type chosen in a toggle group, with a grid/list toggle and
 * load-state panels. As in the letter list, the first user value builds the adapter and starts the
 * data flow. Later type or style changes rebuild the adapter and call topMangaListFlow again with
 * the user id, the selected type and the app language. Load states are collected only while the
 * view is at least STARTED, and this collection restarts when the view returns to that state.
 */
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
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.model.Manga
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.User
import com.calmenex.animeista.databinding.FragmentMangaTopBinding
import com.calmenex.animeista.ui.adapters.TopMangaListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * A simple [Fragment] subclass.
 */
class MangaTopFragment : Fragment() {
    var binding: FragmentMangaTopBinding? = null
    var currentUser: User? = null
    /**
     * Stays 0 until a button is checked, and 0 is also the value used for any unrecognised button
     * id.
     */
    var selectedType = 0
    var isListStyle = true
    /**
     * Replaced each time the type or style changes.
     */
    lateinit var pagingAdapter: TopMangaListPagingAdapter

    val viewModel: AppViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()
    val mangaViewModel: MangaViewModel by activityViewModels()

    private val itemClickListener = object : TopMangaListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Manga, v: View) {
            Navigation.mangaDetails(v, requireContext(), requireActivity(), item.mstaId, item.title, item.titleEn, item.image)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMangaTopBinding.inflate(inflater, group, false)
        // MangaTopObserver(0): the first user value (null for a guest) builds the list.
        userViewModel.user.observe(viewLifecycleOwner) {
            // Checked before currentUser is updated; later user values are stored but do not
            // trigger a reload.
            val isInit = binding?.recyclerView?.adapter == null
            currentUser = it
            if (isInit) {
                setupPaging()
                refreshList()
            }
        }
        val currentBinding = binding!!
        // SelectionListener(8): top_doujinshi maps to 3 although it is checked last; unknown ids give 0.
        binding!!.typesButtonsToggleGroup.addOnButtonCheckedListener { _, item, isAdd ->
            if (isAdd) {
                // For example, checking top_novel sets selectedType to 5 and then reloads if
                // paging already exists.
                selectedType = when (item) {
                    R.id.top_manga       -> 1
                    R.id.top_one_shot    -> 2
                    R.id.top_light_novel -> 4
                    R.id.top_novel       -> 5
                    R.id.top_manhwa      -> 6
                    R.id.top_manhua      -> 7
                    R.id.most_popular    -> 8
                    R.id.most_favorited  -> 9
                    R.id.top_doujinshi   -> 3
                    else -> 0
                }
                // A type picked before the first user value is only recorded here, and the first
                // setupPaging/refreshList pass uses it later.
                if (::pagingAdapter.isInitialized) {
                    setupPaging()
                    refreshList()
                }
            }
        }
        currentBinding.actionChangeListStyle.setOnClickListener {
            isListStyle = !isListStyle
            currentBinding.actionChangeListStyle.setImageResource(if (isListStyle) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
            setupPaging()
            refreshList()
        }
        // MangaTopObserver(1): a reselected tab (3) scrolls back to the top.
        viewModel.loadTypeCallback.observe(viewLifecycleOwner) {
            if (it == 3) {
                val recyclerView = binding?.recyclerView ?: return@observe
                val adapter = recyclerView.adapter ?: return@observe
                // far down a long list: move to position 10 first, then back to the top
                if (adapter.itemCount > 30 && (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10) {
                    recyclerView.scrollToPosition(10)
                }
                recyclerView.smoothScrollToPosition(0)
            }
        }
        return binding!!.root
    }

    fun setupPaging() {
        pagingAdapter = TopMangaListPagingAdapter(requireContext(), isListStyle, itemClickListener)
        binding!!.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = pagingAdapter
        }
        // A local copy ties the collector to this adapter rather than to whatever pagingAdapter
        // refers to later.
        val adapter = pagingAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Load-state updates are collected only while the view is at least STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.collect { loadState ->
                    val binding = binding ?: return@collect
                    // The shimmer appears only on an empty list, so refreshing a list that is
                    // already filled leaves its items visible.
                    binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && adapter.itemCount == 0
                    binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && adapter.itemCount == 0
                }
            }
        }
        binding!!.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }
        binding!!.swipeRefresh.setOnRefreshListener {
            // The pull-to-refresh spinner is hidden at once; loading is then shown only by the
            // shimmer, and only when the list is empty.
            binding?.swipeRefresh?.isRefreshing = false
            pagingAdapter.refresh()
        }
    }

    fun refreshList() {
        val adapter = pagingAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // A guest user is sent as id 0, and the current selectedType picks which ranking is
            // loaded.
            mangaViewModel.topMangaListFlow(currentUser?.mstaId ?: 0, selectedType, getString(R.string.app_language_code))
                .collectLatest { adapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // pagingAdapter is kept, but a new view's RecyclerView has no adapter, so the user
        // observer builds paging again.
        binding = null
    }
}
