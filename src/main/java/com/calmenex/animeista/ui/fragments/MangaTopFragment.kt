package com.calmenex.animeista.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FeedListBinding
import app.callbacks.BaseFragment
import app.model.UserProfile
import app.staff.PostActionHandler
import app.staff.ViewClickDispatcher
import app.ui.adapter.ActionClickListener3
import app.ui.adapter.MediaListAdapter
import app.ui.callbacks.SelectionListener
import app.ui.callbacks3.LazyViewModelLambda
import app.ui.callbacks3.LoadCountBlock
import app.ui.callbacks3.MangaTopCoroutine
import app.ui.callbacks3.MangaTopObserver
import app.ui.callbacks3.MultiCallback
import app.ui.callbacks3.RepositoryProvider3
import app.ui.callbacks3.ViewModelOwnerProvider
import app.util.PreferenceHelper
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.StatisticsViewModel
import app.widget.LoadingErrorBinding
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 */
class MangaTopFragment : BaseFragment() {
    var binding: FeedListBinding? = null
    var userProfile: UserProfile? = null
    var selectedType = 0
    lateinit var pagingAdapter: MediaListAdapter

    val viewModel: ViewModelLazy<SearchViewModel> = PreferenceHelper.createViewModelLazy(
        this, SearchViewModel::class,
        ViewModelOwnerProvider(this, 0), ViewModelOwnerProvider(this, 1), ViewModelOwnerProvider(this, 2)
    )
    val topViewModel: ViewModelLazy<ProfileViewModel>
    val listViewModel: ViewModelLazy<StatisticsViewModel>

    init {
        val factoryProducer = LazyViewModelLambda(this, 0)
        val ownerProducer = ViewModelOwnerProvider(this, 3)
        val ownerSupplier = RepositoryProvider3(ownerProducer, 0)
        val mode = LazyThreadSafetyMode.NONE
        val owner = lazy(mode, ownerSupplier)
        topViewModel = PreferenceHelper.createViewModelLazy(
            this, ProfileViewModel::class,
            LoadCountBlock(owner, 6), LoadCountBlock(owner, 7), factoryProducer
        )
        val listFactoryProducer = LazyViewModelLambda(this, 1)
        val listOwnerProducer = ViewModelOwnerProvider(this, 4)
        val listOwner = lazy(mode, RepositoryProvider3(listOwnerProducer, 1))
        listViewModel = PreferenceHelper.createViewModelLazy(
            this, StatisticsViewModel::class,
            LoadCountBlock(listOwner, 8), LoadCountBlock(listOwner, 9), listFactoryProducer
        )
    }

    var isGridStyle = true
    val postActionHandler = PostActionHandler(this, 27)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_manga_top, group, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.action_change_list_style
        val actionChangeListStyle: ImageView? = c_2.q(view, R.id.action_change_list_style)
        if (actionChangeListStyle != null) {
            missingId = R.id.header
            if (c_2.q<RelativeLayout>(view, R.id.header) != null) {
                missingId = R.id.header_separator
                val headerSeparator: View? = c_2.q(view, R.id.header_separator)
                if (headerSeparator != null) {
                    missingId = R.id.loading_error
                    val loadingErrorView: View? = c_2.q(view, R.id.loading_error)
                    if (loadingErrorView != null) {
                        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                        missingId = R.id.loading_error_parent
                        val loadingErrorParent: FrameLayout? = c_2.q(view, R.id.loading_error_parent)
                        if (loadingErrorParent != null) {
                            missingId = R.id.most_favorited
                            if (c_2.q<Button>(view, R.id.most_favorited) != null) {
                                missingId = R.id.most_popular
                                if (c_2.q<Button>(view, R.id.most_popular) != null) {
                                    missingId = R.id.progress_shimmer
                                    val progressShimmer: ShimmerFrameLayout? = c_2.q(view, R.id.progress_shimmer)
                                    if (progressShimmer != null) {
                                        missingId = R.id.recycler_view
                                        val recyclerView: RecyclerView? = c_2.q(view, R.id.recycler_view)
                                        if (recyclerView != null) {
                                            missingId = R.id.swipe_refresh
                                            val swipeRefresh: SwipeRefreshLayout? = c_2.q(view, R.id.swipe_refresh)
                                            if (swipeRefresh != null) {
                                                missingId = R.id.top_all
                                                if (c_2.q<Button>(view, R.id.top_all) != null) {
                                                    missingId = R.id.top_doujinshi
                                                    if (c_2.q<Button>(view, R.id.top_doujinshi) != null) {
                                                        missingId = R.id.top_light_novel
                                                        if (c_2.q<Button>(view, R.id.top_light_novel) != null) {
                                                            missingId = R.id.top_manga
                                                            if (c_2.q<Button>(view, R.id.top_manga) != null) {
                                                                missingId = R.id.top_manhua
                                                                if (c_2.q<Button>(view, R.id.top_manhua) != null) {
                                                                    missingId = R.id.top_manhwa
                                                                    if (c_2.q<Button>(view, R.id.top_manhwa) != null) {
                                                                        missingId = R.id.top_novel
                                                                        if (c_2.q<Button>(view, R.id.top_novel) != null) {
                                                                            missingId = R.id.top_one_shot
                                                                            if (c_2.q<Button>(view, R.id.top_one_shot) != null) {
                                                                                missingId = R.id.types_buttons_toggle_group
                                                                                val toggleGroup: MaterialButtonToggleGroup? =
                                                                                    c_2.q(view, R.id.types_buttons_toggle_group)
                                                                                if (toggleGroup != null) {
                                                                                    binding = FeedListBinding(
                                                                                        view as ConstraintLayout,
                                                                                        actionChangeListStyle,
                                                                                        headerSeparator, loadingError,
                                                                                        loadingErrorParent, progressShimmer,
                                                                                        recyclerView, swipeRefresh,
                                                                                        toggleGroup
                                                                                    )
                                                                                    topViewModel.value.profileState.observe(
                                                                                        viewLifecycleOwner,
                                                                                        MangaTopObserver(this, 0)
                                                                                    )
                                                                                    val currentBinding = binding!!
                                                                                    binding!!.typesButtonsToggleGroup.f(
                                                                                        SelectionListener(this, 8)
                                                                                    )
                                                                                    currentBinding.actionChangeListStyle
                                                                                        .setOnClickListener(
                                                                                            ActionClickListener3(
                                                                                                15, this, currentBinding
                                                                                            )
                                                                                        )
                                                                                    viewModel.value.uiState.observe(
                                                                                        viewLifecycleOwner,
                                                                                        MangaTopObserver(this, 1)
                                                                                    )
                                                                                    val root: ConstraintLayout =
                                                                                        binding!!.root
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
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setupPaging() {
        val context = requireContext()
        val isGrid = isGridStyle
        val handler = postActionHandler
        pagingAdapter = MediaListAdapter(context, isGrid, handler, 0.toByte())
        val recyclerView = binding!!.recyclerView
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = pagingAdapter
        lifecycleScope.launch(block = MangaTopCoroutine(this, null, 1))
        (binding!!.loadingError.retryButton as MaterialButton).setOnClickListener(ViewClickDispatcher(this, 21))
        binding!!.swipeRefresh.setOnRefreshListener(MultiCallback(this, 4))
    }

    fun refreshData() {
        lifecycleScope.launch(block = MangaTopCoroutine(this, null, 2))
    }
}
