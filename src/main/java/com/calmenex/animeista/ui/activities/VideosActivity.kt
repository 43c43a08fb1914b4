/*
 * Shows a trailer screen: a YouTube player with a header for the trailer named in the launch
 * intent, plus ad loading and navigation to further trailers. Before onCreate, attachBaseContext
 * applies the saved app language. onCreate checks every required view, pads the root for window
 * insets, copies the intent extras into fields, and registers observers on the three view models.
 * When the source extra is 2, it runs bindHeader, which reads those fields, so they must be filled
 * first. Tapping a trailer may load an interstitial and then starts a new instance of this
 * activity, and onDestroy releases the player.
 */
package com.calmenex.animeista.ui.activities

import androidx.preference.PreferenceManager
import app.util.BundleUtils
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch.ContextHolder
import app.ui.callbacks.UnityAdsShowListener
import app.ui.callbacks.VideosAdLoadListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.unity3d.ads.UnityAds
import app.model.RemoteConfig
import app.model.Video
import com.calmenex.animeista.ui.adapters.getListOfTypesColors
import app.ui.callbacks.VideosActivityCoroutine
import app.ui.callbacks.VideosActivityObserver
import app.ui.callbacks.VideosClickListener
import app.ui.callbacks.VideosListener
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.launch
import com.calmenex.animeista.databinding.LoadingErrorBinding
import ads.InterstitialAdHandler
import androidx.viewbinding.ViewBindings
import app.model.User
import com.calmenex.animeista.databinding.ActivityVideosBinding
import com.calmenex.animeista.ui.adapters.AnimeTrailersPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class VideosActivity : ContextHolder() {
    companion object {
        /**
         * Zero marks "no source" in bindHeader and is the fallback id in addVideoView; it matches
         * the default of getIntExtra in onCreate.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Unity load callback handed to UnityAds.load in openVideo.
     */
    val backCallback = VideosAdLoadListener(this)
    /**
     * JvmField exposes this listener as a plain Java field with no getter.
     */
    @JvmField val lifecycleCallbacks = UnityAdsShowListener()
    /**
     * Load callback handed to InterstitialAd.load in openVideo.
     */
    val onBackClick = InterstitialAdHandler(this, 5)
    val onLoadListener = object : FullScreenContentCallback() {}

    /**
     * A trailer row opens this screen again on that trailer (source 2), with its anime for the header.
     */
    val onCreateCallback = object : AnimeTrailersPagingAdapter.OnItemInteractionsListener {
        override fun onItemClick(position: Int, item: Video) = openVideo(item)
        // An anime tap is handled the same way as a row tap; the position and view are ignored.
        override fun onAnimeClick(position: Int, item: Video, v: View) = openVideo(item)
    }

    lateinit var binding: ActivityVideosBinding
    /**
     * While null, openVideo treats the user as a guest and addVideoView sends 0 as the id.
     */
    var sourceInfo: User? = null
    val appViewModel by viewModels<AppViewModel> { getViewModelsFactory().provideAppViewModelFactory(this) }
    val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(this) }
    val animeViewModel by viewModels<AnimeViewModel> { getViewModelsFactory().provideAnimeViewModelFactory(this) }
    /**
     * Holds the ad caps read in openVideo; while it is null, both networks fall back to a cap of
     * 15.
     */
    var adapter: RemoteConfig? = null
    var videoSource: Int? = null
    var videoSourceId: String? = null
    var videoTitle: String? = null
    var videoType: Int? = null
    var titleName: String? = null
    var titleType: Int? = null
    var titleImage: String? = null
    var loadState = 1

    var pagingAdapter: AnimeTrailersPagingAdapter? = null

    /**
     * Attaches the base context with localization configuration.
     *
     * @param newBase The base context to attach. Can be null.
     */
    override fun attachBaseContext(newBase: Context?) {
        // When newBase is null, super receives null; otherwise it receives the value of the let,
        // which is whatever BundleUtils.applyLocale returns.
        super.attachBaseContext(
            newBase?.let {
                val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                val preferencesKey = it.resources?.getString(R.string.preference_app_language)
                val language = BundleUtils.getString(preferences, preferencesKey)
                val configuration = Configuration()
                // With no saved language the locale falls back to "en".
                BundleUtils.applyLocale(language ?: "en", configuration, it, configuration)
            }
        )
    }

    /**
     * Launches [VideosActivityCoroutine] in the activity's lifecycle scope.
     */
    fun loadVideos() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the work cannot
        // outlive the screen.
        lifecycleScope.launch { VideosActivityCoroutine(this@VideosActivity, 2).invoke(this) }
    }

    /**
     * Fills the playing-video header and starts the repository request for this source.
     */
    fun bindHeader() {
        // The local names do not follow the views: title holds the type label view and backToTitle
        // holds the anime name view.
        val title = binding.type
        val currentEpisode = binding.videoTitle
        val image = binding.image
        val headerParent = binding.playingVideoParent
        val backToTitle = binding.title

        // onCreate only calls this when the source is 2, so on that path the header is shown.
        val shouldShowHeader = videoSource != DEFAULT_VALUE
        headerParent.visibility = if (shouldShowHeader) View.VISIBLE else View.GONE
        currentEpisode.text = videoTitle
        // An empty or missing trailer title hides its line rather than showing a blank row.
        currentEpisode.visibility = if (!videoTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        backToTitle.text = titleName
        // Example: type 4 shows the ONA label, while 0 (the default when the extra is absent) or
        // any unlisted value shows TV.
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

        // After onCreate, titleType comes from getIntExtra and is never null, so the colour lookup
        // runs with index 0 when the extra is absent.
        titleType?.let { index ->
            title.setTextColor(getColor(getListOfTypesColors()[index]))
        }

        // Clipping to the outline makes the image follow its background shape.
        image.clipToOutline = true
        // A non-empty image key is placed into the CDN path with a .jpg suffix; otherwise a fixed
        // placeholder image is loaded.
        if (titleImage.isNullOrEmpty().not()) {
            val imageUrl = "https://media.example/cdn/res/anime/images/default/" + titleImage.orEmpty() + ".jpg"
            image.load(imageUrl)
        } else {
            image.load("https://media.example/cdn/res/assets/no-image.png")
        }

        // The player cues the playing trailer once it is ready; a null key becomes an empty id.
        binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                // The lifecycle lets the library choose between playing and only cueing, depending
                // on whether the activity is resumed; playback starts at second 0.
                youTubePlayer.loadOrCueVideo(lifecycle, videoSourceId ?: "", 0f)
            }
        })

        // Without source info the request uses 0 as the id, and a missing source id becomes an
        // empty string, so the view is still counted; it runs in the view model scope.
        animeViewModel.addVideoView(sourceInfo?.mstaId ?: DEFAULT_VALUE, videoSourceId.orEmpty())
    }

    fun openVideo(item: Video) {
        // Guests and the three listed memberships draw for an interstitial: AdMob 1 in (cap + 1), else Unity.
        if (sourceInfo == null || sourceInfo?.membership == "NORMAL" || sourceInfo?.membership == "CONTENT_CREATOR"
            || sourceInfo?.membership == "FORMER_MODERATOR") {
            // Example: with the default cap of 15, the draw covers 0..15, so AdMob is tried 1 time
            // in 16. Unity is tried only after that draw misses, giving 15/16 × 1/16 overall.
            // Other memberships skip both.
            if ((0..(adapter?.adsCappingAdMobVideos ?: 15)).random() == 1) {
                InterstitialAd.load(this, getString(R.string.admob_interstitial_videos), AdRequest.Builder().build(), onBackClick)
            } else if ((0..(adapter?.adsCappingUnityVideos ?: 15)).random() == 1) {
                UnityAds.load(getString(R.string.unity_ads_interstitial), backCallback)
            }
        }
        // The new instance stacks on this one, so going back returns to the previous trailer.
        val intent = Intent(this, VideosActivity::class.java)
        intent.putExtra("video_source", 2)
        intent.putExtra("video_source_id", item.sourceId)
        intent.putExtra("video_title", item.title)
        intent.putExtra("video_title_title", item.anime?.title)
        // A trailer without an anime sends type 0, which the header shows as TV.
        intent.putExtra("video_title_type", item.anime?.type ?: 0)
        intent.putExtra("video_title_image", item.anime?.image)
        startActivity(intent)
    }

    /**
     * This function is called when the activity is first created. It initializes various UI components
     * and sets up the necessary listeners and observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards pick it up.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent, so its root stands alone until setContentView
        // attaches it.
        val activityVideosBinding = layoutInflater.inflate(R.layout.activity_videos, null, false)

        // Every looked-up view is required; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + activityVideosBinding.resources.getResourceName(id))

        // Each lookup is cast to a nullable type; a missing view falls to the elvis branch, whose
        // Nothing return keeps the local non-null.
        val actionScrollToTop = ViewBindings.findChildViewById(activityVideosBinding, R.id.action_scroll_to_top) as ImageView?
            ?: missingView(R.id.action_scroll_to_top)
        val actionTitleOverview = ViewBindings.findChildViewById(activityVideosBinding, R.id.action_title_overview) as RelativeLayout?
            ?: missingView(R.id.action_title_overview)
        val appBar = ViewBindings.findChildViewById(activityVideosBinding, R.id.app_bar) as AppBarLayout?
            ?: missingView(R.id.app_bar)
        val appBarTitle = ViewBindings.findChildViewById(activityVideosBinding, R.id.app_bar_title) as TextView?
            ?: missingView(R.id.app_bar_title)
        val chipLatest = ViewBindings.findChildViewById(activityVideosBinding, R.id.chip_latest) as Chip?
            ?: missingView(R.id.chip_latest)
        val collapsingToolbarLayout = ViewBindings.findChildViewById(activityVideosBinding, R.id.collapsing_toolbar_layout) as CollapsingToolbarLayout?
            ?: missingView(R.id.collapsing_toolbar_layout)
        val headerChipsGroup = ViewBindings.findChildViewById(activityVideosBinding, R.id.header_chips_group) as ChipGroup?
            ?: missingView(R.id.header_chips_group)
        val heading = ViewBindings.findChildViewById(activityVideosBinding, R.id.heading) as TextView?
            ?: missingView(R.id.heading)
        val headingParent = ViewBindings.findChildViewById(activityVideosBinding, R.id.heading_parent) as NestedScrollView?
            ?: missingView(R.id.heading_parent)
        val homeAsUp = ViewBindings.findChildViewById(activityVideosBinding, R.id.homeAsUp) as ImageView?
            ?: missingView(R.id.homeAsUp)
        val image = ViewBindings.findChildViewById(activityVideosBinding, R.id.image) as ImageView?
            ?: missingView(R.id.image)
        val imageLabel = ViewBindings.findChildViewById(activityVideosBinding, R.id.image_label) as ImageView?
            ?: missingView(R.id.image_label)
        val loadingError = ViewBindings.findChildViewById(activityVideosBinding, R.id.loading_error) as View?
            ?: missingView(R.id.loading_error)
        // The included error layout is bound to its own binding class, which validates its child
        // views too.
        val loadingErrorBinding = LoadingErrorBinding.bind(loadingError)
        val loadingErrorParent = ViewBindings.findChildViewById(activityVideosBinding, R.id.loading_error_parent) as FrameLayout?
            ?: missingView(R.id.loading_error_parent)
        val playingVideoParent = ViewBindings.findChildViewById(activityVideosBinding, R.id.playing_video_parent) as LinearLayout?
            ?: missingView(R.id.playing_video_parent)
        val progressShimmer = ViewBindings.findChildViewById(activityVideosBinding, R.id.progress_shimmer) as ShimmerFrameLayout?
            ?: missingView(R.id.progress_shimmer)
        val recyclerView = ViewBindings.findChildViewById(activityVideosBinding, R.id.recycler_view) as RecyclerView?
            ?: missingView(R.id.recycler_view)
        val resultIcon = ViewBindings.findChildViewById(activityVideosBinding, R.id.result_icon) as ImageView?
            ?: missingView(R.id.result_icon)
        val resultMsg = ViewBindings.findChildViewById(activityVideosBinding, R.id.result_msg) as TextView?
            ?: missingView(R.id.result_msg)
        val resultsParent = ViewBindings.findChildViewById(activityVideosBinding, R.id.results_parent) as LinearLayout?
            ?: missingView(R.id.results_parent)
        val swipeRefresh = ViewBindings.findChildViewById(activityVideosBinding, R.id.swipe_refresh) as SwipeRefreshLayout?
            ?: missingView(R.id.swipe_refresh)
        val title = ViewBindings.findChildViewById(activityVideosBinding, R.id.title) as TextView?
            ?: missingView(R.id.title)
        val titleInfoParent = ViewBindings.findChildViewById(activityVideosBinding, R.id.title_info_parent) as LinearLayout?
            ?: missingView(R.id.title_info_parent)
        val toolbar = ViewBindings.findChildViewById(activityVideosBinding, R.id.toolbar) as Toolbar?
            ?: missingView(R.id.toolbar)
        val typeView = ViewBindings.findChildViewById(activityVideosBinding, R.id.type) as TextView?
            ?: missingView(R.id.type)
        val videoTitleView = ViewBindings.findChildViewById(activityVideosBinding, R.id.video_title) as TextView?
            ?: missingView(R.id.video_title)
        val youtubePlayerView = ViewBindings.findChildViewById(activityVideosBinding, R.id.youtube_player_view) as YouTubePlayerView?
            ?: missingView(R.id.youtube_player_view)
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val coordinatorLayout: CoordinatorLayout = activityVideosBinding as CoordinatorLayout
        // The binding resolves the views again from the same root; later code reaches views only
        // through it.
        binding = ActivityVideosBinding.bind(coordinatorLayout)

        // Apply window insets listener
        // Insets are handled on the root before it becomes the content view, so the first inset
        // pass already reaches the listener.
        ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout) { v, insets ->
            val inset = insets.getInsets(519)
            // The system bar insets become padding on the root, and the insets are returned
            // unconsumed so that children still receive them.
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
        setContentView(binding.root)

        // A missing source extra yields 0, so such launches skip the header below.
        videoSource = intent.getIntExtra("video_source", 0)
        videoSourceId = intent.getStringExtra("video_source_id")
        videoTitle = intent.getStringExtra("video_title")
        intent.getIntExtra("video_type", 0)
        titleName = intent.getStringExtra("video_title_title")
        titleType = intent.getIntExtra("video_title_type", 0)
        titleImage = intent.getStringExtra("video_title_image")

        // With this activity as owner, the observer follows its lifecycle and is removed on
        // destroy.
        userViewModel.user.observe(this, VideosActivityObserver(this, 3))

        // Only source 2 fills the header and records a view; any other value hides the
        // playing-video block.
        if (videoSource == 2) bindHeader() else binding.playingVideoParent.visibility = View.GONE

        binding.homeAsUp.setOnClickListener(VideosClickListener(this, 1))
        // Back to the anime the playing trailer belongs to.
        binding.actionTitleOverview.setOnClickListener { finish() }
        // Checked-chip changes on the header group are passed to VideosListener.
        binding.headerChipsGroup.setOnCheckedStateChangeListener(VideosListener(this))
        binding.actionScrollToTop.setOnClickListener {
            // Jumping to row 10 first keeps the smooth scroll short on long lists, rather than
            // animating past every row.
            binding.recyclerView.scrollToPosition(10)
            binding.recyclerView.smoothScrollToPosition(0)
            // Expanding the app bar with animation brings the collapsed header back into view
            // along with the top of the list.
            binding.appBar.setExpanded(true, true)
        }
        // The snackbar and toast messages from the anime view model are observed through the same
        // observer class, told apart by the numbers 1 and 2.
        animeViewModel.responseSnackBar.observe(this, VideosActivityObserver(this, 1))
        animeViewModel.responseToast.observe(this, VideosActivityObserver(this, 2))
        // Remote config is observed with mode 0 for the lifetime of the activity.
        appViewModel.remoteConfig.observe(this, VideosActivityObserver(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player view is released after super.onDestroy, once the activity's lifecycle has
        // moved to destroyed.
        binding.youtubePlayerView.release()
    }
}
