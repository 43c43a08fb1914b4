package com.calmenex.animeista.ui.activities

import a.a_2
import app.ui.adapter.MultiTypeAdapter
import ads.h_2
import ads.j_2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.InsetsTabsListener
import app.ui.callbacks.MyStarsAdsListener
import app.ui.callbacks.MyStarsAdsShowListener
import app.ui.callbacks.MyStarsClickListener
import app.ui.callbacks.MyStarsObserver
import app.ui.callbacks.MyStarsTabClickListener
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.a50
import com.google.android.material.button.MaterialButton
import data.RepositoryRequest
import app.dispatch.i_2
import m1.t_2
import app.model.DailyGift
import app.model.RemoteConfig
import model.UserProfile
import sg.e_2
import u0.g0_2
import ul.f1_2
import ul.s_2
import app.viewmodel.ProfileViewModel
import viewmodel.RequestErrorHandler
import viewmodel.RequestResultHandler
import viewmodel.RequestStartHandler
import app.viewmodel.SearchViewModel

/**
 * Language setup, layout checks and observer wiring here mirror PeopleActivity; keep both in step
 * when changing either.
 */
class MyStarsActivity : i_2() {

    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }

    lateinit var binding: a50
    var profile: UserProfile? = null

    private val challengesViewModel: SearchViewModel by viewModels()
    val starsViewModel: ProfileViewModel by viewModels()
    lateinit var challengesAdapter: RemoteConfig
    lateinit var giftsAdapter: MultiTypeAdapter
    lateinit var redeemAdapter: DailyGift
    /**
     * Starts at 1; the tab listeners take 0 and 1 as their tab arguments.
     */
    var selectedTab: Int = 1
    var pendingRedeemId: Int? = null

    val adsListener = MyStarsAdsListener(this)
    val adsShowListener = MyStarsAdsShowListener(this)
    val rewardedAdListener = j_2(this, 2)
    val rewardedAdCallback = h_2(this, 8)

    /**
     * Rebuilds the base context with the stored app language, falling back to "en" when none is
     * saved. A null base context is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newContext = newBase?.let {
            val prefs = a_2.i(it)
            val selectedLang = a0.a_2.j(prefs, it.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            a0.a_2.f(selectedLang ?: "en", configuration, it, configuration)
        }
        super.attachBaseContext(newContext)
    }

    // Runs the repository request for the current profile and collects it on the view model's scope.
    fun loadDailyChallenges() {
        val viewModel = starsViewModel
        // Falls back to id 0 when no profile is loaded yet, so the request still runs rather than
        // failing on null.
        val userId = profile?.id ?: 0
        val repository = viewModel.repository
        // The final argument selects the request kind: 1 here for challenges, 2 in loadDailyGifts.
        // Swapping them would feed the wrong list to the wrong state.
        val request = RepositoryRequest(repository, userId, null, 1)
        val source = f1_2.q(t_2(request), repository.dispatcher)
        // The result, start and error handlers are wrapped in this order around the source; each
        // handler id matches the one used by loadDailyGifts' counterpart.
        val results = f1_2.t(RequestResultHandler(viewModel, null, 11), source)
        val started = s_2(RequestStartHandler(viewModel, null, 11), results)
        // Collecting on viewModelScope keeps the request alive across configuration changes and
        // cancels it when the view model is cleared.
        f1_2.s(s_2(started, RequestErrorHandler(viewModel, null, 3)), viewModel.viewModelScope)
    }

    // Runs the repository request for the current profile and collects it on the view model's scope.
    fun loadDailyGifts() {
        val viewModel = starsViewModel
        val userId = profile?.id ?: 0
        val repository = viewModel.repository
        val request = RepositoryRequest(repository, userId, null, 2)
        val source = f1_2.q(t_2(request), repository.dispatcher)
        val results = f1_2.t(RequestResultHandler(viewModel, null, 12), source)
        val started = s_2(RequestStartHandler(viewModel, null, 12), results)
        f1_2.s(s_2(started, RequestErrorHandler(viewModel, null, 4)), viewModel.viewModelScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so it applies before the activity's first setup pass.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the root can be cast and handed to setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_my_stars, null, false)
        val actionDailyChallenges = requireChildView(view, R.id.action_daily_challenges) as TextView
        val actionDailyGifts = requireChildView(view, R.id.action_daily_gifts) as TextView
        // Lookups whose results are discarded still make inflation fail early if the layout loses
        // these views.
        requireChildView(view, R.id.app_bar)
        requireChildView(view, R.id.app_bar_title)
        val challengesRecyclerView = requireChildView(view, R.id.challenges_recycler_view) as RecyclerView
        val dailyChallengesParent = requireChildView(view, R.id.daily_challenges_parent) as RelativeLayout
        val dailyGiftsParent = requireChildView(view, R.id.daily_gifts_parent) as ConstraintLayout
        val expPoints = requireChildView(view, R.id.exp_points) as TextView
        val expProgress = requireChildView(view, R.id.exp_progress) as ProgressBar
        requireChildView(view, R.id.gifs_progress_parent)
        val giftsRecyclerView = requireChildView(view, R.id.gifts_recycler_view) as RecyclerView
        requireChildView(view, R.id.gifts_redeem_parent)
        requireChildView(view, R.id.header)
        val homeAsUp = requireChildView(view, R.id.homeAsUp) as ImageView
        val loadingError = e_2.l(requireChildView(view, R.id.loading_error))
        val loadingErrorParent = requireChildView(view, R.id.loading_error_parent) as FrameLayout
        val progressSeparator = requireChildView(view, R.id.progress_separator)
        val progressShimmer = requireChildView(view, R.id.progress_shimmer) as ShimmerFrameLayout
        requireChildView(view, R.id.redeem_choices_parent)
        val redeemsTitle = requireChildView(view, R.id.redeems_title) as TextView
        val stars = requireChildView(view, R.id.stars) as TextView
        requireChildView(view, R.id.stay_tuned)
        requireChildView(view, R.id.toolbar)

        // Throws ClassCastException if the layout's root stops being a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = a50(
            root, actionDailyChallenges, actionDailyGifts, challengesRecyclerView,
            dailyChallengesParent, dailyGiftsParent, expPoints, expProgress, giftsRecyclerView,
            homeAsUp, loadingError, loadingErrorParent, progressSeparator, progressShimmer,
            redeemsTitle, stars
        )

        // Insets listener is attached before setContentView so the first layout pass already sees
        // it.
        g0_2.l(root, InsetsTabsListener(28))

        setContentView(binding.a as ConstraintLayout)

        // Observers are bound to this activity's lifecycle, so they stop delivering after destroy
        // and re-deliver the latest value after recreation.
        starsViewModel.profileState.observe(this, MyStarsObserver(this, 0))

        (binding.j as ImageView).setOnClickListener(MyStarsClickListener(this, 1))

        (binding.c as TextView).setOnClickListener(MyStarsTabClickListener(this, binding, 0))
        (binding.b as TextView).setOnClickListener(MyStarsTabClickListener(this, binding, 1))

        ((binding.k as e_2).F as MaterialButton).setOnClickListener(MyStarsClickListener(this, 0))

        starsViewModel.challengesState.observe(this, MyStarsObserver(this, 2))
        starsViewModel.giftsState.observe(this, MyStarsObserver(this, 3))
        starsViewModel.redeemState.observe(this, MyStarsObserver(this, 4))
        starsViewModel.errorState.observe(this, MyStarsObserver(this, 5))
        challengesViewModel.stateFlow.observe(this, MyStarsObserver(this, 1))
    }

    // Finds a required child of the inflated layout and fails the same way generated view binding code does.
    private fun requireChildView(root: View, id: Int): View {
        // Throws instead of returning null, naming the missing resource so a broken layout is
        // caught at startup.
        val child: View? = c_2.q(root, id)
        if (child == null) {
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return child
    }
}
