package com.calmenex.animeista.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RefreshableListBinding
import app.callbacks.BaseFragment
import app.factory.ArgumentFactory
import app.handlers.MangaClickHandler
import app.listeners.AttachmentClickCallback
import app.model.UserProfile
import app.ui.adapter.ActionClickListener3
import app.ui.adapter.AlphabetAdapter
import app.ui.adapter.AlphabetEntry
import app.ui.adapter.MangaListAdapter
import app.ui.callbacks3.LoadCountBlock
import app.ui.callbacks3.MangaListObserver
import app.ui.callbacks3.MangaListOwnerLambda
import app.ui.callbacks3.MangaListPagingCollector
import app.ui.callbacks3.MultiCallback
import app.ui.callbacks3.SearchClickListener2
import app.unlock.ViewModelStoreSupplier
import app.util.PreferenceHelper
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.StatisticsViewModel
import app.widget.LoadingErrorBinding
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 */
class MangaListFragment : BaseFragment() {
    var binding: RefreshableListBinding? = null
    var userProfile: UserProfile? = null
    lateinit var pagingAdapter: MangaListAdapter

    val viewModel: ViewModelLazy<SearchViewModel> = PreferenceHelper.createViewModelLazy(
        this, SearchViewModel::class,
        MangaListOwnerLambda(this, 0), MangaListOwnerLambda(this, 1), MangaListOwnerLambda(this, 2)
    )
    val mangaViewModel: ViewModelLazy<ProfileViewModel>
    val listViewModel: ViewModelLazy<StatisticsViewModel>

    init {
        val factoryProducer = ArgumentFactory(this, 9)
        val ownerProducer = MangaListOwnerLambda(this, 6)
        val ownerSupplier = ViewModelStoreSupplier(29, ownerProducer)
        val owner = lazy(LazyThreadSafetyMode.NONE, ownerSupplier)
        mangaViewModel = PreferenceHelper.createViewModelLazy(
            this, ProfileViewModel::class,
            LoadCountBlock(owner, 4), LoadCountBlock(owner, 5), factoryProducer
        )
        listViewModel = PreferenceHelper.createViewModelLazy(
            this, StatisticsViewModel::class,
            MangaListOwnerLambda(this, 3), MangaListOwnerLambda(this, 4), MangaListOwnerLambda(this, 5)
        )
    }

    var currentLetter: String = "#"
    var isGridStyle = true

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_manga_list, group, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.action_change_list_style
        val actionChangeListStyle: ImageView? = c_2.q(view, R.id.action_change_list_style)
        if (actionChangeListStyle != null) {
            missingId = R.id.action_filter
            if (c_2.q<ImageView>(view, R.id.action_filter) != null) {
                missingId = R.id.action_search
                val actionSearch: LinearLayout? = c_2.q(view, R.id.action_search)
                if (actionSearch != null) {
                    missingId = R.id.alphabets_recycler_view
                    val alphabetsRecyclerView: RecyclerView? = c_2.q(view, R.id.alphabets_recycler_view)
                    if (alphabetsRecyclerView != null) {
                        missingId = R.id.center_separator
                        val centerSeparator: View? = c_2.q(view, R.id.center_separator)
                        if (centerSeparator != null) {
                            missingId = R.id.header
                            if (c_2.q<RelativeLayout>(view, R.id.header) != null) {
                                missingId = R.id.loading_error
                                val loadingErrorView: View? = c_2.q(view, R.id.loading_error)
                                if (loadingErrorView != null) {
                                    val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                                    missingId = R.id.loading_error_parent
                                    val loadingErrorParent: FrameLayout? = c_2.q(view, R.id.loading_error_parent)
                                    if (loadingErrorParent != null) {
                                        missingId = R.id.progress_shimmer
                                        val progressShimmer: ShimmerFrameLayout? = c_2.q(view, R.id.progress_shimmer)
                                        if (progressShimmer != null) {
                                            missingId = R.id.recycler_view
                                            val recyclerView: RecyclerView? = c_2.q(view, R.id.recycler_view)
                                            if (recyclerView != null) {
                                                missingId = R.id.side_alphabets
                                                if (c_2.q<LinearLayout>(view, R.id.side_alphabets) != null) {
                                                    missingId = R.id.side_alphabets_parent
                                                    if (c_2.q<LinearLayout>(view, R.id.side_alphabets_parent) != null) {
                                                        missingId = R.id.side_separator
                                                        val sideSeparator: View? = c_2.q(view, R.id.side_separator)
                                                        if (sideSeparator != null) {
                                                            missingId = R.id.swipe_refresh
                                                            val swipeRefresh: SwipeRefreshLayout? =
                                                                c_2.q(view, R.id.swipe_refresh)
                                                            if (swipeRefresh != null) {
                                                                val rootLayout = view as ConstraintLayout
                                                                binding = RefreshableListBinding(
                                                                    rootLayout, actionChangeListStyle, actionSearch,
                                                                    alphabetsRecyclerView, centerSeparator, loadingError,
                                                                    loadingErrorParent, progressShimmer, recyclerView,
                                                                    sideSeparator, swipeRefresh
                                                                )
                                                                mangaViewModel.value.profileState.observe(
                                                                    viewLifecycleOwner, MangaListObserver(this, 0)
                                                                )
                                                                val alphabetsView = binding!!.alphabetsRecyclerView
                                                                // "#" comes first and starts selected, then A to Z
                                                                val alphabetList = arrayListOf(AlphabetEntry("#", true))
                                                                for (letter in 'A'..'Z') {
                                                                    alphabetList.add(AlphabetEntry(letter.toString(), false))
                                                                }
                                                                alphabetsView.itemAnimator = null
                                                                alphabetsView.layoutManager = LinearLayoutManager(
                                                                    requireContext(), LinearLayoutManager.VERTICAL, false
                                                                )
                                                                val context = requireContext()
                                                                val letterCallback =
                                                                    AttachmentClickCallback(10, this, alphabetsView)
                                                                alphabetsView.adapter =
                                                                    AlphabetAdapter(context, alphabetList, letterCallback)
                                                                val currentBinding = binding!!
                                                                currentBinding.actionChangeListStyle.setOnClickListener(
                                                                    ActionClickListener3(14, this, currentBinding)
                                                                )
                                                                currentBinding.actionSearch.setOnClickListener(
                                                                    SearchClickListener2(this, 0)
                                                                )
                                                                viewModel.value.uiState.observe(
                                                                    viewLifecycleOwner, MangaListObserver(this, 1)
                                                                )
                                                                val root: ConstraintLayout = binding!!.root
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun setupPaging() {
        val context = requireContext()
        val isGrid = isGridStyle
        val clickHandler = MangaClickHandler(this, 24)
        pagingAdapter = MangaListAdapter(context, isGrid, false, clickHandler)
        val recyclerView = binding!!.recyclerView
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = pagingAdapter
        lifecycleScope.launch(block = MangaListPagingCollector(this, null, 1))
        (binding!!.loadingError.retryButton as MaterialButton).setOnClickListener(SearchClickListener2(this, 1))
        binding!!.swipeRefresh.setOnRefreshListener(MultiCallback(this, 3))
    }

    fun refreshData() {
        lifecycleScope.launch(block = MangaListPagingCollector(this, null, 2))
    }
}
