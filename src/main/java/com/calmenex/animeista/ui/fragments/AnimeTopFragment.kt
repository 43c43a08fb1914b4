package com.calmenex.animeista.ui.fragments

import a.a_2
import app.ui.adapter.ActionClickListener3
import app.ui.adapter.MediaListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.c0_2
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks.SelectionListener
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import app.ui.callbacks3.AnimeTopCoroutine
import listeners.AnimeTopFactoryProducer
import listeners.AnimeTopViewModelProducer
import loading.LoadingErrorBinding
import model.UserProfile
import providers.OwnerProducer
import rl.b0_2
import app.staff.PostActionHandler
import app.staff.ViewClickDispatcher
import app.support.RefreshListener
import app.unlock.ViewModelStoreSupplier
import app.binding.FeedListBinding
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.SearchViewModel

/**
 * Fragment that lists top-ranked anime, filtered by a type chosen from a button toggle group. The
 * starting type can be preset through the "destination" argument.
 */
class AnimeTopFragment : c0_2() {

    var binding: FeedListBinding? = null

    init {
        // activity-scoped view model lazy that is created but not kept
        a_2.g(this, SearchViewModel::class,
            AnimeTopViewModelProducer(this, 0),
            AnimeTopViewModelProducer(this, 1),
            AnimeTopViewModelProducer(this, 2)
        )
    }

    /**
     * The owner lazy uses LazyThreadSafetyMode.NONE, so it must only be read from one thread. The
     * same lazy feeds both suppliers, so store and extras come from one owner instance.
     */
    val animeListViewModel by run {
        val factoryProducer = AnimeTopFactoryProducer(this, 0)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(4, AnimeTopViewModelProducer(this, 3)))
        a_2.g(this, ProfileViewModel::class,
            ViewModelStoreSupplier(ownerLazy, 14),
            ViewModelStoreSupplier(ownerLazy, 15),
            factoryProducer
        )
    }
    /**
     * Built the same way as animeListViewModel, but with producer indices 1 and 5 and supplier
     * indices 16 and 17.
     */
    val rankingViewModel by run {
        val factoryProducer = AnimeTopFactoryProducer(this, 1)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(5, AnimeTopViewModelProducer(this, 4)))
        a_2.g(this, ScheduleViewModel::class,
            ViewModelStoreSupplier(ownerLazy, 16),
            ViewModelStoreSupplier(ownerLazy, 17),
            factoryProducer
        )
    }

    var helper: UserProfile? = null



    /**
     * Set in z from the "destination" argument and read once in A to pick the starting type
     * button.
     */
    var initialDestination: Int? = null
    var currentType  = 0
    var isListStyle: Boolean = true

    lateinit var pagingAdapter: MediaListAdapter
    val itemClickListener = PostActionHandler(this, 19)

    /**
     * Every button id is required here, but only the views passed to FeedListBinding are kept. The
     * other buttons are reached through the toggle group.
     */
    override fun A(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_anime_top, group, false)
        // R.id of the child being looked up, reported when it is missing
        var missingId = R.id.action_change_list_style
        val actionChangeListStyle = c_2.q<ImageView>(view, R.id.action_change_list_style)
        if (actionChangeListStyle != null) {
            missingId = R.id.header
            if (c_2.q<RelativeLayout>(view, R.id.header) != null) {
                missingId = R.id.header_separator
                val headerSeparator = c_2.q<View>(view, R.id.header_separator)
                if (headerSeparator != null) {
                    missingId = R.id.loading_error
                    val loadingErrorView = c_2.q<View>(view, R.id.loading_error)
                    if (loadingErrorView != null) {
                        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                        missingId = R.id.loading_error_parent
                        val loadingErrorParent = c_2.q<FrameLayout>(view, R.id.loading_error_parent)
                        if (loadingErrorParent != null) {
                            missingId = R.id.most_favorited
                            if (c_2.q<Button>(view, R.id.most_favorited) != null) {
                                missingId = R.id.most_popular
                                if (c_2.q<Button>(view, R.id.most_popular) != null) {
                                    missingId = R.id.progress_shimmer
                                    val progressShimmer = c_2.q<ShimmerFrameLayout>(view, R.id.progress_shimmer)
                                    if (progressShimmer != null) {
                                        missingId = R.id.recycler_view
                                        val recyclerView = c_2.q<RecyclerView>(view, R.id.recycler_view)
                                        if (recyclerView != null) {
                                            missingId = R.id.swipe_refresh
                                            val swipeRefresh = c_2.q<SwipeRefreshLayout>(view, R.id.swipe_refresh)
                                            if (swipeRefresh != null) {
                                                missingId = R.id.top_airing
                                                if (c_2.q<Button>(view, R.id.top_airing) != null) {
                                                    missingId = R.id.top_all
                                                    if (c_2.q<Button>(view, R.id.top_all) != null) {
                                                        missingId = R.id.top_movies
                                                        if (c_2.q<Button>(view, R.id.top_movies) != null) {
                                                            missingId = R.id.top_onas
                                                            if (c_2.q<Button>(view, R.id.top_onas) != null) {
                                                                missingId = R.id.top_ovas
                                                                if (c_2.q<Button>(view, R.id.top_ovas) != null) {
                                                                    missingId = R.id.top_specials
                                                                    if (c_2.q<Button>(view, R.id.top_specials) != null) {
                                                                        missingId = R.id.top_tvs
                                                                        if (c_2.q<Button>(view, R.id.top_tvs) != null) {
                                                                            missingId = R.id.top_upcoming
                                                                            if (c_2.q<Button>(view, R.id.top_upcoming) != null) {
                                                                                missingId = R.id.types_buttons_toggle_group
                                                                                val typesButtonsToggleGroup = c_2.q<MaterialButtonToggleGroup>(view,
                                                                                    R.id.types_buttons_toggle_group)
                                                                                if (typesButtonsToggleGroup != null) {
                                                                                    // binding is only assigned after every lookup above
                                                                                    // succeeded.
                                                                                    binding = FeedListBinding(view as ConstraintLayout,
                                                                                        actionChangeListStyle, headerSeparator, loadingError,
                                                                                        loadingErrorParent, progressShimmer, recyclerView,
                                                                                        swipeRefresh, typesButtonsToggleGroup)
                                                                                    animeListViewModel.profileState.d(
                                                                                        p(),
                                                                                        ObserverDispatcher(this, 9)
                                                                                    )
                                                                                    val binding = binding!!
                                                                                    // The selection listener is registered before the
                                                                                    // default button is checked on the next lines.
                                                                                    binding.typesButtonsToggleGroup.f(SelectionListener(this, 6))
                                                                                    // 3 selects top_airing and 4 selects top_upcoming.
                                                                                    // Any other value, including null or 0, selects
                                                                                    // top_all.
                                                                                    val defaultId = when (initialDestination) {
                                                                                        3 -> R.id.top_airing
                                                                                        4 -> R.id.top_upcoming
                                                                                        else -> R.id.top_all
                                                                                    }
                                                                                    binding.typesButtonsToggleGroup.g(defaultId, true)
                                                                                    binding.actionChangeListStyle.setOnClickListener(
                                                                                        ActionClickListener3(10, this, binding))
                                                                                    return binding.root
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
        // missingId holds the id of the first lookup that returned null, so the error names that
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    /**
     * Creates the adapter from the current isListStyle. It then launches AnimeTopCoroutine in mode
     * 1 and wires retry and swipe refresh.
     */
    fun setupRecyclerView() {
        pagingAdapter = MediaListAdapter(
            Q(), isListStyle,
            itemClickListener
        )
        val recyclerView = binding!!.recyclerView
        // Item animations are turned off before the layout manager and adapter are set.
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(LinearLayoutManager(Q(), RecyclerView.VERTICAL, false))
        recyclerView.setAdapter(pagingAdapter)

        b0_2.v(
            lifecycleScope, null, null,
            AnimeTopCoroutine(this, null, 1),
            3
        )


        (binding!!.loadingError.retryButton as MaterialButton).setOnClickListener(ViewClickDispatcher(this, 12))
        // Pull-to-refresh goes through RefreshListener with index 20. The seasonal screen uses
        // index 18.
        binding!!.swipeRefresh.setOnRefreshListener(RefreshListener(this, 20))
    }


    /**
     * Launches AnimeTopCoroutine in mode 2, the same path as setupRecyclerView but without
     * recreating the adapter.
     */
    fun refreshList() {

        b0_2.v(
            lifecycleScope, null, null,
            AnimeTopCoroutine(this, null, 2),
            3
        )
    }

    /**
     * Reads the arguments bundle H after super.z. Bundle.getInt returns 0 for a missing key, so a
     * bundle without "destination" leads to top_all.
     */
    override fun z(bundle: Bundle?) {
        super.z(bundle)
        H?.let {
            // Set only when arguments exist. Otherwise initialDestination stays null, which also
            // selects top_all.
            initialDestination = it.getInt("destination")
        }
    }
}
