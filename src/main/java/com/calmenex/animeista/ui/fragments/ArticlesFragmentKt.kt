/*
 * Shows a paged list of articles for a chosen load type and reflects the adapter's refresh state
 * in the shimmer, empty and error views. The paging collection is restarted whenever the type
 * changes or the first user arrives. Tapping an item opens the article screen, and the options
 * button opens a bottom sheet for that article.
 */
package com.calmenex.animeista.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Article
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentArticlesBinding
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.ui.adapters.ArticlesListPagingAdapter
import com.calmenex.animeista.ui.sheets.ArticleOptionsBottomSheet
import com.calmenex.animeista.ui.viewmodels.ArticlesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val ARG_LOAD_TYPE = "load_type"

/**
 * Articles list: loadType comes from the "load_type" argument; 4 is the saved-articles list, which has no
 * header chips and its own empty message. Chips pick news (1), articles (2) or featured (3).
 */
class ArticlesFragment : Fragment() {
    private var _binding: FragmentArticlesBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, because onDestroyView
     * clears the backing field.
     */
    internal val binding get() = _binding!!
    private var user: User? = null
    var loadType: Int = 1
    /**
     * The running collection into the adapter; null means this view has not started a list yet.
     */
    private var listJob: Job? = null
    lateinit var pagingAdapter: ArticlesListPagingAdapter

    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments.
     */
    private val userViewModel: UserViewModel by activityViewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private val articlesViewModel: ArticlesViewModel by activityViewModels {
        getViewModelsFactory().provideArticlesViewModelFactory(requireContext())
    }

    companion object {
        @JvmStatic
        fun newInstance(loadType: Int = 1) = ArticlesFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LOAD_TYPE, loadType) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key keeps the default type 1.
        arguments?.let { loadType = it.getInt(ARG_LOAD_TYPE, 1) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentArticlesBinding.inflate(inflater, container, false)
        binding.headerNavigation.visibility = if (loadType != 4) View.VISIBLE else View.GONE
        if (loadType == 4) binding.resultMsg.setText(R.string.no_saved_articles)
        // Created for each view, with the interaction listener defined below.
        pagingAdapter = ArticlesListPagingAdapter(requireContext(), onArticleInteractions)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = pagingAdapter
        // repeatOnLifecycle stops the collection when the view drops below STARTED and restarts it
        // when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingAdapter.loadStateFlow.collect { loadStates ->
                    val count = pagingAdapter.itemCount
                    val loading = loadStates.refresh is LoadState.Loading
                    val error = loadStates.refresh is LoadState.Error
                    // Example: a Loading refresh with 0 items shows only the shimmer. A finished
                    // refresh with 0 items shows only resultsParent. An Error with items already
                    // on screen hides all three and keeps the list visible.
                    binding.progressShimmer.visibility = if (loading && count == 0) View.VISIBLE else View.GONE
                    binding.resultsParent.visibility = if (loading || error || count != 0) View.GONE else View.VISIBLE
                    binding.loadingErrorParent.visibility = if (error && count == 0) View.VISIBLE else View.GONE
                }
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter.refresh()
            // The indicator is cleared at once rather than held until the reload finishes.
            binding.swipeRefresh.isRefreshing = false
        }
        binding.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }
        binding.headerChipsGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            loadType = when (checkedIds.firstOrNull()) {
                R.id.articles -> 2
                R.id.featured -> 3
                else -> 1
            }
            loadArticles()
        }
        // Only the first user emission starts the list; later ones just replace the user.
        userViewModel.user.observe(viewLifecycleOwner) {
            // Read before the assignment, so it reflects whether a list was already started for
            // this view.
            val firstInit = listJob == null
            user = it
            if (firstInit) loadArticles()
        }
        return binding.root
    }

    private fun loadArticles() {
        // The previous job is cancelled first so two flows never submit data into the same
        // adapter.
        listJob?.cancel()
        listJob = viewLifecycleOwner.lifecycleScope.launch {
            // A missing user sends id 0. collectLatest drops an unfinished submitData when newer
            // paging data arrives.
            articlesViewModel.articlesListFlow(user?.mstaId ?: 0, loadType, getString(R.string.app_language_code))
                .collectLatest { pagingAdapter.submitData(it) }
        }
    }

    private val onArticleInteractions = object : ArticlesListPagingAdapter.OnItemInteractionsListener {
        override fun onItemClick(position: Int, item: Article, v: View) {
            // As Navigation.articleContent does: the id goes as text, with the heading.
            val intent = Intent(requireContext(), ArticleContentActivity::class.java)
            intent.putExtra("article_id", item.mstaId.toString())
            intent.putExtra("article_heading", item.heading)
            startActivity(intent)
        }

        override fun onOptionsMenuClick(position: Int, item: Article) {
            ArticleOptionsBottomSheet.newInstance(item.mstaId).show(parentFragmentManager, ArticleOptionsBottomSheet.TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The old job ended with the view's lifecycle scope; clearing it lets the next view's
        // first user emission start the list again.
        listJob = null
        _binding = null
    }
}
