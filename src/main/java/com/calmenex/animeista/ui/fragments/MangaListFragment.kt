/*
 * Shows a paged manga list filtered by a first letter picked from an alphabet column, with a
 * grid/list toggle and a shortcut to search. Paging starts lazily: the first user value runs
 * setupPaging and then refreshList. After that, a letter change only reloads data, while a style
 * change builds a new adapter before reloading. setupPaging must run before refreshList because
 * pagingAdapter is lateinit. The view models are activity-scoped, so the user and the load-type
 * events are shared with the hosting activity.
 */
package com.calmenex.animeista.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.Fragment
import app.model.Manga
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.adapters.SelectableText
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.User
import com.calmenex.animeista.databinding.FragmentMangaListBinding
import com.calmenex.animeista.ui.adapters.AlphabetsListAdapter
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

/**
 * A simple [Fragment] subclass: the manga list by first letter, the sibling of [AnimeListFragment].
 */
class MangaListFragment : Fragment() {
    var binding: FragmentMangaListBinding? = null
    var user: User? = null
    /**
     * Replaced by every setupPaging call and not cleared in onDestroyView.
     */
    lateinit var pagingAdapter: MangaListPagingAdapter

    val viewModel: AppViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()
    val mangaViewModel: MangaViewModel by activityViewModels()

    /**
     * Starts as "#" to match the alphabet entry that is preselected, and is sent unchanged as the
     * letter filter.
     */
    var currentLetter: String = "#"
    /**
     * Passed to the adapter constructor, so changing it only takes effect once a new adapter is
     * built.
     */
    var isGridStyle = true

    private val itemClickListener = object : MangaListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Manga?, v: View) {
            // Null items are ignored, so tapping a row whose item is null does nothing.
            item ?: return
            Navigation.mangaDetails(v, requireContext(), requireActivity(), item.mstaId, item.title, item.titleEn, item.image)
        }

        override fun onItemDeleteClick(position: Int, item: Manga?) {}
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMangaListBinding.inflate(inflater, group, false)
        // MangaListObserver(0): paging is set up only when the first user value arrives.
        userViewModel.user.observe(viewLifecycleOwner) {
            // The adapter check is read before the user is stored; later user emissions only
            // replace user and do not reload the list.
            val featureChange = binding?.recyclerView?.adapter == null
            user = it
            if (featureChange) {
                setupPaging()
                refreshList()
            }
        }
        // "#" comes first and starts selected, followed by the letters A to Z
        val alphabetList = arrayListOf(SelectableText("#", true))
        // Produces 27 entries, with "#" at position 0 and A to Z at positions 1 to 26.
        for (letter in 'A'..'Z') alphabetList.add(SelectableText(letter.toString(), false))
        val alphabetsView = binding!!.alphabetsRecyclerView
        // Turning off the item animator lets selection changes redraw without change animations.
        alphabetsView.itemAnimator = null
        alphabetsView.layoutManager = LinearLayoutManager(requireContext())
        alphabetsView.adapter = AlphabetsListAdapter(requireContext(), alphabetList, object : AlphabetsListAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: SelectableText) {
                currentLetter = item.text
                (alphabetsView.adapter as AlphabetsListAdapter).selectItem(position)
                // Keeps the current adapter and only starts a new data flow for the chosen letter.
                refreshList()
            }
        })
        val currentBinding = binding!!
        currentBinding.actionChangeListStyle.setOnClickListener {
            isGridStyle = !isGridStyle
            currentBinding.actionChangeListStyle.setImageResource(if (isGridStyle) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
            // Builds a new adapter, because the grid or list choice is fixed when the adapter is
            // constructed.
            setupPaging()
            refreshList()
        }
        // SearchClickListener2(0): search opens on manga (topic 2) with its filter shown.
        currentBinding.actionSearch.setOnClickListener {
            val intent = Intent(context, SearchActivity::class.java).apply {
                putExtras(bundleOf("destination_topic" to 2, "open_filter" to true))
            }
            startActivity(intent)
        }
        // MangaListObserver(1): a reselected tab (3) scrolls back to the top.
        viewModel.loadTypeCallback.observe(viewLifecycleOwner) { event ->
            val list = binding?.recyclerView ?: return@observe
            if (event == 3 && list.adapter != null) {
                // For example, with 200 items and the first visible item at 50, the list jumps to
                // 10 and then smooth-scrolls the last ten rows; with 25 items it smooth-scrolls
                // straight to the top. The cast depends on the LinearLayoutManager that
                // setupPaging installs.
                if (list.adapter!!.itemCount > 30 && (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 10) {
                    list.scrollToPosition(10)
                }
                list.smoothScrollToPosition(0)
            }
        }
        return currentBinding.root
    }

    fun setupPaging() {
        pagingAdapter = MangaListPagingAdapter(requireContext(), isGridStyle, false, itemClickListener)
        binding!!.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pagingAdapter
        }
        // A local copy lets the collector keep referring to this adapter even after pagingAdapter
        // is reassigned.
        val adapter = pagingAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding?.swipeRefresh?.isRefreshing = loadStates.refresh is LoadState.Loading
                // The error panel appears only when the refresh failed and there are no items to
                // show.
                binding?.loadingErrorParent?.isVisible = loadStates.refresh is LoadState.Error && adapter.itemCount == 0
            }
        }
        // These listeners read the field when clicked, so they always act on the latest adapter.
        binding!!.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }
        binding!!.swipeRefresh.setOnRefreshListener { pagingAdapter.refresh() }
    }

    fun refreshList() {
        val adapter = pagingAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Loads the list filtered by currentLetter, which starts as "#".
            val titlesLanguage = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString(getString(R.string.preference_app_titles_language), "en") ?: "en"
            // A guest user is sent as id 0. collectLatest cancels any submitData still running
            // when a new PagingData arrives.
            mangaViewModel.mangaListFlow(user?.mstaId ?: 0, 0, currentLetter, getString(R.string.app_language_code), titlesLanguage)
                .collectLatest { adapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When a new view is created, its RecyclerView starts with no adapter, so the redelivered
        // user value sets up paging again.
        binding = null
    }
}
