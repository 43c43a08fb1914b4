/*
 * Shows a paged news list loaded through the activity-shared NewsViewModel, with the list type set
 * by the arguments or by the header chips. onCreateView sets up the adapter, a load-state
 * collector and the listeners, then waits for UserViewModel. The first user of each view triggers
 * loadNews, which swaps in a new paging flow for the current user id, type and app language. Item
 * taps open NewsArticleActivity, and option taps open NewsOptionsBottomSheet with this fragment as
 * its NewsOptionMenuCallback.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.News
import app.model.User
import com.calmenex.animeista.databinding.FragmentNewsBinding
import com.calmenex.animeista.ui.adapters.NewsListPagingAdapter
import com.calmenex.animeista.ui.sheets.NewsOptionsBottomSheet
import com.calmenex.animeista.ui.viewmodels.NewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import android.content.Intent
import com.calmenex.animeista.ui.activities.NewsArticleActivity
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val ARG_LOAD_TYPE = "load_type"

/**
 * News list screen: loadType comes from the "load_type" argument; 4 means the saved-news list, which
 * has no header chips. Chips pick news (1), articles (2) or featured (3), as in the articles list.
 */
class NewsFragment : Fragment(), NewsOptionMenuCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws
     * through the non-null assertion.
     */
    private var _binding: FragmentNewsBinding? = null
    internal val binding get() = _binding!!
    private var user: User? = null
    private var loadType: Int = 1
    /**
     * The running list collection. It is null before the first load of a view and again after
     * onDestroyView, which is how the user observer recognises a first emission.
     */
    private var listJob: Job? = null
    /**
     * Built in onCreateView, so calling onNewsSaved before any view exists would throw on the
     * uninitialised property.
     */
    lateinit var pagingAdapter: NewsListPagingAdapter

    private val userViewModel: UserViewModel by activityViewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private val newsViewModel: NewsViewModel by activityViewModels {
        getViewModelsFactory().provideNewsViewModelFactory(requireContext())
    }

    companion object {
        @JvmStatic
        fun newInstance(loadType: Int = 1) = NewsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LOAD_TYPE, loadType) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { loadType = it.getInt(ARG_LOAD_TYPE, 1) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        binding.headerNavigation.visibility = if (loadType != 4) View.VISIBLE else View.GONE
        pagingAdapter = NewsListPagingAdapter(requireContext(), onNewsInteractions)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = pagingAdapter
        // The load-state collector is cancelled when the view drops below STARTED and is launched
        // again on each start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                InitAdapterLoadStateCollector(this@NewsFragment).collect()
            }
        }
        initListeners()
        // Only the first user emission starts the list; later ones just replace the user.
        userViewModel.user.observe(viewLifecycleOwner) {
            // This is read before user is set. Because onDestroyView nulls listJob, a recreated
            // view loads again on its first emission.
            val firstInit = listJob == null
            user = it
            if (firstInit) loadNews()
        }
        return binding.root
    }

    private fun initListeners() {
        // The spinner is cleared at once instead of waiting for the refresh to finish.
        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter.refresh()
            binding.swipeRefresh.isRefreshing = false
        }
        binding.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }
        binding.headerChipsGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val checkedId = checkedIds.firstOrNull()
            // An empty checked list (no chip selected) falls back to 1. For example, the featured
            // chip gives 3 and the list reloads with it.
            loadType = when (checkedId) {
                R.id.articles -> 2
                R.id.featured -> 3
                else -> 1
            }
            loadNews()
        }
    }

    private fun loadNews() {
        // Cancelling first keeps a single flow feeding the adapter. The new job lives in the
        // view's scope, so it also ends with the view.
        listJob?.cancel()
        listJob = viewLifecycleOwner.lifecycleScope.launch {
            newsViewModel.newsListFlow(
                user?.mstaId ?: 0,
                0,
                loadType,
                getString(R.string.app_language_code)
            ).collectLatest { NewsPagingDataSubmitter(this@NewsFragment).submit(it) }
        }
    }

    override fun onNewsSaved() {
        // The saved list drops what was unsaved, so it reloads.
        if (loadType == 4) pagingAdapter.refresh()
    }

    private val onNewsInteractions = object : NewsListPagingAdapter.OnItemInteractionsListener {
        override fun onItemClick(position: Int, item: News, v: View) {
            // As ActivityNavigation.newsDetails does: the id goes as text, with the heading.
            val intent = Intent(requireContext(), NewsArticleActivity::class.java)
            intent.putExtra("news_id", item.mstaId.toString())
            intent.putExtra("news_heading", item.heading)
            startActivity(intent)
        }

        override fun onOptionsMenuClick(position: Int, item: News) {
            // A null heading becomes an empty string. Passing this fragment lets the sheet call
            // onNewsSaved.
            NewsOptionsBottomSheet.newInstance(item.mstaId, item.heading ?: "", this@NewsFragment)
                .show(parentFragmentManager, NewsOptionsBottomSheet.TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job itself is cancelled with the view's scope. Clearing the reference lets the next
        // view's user observer start a fresh load.
        listJob = null
        _binding = null
    }
}
