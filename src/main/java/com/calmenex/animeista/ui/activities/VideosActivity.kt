package com.calmenex.animeista.ui.activities

import preferences.PreferenceHelper
import locale.BundleUtils
import ads.AdsLoader
import ads.InterstitialAdHandler
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.PlayerScreenBinding
import app.dispatch.ContextHolder
import app.listeners.ViewClickHandler
import app.model.RemoteConfig
import model.UserProfile
import app.runnables.ActivityCallback
import app.ui.adapter.MultiViewAdapter3
import app.ui.adapter.ThemeResources
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks.UnityAdsShowListener
import app.ui.callbacks.VideosActivityCoroutine
import app.ui.callbacks.VideosActivityObserver
import app.ui.callbacks.VideosAdLoadListener
import app.ui.callbacks.VideosClickListener
import app.ui.callbacks.VideosListener
import app.ui.callbacks.VideosProvider
import app.ui.callbacks.YouTubePlayerCallback
import app.viewmodel.EmptySuspendLambda
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.SearchViewModel
import repository.VideosRequest
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import producers.FlowProducer
import layouts.LoadingErrorBinding
import viewcompat.ViewTags
import viewcompat.WindowInsetsHelper
import flows.CombinedFlow
import imaging.ImageLoaders

class VideosActivity : ContextHolder() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val backCallback = VideosAdLoadListener(this)
    val lifecycleCallbacks = UnityAdsShowListener()
    val onBackClick = AdsLoader(this, 5)
    val onLoadListener = InterstitialAdHandler(this, 9)
    val onCreateCallback = ActivityCallback(this)

    lateinit var binding: PlayerScreenBinding
    var sourceInfo: UserProfile? = null
    /**
     * Each view model gets its own factory, picked by the index passed to VideosProvider.
     */
    val eventsViewModel by viewModels<SearchViewModel>(factoryProducer = VideosProvider(this, 0))
    val titleViewModel by viewModels<ProfileViewModel>(factoryProducer = VideosProvider(this, 1))
    val videoViewModel by viewModels<ScheduleViewModel>(factoryProducer = VideosProvider(this, 2))
    var adapter: RemoteConfig? = null
    var videoSource: Int? = null
    var videoSourceId: String? = null
    var videoTitle: String? = null
    var videoType: Int? = null
    var titleName: String? = null
    var titleType: Int? = null
    var titleImage: String? = null
    /**
     * Starts at 1; other code in this class can change it.
     */
    var loadState = 1

    var viewState: MultiViewAdapter3? = null

    /**
     * Attaches the base context with localization configuration.
     *
     * @param newBase The base context to attach. Can be null.
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null base is passed through unchanged.
        super.attachBaseContext(
            newBase?.let {
                val preferences = PreferenceHelper.getPreferences(it)
                val preferencesKey = it.resources?.getString(R.string.preference_app_language)
                val language = BundleUtils.getLanguage(preferences, preferencesKey)
                val configuration = Configuration()
                // English is used when no stored language is found; the localized context replaces
                // the plain base so every resource lookup in this activity uses that language.
                BundleUtils.createLocalizedContext(language ?: "en", configuration, it, configuration)
            }
        )
    }

    /**
     * Launches [VideosActivityCoroutine] in the activity's lifecycle scope.
     */
    fun loadVideos() {
        // The coroutine is cancelled when the activity is destroyed, as it runs in the lifecycle
        // scope.
        lifecycleScope.launch(block = VideosActivityCoroutine(this, null, 2))
    }

    /**
     * Fills the playing-video header and starts the repository request for this source.
     */
    fun bindHeader() {
        val title = binding.type
        val currentEpisode = binding.videoTitle
        val image = binding.image
        val headerParent = binding.playingVideoParent as LinearLayout
        val backToTitle = binding.title

        // Source 0 (the intent default) hides the header; any other value shows it, though
        // onCreate only reaches here for source 2.
        val shouldShowHeader = videoSource != DEFAULT_VALUE
        headerParent.visibility = if (shouldShowHeader) View.VISIBLE else View.GONE
        currentEpisode.text = videoTitle
        currentEpisode.visibility = if (!videoTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        backToTitle.text = titleName
        // Types 1 to 6 map to their labels; 0 (the intent default) and any unknown type show TV.
        title.setText(
            when (titleType) {
                1 -> R.string.tv
                2 -> R.string.movie
                3 -> R.string.ova
                4 -> R.string.ona
                5 -> R.string.special
                6 -> R.string.music
                else -> R.string.tv
            }
        )

        // A null titleType keeps the default text color; a non-null index is used directly into
        // ThemeResources.colors, so 0 or a value past the end of that table is not guarded here,
        // unlike the label above, which falls back to TV.
        titleType?.let { index ->
            title.setTextColor(getColor((ThemeResources.colors[index] as Number).toInt()))
        }

        // Lets the image be clipped to its background outline, such as rounded corners.
        image.clipToOutline = true
        // A missing or empty image name loads the shared placeholder instead of building a URL
        // like ".../default/.jpg".
        if (titleImage.isNullOrEmpty().not()) {
            // For an image name "abc" this gives ".../anime/images/default/abc.jpg".
            val imageUrl = CommonUtils.concatThree("https://media.example/cdn/res/anime/images/default/", titleImage.orEmpty(), ".jpg")
            val imageLoader = ImageLoaders.imageLoader(image.context)
            val request = ww(image.context)
            request.G = imageUrl
            pe0.r(request, image, imageLoader)
        } else {
            val imageLoader = ImageLoaders.imageLoader(image.context)
            val request = ww(image.context)
            request.G = "https://media.example/cdn/res/assets/no-image.png"
            pe0.r(request, image, imageLoader)
        }

        (binding.youtubePlayerView as YouTubePlayerView).a(YouTubePlayerCallback(this, 0))

        val viewModel = videoViewModel
        // Without source info the request uses 0 as the id, and a missing source id becomes an
        // empty string, so the request is still started.
        val mstaId = sourceInfo?.mstaId ?: DEFAULT_VALUE
        val sourceId = videoSourceId.orEmpty()
        val repository = viewModel.repository
        val videos = FlowProducer(VideosRequest(repository, mstaId, sourceId, null, 0))
            .flowOn(repository.dispatcher)
        // The flow is collected in the view model scope, so it outlives a configuration change of
        // this activity and is cancelled only when the view model is cleared.
        CombinedFlow(videos, EmptySuspendLambda(3, null, 0)).launchIn(viewModel.viewModelScope)
    }

    /**
     * This function is called when the activity is first created. It initializes various UI components
     * and sets up the necessary listeners and observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever it sets up is in place before the framework
        // restores state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        // Inflated with no parent; the root is used as the content view below.
        val activityVideosBinding = layoutInflater.inflate(R.layout.activity_videos, null, false)

        // Every looked-up view is required; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + activityVideosBinding.resources.getResourceName(id))

        val actionScrollToTop = c_2.q(activityVideosBinding, R.id.action_scroll_to_top) as ImageView?
            ?: missingView(R.id.action_scroll_to_top)
        val actionTitleOverview = c_2.q(activityVideosBinding, R.id.action_title_overview) as RelativeLayout?
            ?: missingView(R.id.action_title_overview)
        val appBar = c_2.q(activityVideosBinding, R.id.app_bar) as AppBarLayout?
            ?: missingView(R.id.app_bar)
        val appBarTitle = c_2.q(activityVideosBinding, R.id.app_bar_title) as TextView?
            ?: missingView(R.id.app_bar_title)
        val chipLatest = c_2.q(activityVideosBinding, R.id.chip_latest) as Chip?
            ?: missingView(R.id.chip_latest)
        val collapsingToolbarLayout = c_2.q(activityVideosBinding, R.id.collapsing_toolbar_layout) as CollapsingToolbarLayout?
            ?: missingView(R.id.collapsing_toolbar_layout)
        val headerChipsGroup = c_2.q(activityVideosBinding, R.id.header_chips_group) as ChipGroup?
            ?: missingView(R.id.header_chips_group)
        val heading = c_2.q(activityVideosBinding, R.id.heading) as TextView?
            ?: missingView(R.id.heading)
        val headingParent = c_2.q(activityVideosBinding, R.id.heading_parent) as NestedScrollView?
            ?: missingView(R.id.heading_parent)
        val homeAsUp = c_2.q(activityVideosBinding, R.id.homeAsUp) as ImageView?
            ?: missingView(R.id.homeAsUp)
        val image = c_2.q(activityVideosBinding, R.id.image) as ImageView?
            ?: missingView(R.id.image)
        val imageLabel = c_2.q(activityVideosBinding, R.id.image_label) as ImageView?
            ?: missingView(R.id.image_label)
        val loadingError = c_2.q(activityVideosBinding, R.id.loading_error) as View?
            ?: missingView(R.id.loading_error)
        val loadingErrorBinding = LoadingErrorBinding.bind(loadingError)
        val loadingErrorParent = c_2.q(activityVideosBinding, R.id.loading_error_parent) as FrameLayout?
            ?: missingView(R.id.loading_error_parent)
        val playingVideoParent = c_2.q(activityVideosBinding, R.id.playing_video_parent) as LinearLayout?
            ?: missingView(R.id.playing_video_parent)
        val progressShimmer = c_2.q(activityVideosBinding, R.id.progress_shimmer) as ShimmerFrameLayout?
            ?: missingView(R.id.progress_shimmer)
        val recyclerView = c_2.q(activityVideosBinding, R.id.recycler_view) as RecyclerView?
            ?: missingView(R.id.recycler_view)
        val resultIcon = c_2.q(activityVideosBinding, R.id.result_icon) as ImageView?
            ?: missingView(R.id.result_icon)
        val resultMsg = c_2.q(activityVideosBinding, R.id.result_msg) as TextView?
            ?: missingView(R.id.result_msg)
        val resultsParent = c_2.q(activityVideosBinding, R.id.results_parent) as LinearLayout?
            ?: missingView(R.id.results_parent)
        val swipeRefresh = c_2.q(activityVideosBinding, R.id.swipe_refresh) as SwipeRefreshLayout?
            ?: missingView(R.id.swipe_refresh)
        val title = c_2.q(activityVideosBinding, R.id.title) as TextView?
            ?: missingView(R.id.title)
        val titleInfoParent = c_2.q(activityVideosBinding, R.id.title_info_parent) as LinearLayout?
            ?: missingView(R.id.title_info_parent)
        val toolbar = c_2.q(activityVideosBinding, R.id.toolbar) as Toolbar?
            ?: missingView(R.id.toolbar)
        val typeView = c_2.q(activityVideosBinding, R.id.type) as TextView?
            ?: missingView(R.id.type)
        val videoTitleView = c_2.q(activityVideosBinding, R.id.video_title) as TextView?
            ?: missingView(R.id.video_title)
        val youtubePlayerView = c_2.q(activityVideosBinding, R.id.youtube_player_view) as YouTubePlayerView?
            ?: missingView(R.id.youtube_player_view)
        // The layout root must be a CoordinatorLayout, otherwise this cast throws.
        val coordinatorLayout: CoordinatorLayout = activityVideosBinding as CoordinatorLayout
        binding = PlayerScreenBinding(coordinatorLayout, actionScrollToTop, actionTitleOverview, appBar, headerChipsGroup, homeAsUp, image, loadingErrorBinding, loadingErrorParent, playingVideoParent, progressShimmer, recyclerView, swipeRefresh, title, typeView, videoTitleView, youtubePlayerView)

        // Apply window insets listener
        val callbackDispatcher = CallbackDispatcher(0)
        val windowInsetsHelper = ViewTags.tagMap
        // Insets are handled on the root before it becomes the content view, so the first inset
        // pass already reaches the listener.
        WindowInsetsHelper.setOnApplyWindowInsetsListener(coordinatorLayout, callbackDispatcher)
        setContentView(binding.root as CoordinatorLayout)

        // Absent int extras read as 0, so a missing source behaves like source 0 and skips the
        // header.
        videoSource = intent.getIntExtra("video_source", 0)
        videoSourceId = intent.getStringExtra("video_source_id")
        videoTitle = intent.getStringExtra("video_title")
        // The value read here is discarded; videoType stays null.
        intent.getIntExtra("video_type", 0)
        titleName = intent.getStringExtra("video_title_title")
        // A missing title type reads as 0, which the label mapping treats as TV.
        titleType = intent.getIntExtra("video_title_type", 0)
        titleImage = intent.getStringExtra("video_title_image")

        // Observers are tied to this activity's lifecycle, so they stop at destroy and are not
        // registered twice after recreation, since onCreate builds a new activity.
        titleViewModel.titleState.observe(this, VideosActivityObserver(this, 3))

        // The header and the video request only run for source 2; any other source hides the
        // playing-video block without touching the player or the repository.
        if (videoSource == 2) bindHeader() else (binding.playingVideoParent as LinearLayout).visibility = View.GONE

        binding.homeAsUp.setOnClickListener(VideosClickListener(this, 1))
        (binding.actionTitleOverview as RelativeLayout).setOnClickListener(IndexedClickListener(12, binding, this))
        (binding.headerChipsGroup as ChipGroup).setOnCheckedStateChangeListener(VideosListener(this))
        binding.actionScrollToTop.setOnClickListener(ViewClickHandler(binding, 25))
        // The warning, error and state observers are registered after the click listeners, so any
        // update they deliver finds the views already wired.
        eventsViewModel.warningMessage.observe(this, VideosActivityObserver(this, 1))
        eventsViewModel.errorMessage.observe(this, VideosActivityObserver(this, 2))
        eventsViewModel.stateFlow.observe(this, VideosActivityObserver(this, 0))
    }
}
