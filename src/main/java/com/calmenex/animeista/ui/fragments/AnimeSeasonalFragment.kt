package com.calmenex.animeista.ui.fragments

import a.a_2
import app.ui.adapter.AnimeAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.Season
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.c0_2
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import java.util.ArrayList
import java.util.Calendar
import app.ui.callbacks3.AnimeSeasonalClickListener
import app.ui.callbacks3.SeasonalFragmentObserver
import app.ui.callbacks3.SeasonalLoader
import listeners.SeasonalViewModelProducer
import loading.LoadingErrorBinding
import app.model.RemoteConfig
import model.UserProfile
import pager.PageChangeCallback
import rl.b0_2
import app.staff.FragmentClickHandler
import app.staff.PostActionHandler
import app.support.RefreshListener
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.SearchViewModel

/**
 * Fragment that lets the user page through anime seasons and lists the titles for the selected
 * one. The view is built in A and released through B.
 */
class AnimeSeasonalFragment : c0_2() {

    var binding: z40? = null
    /**
     * Each view model lazy takes three SeasonalViewModelProducer instances with indices 0 to 2.
     * The other two lazies use 3 to 5 and 6 to 8, so the index picks the producer's role within
     * this fragment.
     */
    val seasonViewModel by a_2.g(this, SearchViewModel::class,
        SeasonalViewModelProducer(this, 0),
        SeasonalViewModelProducer(this, 1),
        SeasonalViewModelProducer(this, 2)
    )
    val animeViewModel by a_2.g(this, ProfileViewModel::class,
        SeasonalViewModelProducer(this, 3),
        SeasonalViewModelProducer(this, 4),
        SeasonalViewModelProducer(this, 5)
    )
    val loadingViewModel by a_2.g(this, ScheduleViewModel::class,
        SeasonalViewModelProducer(this, 6),
        SeasonalViewModelProducer(this, 7),
        SeasonalViewModelProducer(this, 8)
    )
    var helper: UserProfile? = null
    var uiHelper: RemoteConfig? = null


    lateinit var pagingAdapter: AnimeAdapter
    var isListStyle = true

    /**
     * Filled in A, newest first. Pager positions and selectSeason both index into this list, so
     * its order decides what each position means.
     */
    val seasonList = ArrayList<Season>()
    val pagingCallback = FragmentClickHandler(this)
    val pageChangeCallback = PageChangeCallback(this, 5)

    override fun A(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_anime_seasonal, group, false)
        // R.id of the child being looked up, reported when it is missing
        var missingId = R.id.action_change_list_style
        val actionChangeListStyle = c_2.q<ImageView>(view, R.id.action_change_list_style)
        if (actionChangeListStyle != null) {
            missingId = R.id.action_season_next
            val actionSeasonNext = c_2.q<ImageView>(view, R.id.action_season_next)
            if (actionSeasonNext != null) {
                missingId = R.id.action_season_previous
                val actionSeasonPrevious = c_2.q<ImageView>(view, R.id.action_season_previous)
                if (actionSeasonPrevious != null) {
                    missingId = R.id.current_season
                    val currentSeason = c_2.q<TextView>(view, R.id.current_season)
                    if (currentSeason != null) {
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
                                        missingId = R.id.next_season
                                        val nextSeason = c_2.q<TextView>(view, R.id.next_season)
                                        if (nextSeason != null) {
                                            missingId = R.id.previous_season
                                            val previousSeason = c_2.q<TextView>(view, R.id.previous_season)
                                            if (previousSeason != null) {
                                                missingId = R.id.progress_shimmer
                                                val progressShimmer = c_2.q<ShimmerFrameLayout>(view, R.id.progress_shimmer)
                                                if (progressShimmer != null) {
                                                    missingId = R.id.recycler_view
                                                    val recyclerView = c_2.q<RecyclerView>(view, R.id.recycler_view)
                                                    if (recyclerView != null) {
                                                        missingId = R.id.result_icon
                                                        if (c_2.q<ImageView>(view, R.id.result_icon) != null) {
                                                            missingId = R.id.result_msg
                                                            if (c_2.q<TextView>(view, R.id.result_msg) != null) {
                                                                missingId = R.id.results_parent
                                                                val resultsParent = c_2.q<LinearLayout>(view, R.id.results_parent)
                                                                if (resultsParent != null) {
                                                                    missingId = R.id.seasons_control
                                                                    if (c_2.q<LinearLayout>(view, R.id.seasons_control) != null) {
                                                                        missingId = R.id.seasons_pager
                                                                        val seasonsPager = c_2.q<ViewPager2>(view, R.id.seasons_pager)
                                                                        if (seasonsPager != null) {
                                                                            missingId = R.id.swipe_refresh
                                                                            val swipeRefresh = c_2.q<SwipeRefreshLayout>(view, R.id.swipe_refresh)
                                                                            if (swipeRefresh != null) {
                                                                                // binding is only assigned once every child lookup
                                                                                // above has returned non-null, so the rest of this
                                                                                // block can rely on each field.
                                                                                binding = z40(view as ConstraintLayout, actionChangeListStyle,
                                                                                    actionSeasonNext, actionSeasonPrevious, currentSeason,
                                                                                    headerSeparator, loadingError, loadingErrorParent,
                                                                                    nextSeason, previousSeason, progressShimmer,
                                                                                    recyclerView, resultsParent, seasonsPager, swipeRefresh)
                                                                                // Observers are attached with p() as the owner
                                                                                // rather than the fragment itself.
                                                                                animeViewModel.profileState.d(p(), SeasonalFragmentObserver(this, 2))

                                                                                // The non-null assertion cannot fail here because
                                                                                // binding was assigned just above. The local val
                                                                                // shadows the property so later lines skip repeated
                                                                                // null checks.
                                                                                val binding = binding!!

                                                                                // every season from two years ahead back to 1980, newest first
                                                                                for (year in Calendar.getInstance().get(Calendar.YEAR) + 2 downTo 1980)
                                                                                    // Seasons run 4 down to 1 within each year, and
                                                                                    // years run from two past the current year down to
                                                                                    // 1980. If the current year is Y, the first entry is
                                                                                    // Season(4, Y+2), the last is Season(1, 1980), and
                                                                                    // the list holds (Y-1977)*4 entries.
                                                                                    for (season in 4 downTo 1) seasonList.add(Season(season, year))

                                                                                (binding.n as ViewPager2).setAdapter(
                                                                                    MultiTypeAdapter(Q(), seasonList, PostActionHandler(this, 18)))

                                                                                (binding.c as ImageView).setOnClickListener(
                                                                                    AnimeSeasonalClickListener(this, 1))

                                                                                (binding.d as ImageView).setOnClickListener(
                                                                                    AnimeSeasonalClickListener(this, 2))

                                                                                (binding.n as ViewPager2).a(pageChangeCallback)

                                                                                (binding.e as TextView).setOnClickListener(
                                                                                    AnimeSeasonalClickListener(this, 3))
                                                                                (binding.i as TextView).setOnClickListener(
                                                                                    AnimeSeasonalClickListener(this, 4))
                                                                                (binding.j as TextView).setOnClickListener(
                                                                                    AnimeSeasonalClickListener(this, 5))

                                                                                (binding.b as ImageView)
                                                                                    .setOnClickListener(AnimeSeasonalClickListener(this, 6))

                                                                                // scheduleState and secondResult are observed
                                                                                // through SeasonalFragmentObserver with indices 0
                                                                                // and 1. Index 2 was used for profileState above.
                                                                                loadingViewModel.scheduleState.d(
                                                                                    p(), SeasonalFragmentObserver(this, 0)
                                                                                )
                                                                                seasonViewModel.secondResult.d(
                                                                                    p(),
                                                                                    SeasonalFragmentObserver(this, 1)
                                                                                )
                                                                                return binding.a as ConstraintLayout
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
        // missingId always holds the id of the lookup that failed, because each branch sets it
        // before its own lookup. The error therefore names the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    /**
     * Undoes the registration of pageChangeCallback made in A. binding must still be set when this
     * runs, or the non-null assertion throws.
     */
    override fun B() {
        f0 = true
        (binding!!.n as ViewPager2).e(
            pageChangeCallback
        )
    }


    /**
     * Builds the adapter with the current isListStyle, so a style change needs a new adapter. It
     * also launches the first load and wires the retry and pull-to-refresh actions.
     */
    fun setupRecyclerView() {
        pagingAdapter = AnimeAdapter(
            Q(),
            isListStyle,
            false,
            pagingCallback
        )
        val binding = binding!!
        val recyclerView = binding.l as RecyclerView
        // The item animator is removed before the adapter is attached.
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(LinearLayoutManager(Q(), RecyclerView.VERTICAL, false))
        recyclerView.setAdapter(pagingAdapter)
        // Starts SeasonalLoader with mode 1 in lifecycleScope. refreshSeasons launches the same
        // loader with mode 2.
        b0_2.v(
            lifecycleScope, null, null,
            SeasonalLoader(
                this, null, 1
            ),
            3
        )

        ((binding.g as LoadingErrorBinding).retryButton as MaterialButton)
            .setOnClickListener(AnimeSeasonalClickListener(this, 0))
        (binding.o as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(this, 18))
    }


    fun refreshSeasons() {
        b0_2.v(
            lifecycleScope, null, null,
            SeasonalLoader(
                this, null, 2
            ),
            3
        )
    }

    /**
     * Exactly one of the three tabs gets a background: the one whose id matches view.id. If view
     * matches none of them, all three are cleared.
     */
    fun highlightSeasonTab(view: View) {
        val buttons = listOf(binding!!.i as TextView, binding!!.e as TextView, binding!!.j as TextView)
        for (button in buttons) {
            if (button.id == view.id){
                // The tab in binding.e gets the small-radius shape. The other two get the fully
                // rounded shape.
                when (button.id) {
                    (binding!!.e as TextView).id -> button.setBackgroundResource(
                        R.drawable.rectangle_small_radius_solid_on_background_surface
                    )
                    else -> button.setBackgroundResource(
                        R.drawable.rectangle_complete_radius_solid_on_background_surface
                    )
                }
            } else {
                // Resource id 0 removes the background from every tab that is not selected.
                button.setBackgroundResource(0)
            }
        }
    }


    /**
     * A null seasonIndex falls back to season 1, and a null year falls back to the current
     * calendar year.
     */
    fun selectSeason(seasonIndex: Int?, year: Int?) {
        val safeSeason = Season(
            seasonIndex ?: 1,
            year ?: Calendar.getInstance().get(Calendar.YEAR)
        )
        // indexOf compares with equals. If no entry in seasonList equals safeSeason, position is
        // -1 and is passed on unchanged.
        val position = seasonList.indexOf(safeSeason)
        (binding!!.n as ViewPager2).c(position, false)
    }

}
